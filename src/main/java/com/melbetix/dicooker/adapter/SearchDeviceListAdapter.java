package com.melbetix.dicooker.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.melbetix.dicooker.utils.SharePreUtil;

import java.util.List;

public class SearchDeviceListAdapter extends RecyclerView.Adapter<SearchDeviceListAdapter.DeviceViewHolder> {

    private List<String> list;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Starts at 0, so the first row shows as selected until setSelect is called.
     */
    private int selectPosition;
    private setOnItemDeviceClickListener setOnItemDeviceClickListener;

    public SearchDeviceListAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelect(int position) {
        // This does not notify the adapter, so the highlight moves only when the rows are next
        // bound, for example after setData.
        this.selectPosition = position;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row layout's own root layout parameters are not applied against
        // the RecyclerView.
        View view = inflater.inflate(R.layout.searchdevice_detail, null);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, final int position) {

        holder.deviceCode.setText(list.get(position));
        // Only a stored wifiType of exactly "cb" picks the first name; any other value, or none,
        // picks the second.
        if ("cb".equals(SharePreUtil.GetShareString(mContext,"wifiType"))) {
            holder.deviceName.setText("无人炊·菜宝");
        } else {
            holder.deviceName.setText("无人炊·饭宝");
        }

        // The string of an int is never empty, so only selectPosition == position decides. With
        // selectPosition 1, only row 1 is highlighted.
        if (!TextUtils.isEmpty("" + selectPosition) && selectPosition == position) {
            holder.deviceName.setTextColor(Color.parseColor("#ffffff"));
            holder.deviceCode.setTextColor(Color.parseColor("#ffffff"));
            holder.relativeLayout.setBackgroundResource(R.drawable.wire_frame_push);
        } else {
            holder.deviceName.setTextColor(Color.parseColor("#afe4e2"));
            holder.deviceCode.setTextColor(Color.parseColor("#afe4e2"));
            holder.relativeLayout.setBackgroundResource(R.drawable.wire_frame_normal);
        }

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound. setOnItemClickListener
                // must be called before any tap.
                setOnItemDeviceClickListener.onItemClickListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.rl_sdbg)
        RelativeLayout relativeLayout;

        @BindView(R.id.iv_sdwifiimg)
        ImageView iconWifi;

        @BindView(R.id.tv_sdname)
        TextView deviceName;

        @BindView(R.id.tv_sdcode)
        TextView deviceCode;

        public DeviceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(setOnItemDeviceClickListener deviceClick) {
        this.setOnItemDeviceClickListener = deviceClick;
    }

    public interface setOnItemDeviceClickListener {
        void onItemClickListener(int tag);
    }
}
