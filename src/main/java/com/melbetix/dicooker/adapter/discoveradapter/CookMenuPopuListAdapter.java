/*
 * Lists devices to pick from in a bottom popup, each row showing a device name and an icon chosen
 * from its type. setData replaces the list and redraws it. A tap anywhere on the row layout
 * reports that row's position to the listener set through setOnDeviceItemClickListener. That
 * listener must be set before any tap, because the handler calls it without a check.
 */
package com.melbetix.dicooker.adapter.discoveradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.DeviceListBean;

import java.util.List;

/***
 * 底部弹出可选设备展示
 */

public class CookMenuPopuListAdapter extends RecyclerView.Adapter<CookMenuPopuListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;

    private List<DeviceListBean.DataBean> listBeen;

    /**
     * Keeps the caller's list by reference; null empties the popup, since getItemCount then
     * returns zero.
     */
    public void setData(List<DeviceListBean.DataBean> listBeen){
        this.listBeen=listBeen;
        notifyDataSetChanged();
    }


    public interface setDeviceItemClickListener{
        void setOnDeviceClickListener(int position);
    }

    private setDeviceItemClickListener setDeviceItemClickListener;

    public void setOnDeviceItemClickListener(setDeviceItemClickListener listener){
        this.setDeviceItemClickListener=listener;
    }

    public CookMenuPopuListAdapter(Context context){
        this.mContext=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.device_chose_caibao_item_popu,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.deviceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                setDeviceItemClickListener.setOnDeviceClickListener(position);
            }
        });
        holder.name.setText(listBeen.get(position).getDeviceName());
        String deviceType = listBeen.get(position).getDeviceType();
        // When the type is null or empty, no icon is set, so the row keeps the image it already
        // has: either the layout's default or one left from an earlier binding of this recycled
        // holder.
        if(!TextUtils.isEmpty(deviceType)){
            // This is an exact string match. Only "2000" (菜宝) gets the cai icon, and any other
            // non-empty value gets rice.
            if(deviceType.equals("2000")){
                holder.imageIcon.setImageResource(R.mipmap.cai);
            }else{
                holder.imageIcon.setImageResource(R.mipmap.rice);
            }
        }
    }

    @Override
    public int getItemCount() {
        return listBeen==null?0:listBeen.size();
    }

    class  ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_device)
        LinearLayout deviceItem;
        @BindView(R.id.image_icon)
        ImageView imageIcon;
        @BindView(R.id.name)
        TextView name;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
