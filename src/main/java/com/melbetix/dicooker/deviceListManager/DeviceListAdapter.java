/*
 * Shows a list of DeviceBean entries in an AdapterView such as ListView, as one text row per
 * device holding its device name.
 */
package com.melbetix.dicooker.deviceListManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bean.DeviceBean;
import com.melbetix.dicooker.R;

import java.util.List;

public class DeviceListAdapter extends BaseAdapter {

    private Context context;
    private List<DeviceBean> list;
    /**
     * Keeps the caller's list by reference, so after changing that list the caller must call
     * notifyDataSetChanged for the rows to refresh.
     */
    public DeviceListAdapter(Context context, List<DeviceBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never asked for any position.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A fresh row is inflated and its TextView looked up once; the holder is stored as the tag
        // so that recycled rows skip findViewById.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.devicelist_item,parent,false);
            viewHolder.name = convertView.findViewById(R.id.device_list_item_name);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.name.setText(list.get(position).getDeviceName());

        return convertView;
    }

    class ViewHolder{
        private TextView name;
    }
}
