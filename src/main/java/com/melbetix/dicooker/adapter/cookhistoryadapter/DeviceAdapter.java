/*
 * Shows a list of devices, each row with its share name and an icon chosen by device type. addDate
 * hands in the list and redraws it. onBindViewHolder fills a row and attaches a click handler that
 * passes the entry's device code and type to the callback set through setOnItemClickListener.
 * Every row uses the same layout, so there is a single view type.
 */
package com.melbetix.dicooker.adapter.cookhistoryadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.DeviceListBean;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<DeviceListBean.DataBean> listBeen;
    private setOnClickListener setOnClickListener;

    public DeviceAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the given list as it is and refreshes all rows; null gives an empty list, since
     * getItemCount then returns 0.
     */
    public void addDate(List<DeviceListBean.DataBean> list) {
        this.listBeen = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.device_layout, null);
        return new DeviceHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DeviceHolder deviceHolder = (DeviceHolder) holder;
        deviceHolder.name.setText(listBeen.get(position).getShareName());
        deviceHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is read when the row is clicked, and the callback gets its code and
                // type rather than the name shown.
                setOnClickListener.onItemClick(listBeen.get(position).getDeviceCode(),listBeen.get(position).getDeviceType());
            }
        });
        // When the type is null or empty the icon is left unchanged, so the row keeps the image it
        // already held.
        String deviceType=listBeen.get(position).getDeviceType();
        if (!TextUtils.isEmpty(deviceType)){
            // Type "2000" selects icon_cooker_color; any other non-empty value, such as "3000",
            // gets icon_ricecooker_color.
            if (deviceType.equals("2000")){
                deviceHolder.imageView.setImageResource(R.mipmap.icon_cooker_color);
            }else{
                deviceHolder.imageView.setImageResource(R.mipmap.icon_ricecooker_color);
            }
        }

    }

    @Override
    public int getItemCount() {
        return listBeen == null ? 0 : listBeen.size();
    }

    public void setOnItemClickListener(setOnClickListener setOnClickListener) {
        this.setOnClickListener = setOnClickListener;
    }

    class DeviceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_layout)
        RelativeLayout layout;
        @BindView(R.id.device_icon)
        ImageView imageView;
        @BindView(R.id.text_name)
        TextView name;

        public DeviceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface setOnClickListener {
        void onItemClick(String deviceCode , String deviceType);
    }
}
