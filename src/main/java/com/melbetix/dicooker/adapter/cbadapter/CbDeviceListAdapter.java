/*
 * Shows a list of device entries followed by one fixed footer row for adding a device. The caller
 * supplies the list through setDeviceData and one callback through setOnDeviceItemClickListener.
 * getItemCount adds one to the list size, getItemViewType marks the final position as type 1 and
 * every other as type 0, and onCreateViewHolder and onBindViewHolder switch on that type to build
 * and fill either a device row or the footer. A row click reports that entry's code and name, and
 * a footer click reports an add request, both to the same callback.
 */
package com.melbetix.dicooker.adapter.cbadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CBDeviceListBean;

import java.util.List;

public class CbDeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<CBDeviceListBean.DataBean> list;
    /**
     * Receives both row and footer clicks; it is read only when a click happens, so it may be set
     * before or after the data.
     */
    private setDeviceItemClickListener setDeviceItemClickListener;

    public CbDeviceListAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the given list reference and redraws every row; a null list leaves only the footer,
     * because getItemCount then returns 1.
     */
    public void setDeviceData(List<CBDeviceListBean.DataBean> listBeen) {
        this.list = listBeen;
        notifyDataSetChanged();
    }

    public void setOnDeviceItemClickListener(CbDeviceListAdapter.setDeviceItemClickListener setDeviceItemClickListener) {
        this.setDeviceItemClickListener = setDeviceItemClickListener;
    }

    /**
     * With three devices the count is 4, so positions 0 to 2 are device rows (type 0) and position
     * 3 is the footer (type 1); with a null or empty list, position 0 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // The last item is always the "add device" footer
        if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                // Type 0 inflates the device row layout; type 1 below inflates the add-device
                // footer.
                View view = inflater.inflate(R.layout.cb_main_device_list_item, null);
                viewHolder = new ViewHolder(view);
                break;
            case 1:
                View footView = inflater.inflate(R.layout.cb_device_add_device_item, null);
                viewHolder = new FootViewHolder(footView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.deviceName.setText(list.get(position).getDeviceName());
                // Priority is compared with the string "1"; for any other value the icon is set
                // INVISIBLE, which hides it but keeps its layout space.
                if (list.get(position).getPriority().equals("1")) {
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imageView.setVisibility(View.INVISIBLE);
                }
                // The handler captures the bind-time position and looks the entry up in list only
                // when the row is clicked.
                viewHolder.deviceItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setDeviceItemClickListener.setOnDeviceClickListener(list.get(position).getDeviceCode()
                                ,list.get(position).getDeviceName());
                    }
                });
                break;
            case 1:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                footViewHolder.addDevice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setDeviceItemClickListener.setOnAddDeviceClickListener();
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer slot, counted even when no list has been set.
        return list != null ? list.size() + 1 : 1;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.device_name)
        TextView deviceName;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.item_device)
        LinearLayout deviceItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_device)
        LinearLayout addDevice;

        public FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Two callbacks: one for the footer's add request, one for a device row carrying that entry's
     * code and name.
     */
    public interface setDeviceItemClickListener {
        void setOnAddDeviceClickListener();

        void setOnDeviceClickListener(String Code,String Name);
    }
}
