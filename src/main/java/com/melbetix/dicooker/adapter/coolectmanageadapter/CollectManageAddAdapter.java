/*
 * Backs a RecyclerView of recipe rows that can still be added to a collection task. Each row shows
 * a menu name and two icons, and taps on the icons are forwarded to listeners supplied by the
 * caller. AddWaitData replaces the shown data and redraws every row. The add and drag listeners
 * must be set before any row is tapped, because the click handlers call them directly.
 */
package com.melbetix.dicooker.adapter.coolectmanageadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CollectionManageBean;

import java.util.List;

/**
 * 采集任务管理菜谱
 */

public class CollectManageAddAdapter extends RecyclerView.Adapter<CollectManageAddAdapter.CollectViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<CollectionManageBean.DataBean.MenuListBean> list;
    private SetAddCookMenuClickListener setAddCookMenuClickListener;
    private SetAddDragItemClickListener setAddDragItemClickListener;

    public CollectManageAddAdapter(Context context){
        this.mContext=context;
        inflater=LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference instead of copying it, so later changes to that list
     * show only after another notifyDataSetChanged.
     */
    public void AddWaitData(List<CollectionManageBean.DataBean.MenuListBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    public interface SetAddCookMenuClickListener{
        void setOnAddClickListener(int position);
    }

    public void setOnAddListener(SetAddCookMenuClickListener listener){
        this.setAddCookMenuClickListener=listener;
    }

    //拖拽
    public interface SetAddDragItemClickListener{
       void setDragListener(RecyclerView.ViewHolder holder);
    }

    public void setDragItemListener(SetAddDragItemClickListener listener){
        this.setAddDragItemClickListener=listener;
    }



    @Override
    public CollectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.collect_manage_add_item,null);
        return new CollectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CollectViewHolder holder, final int position) {
        holder.foodName.setText(list.get(position).getMenuName());
        holder.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when this row was bound, not one read at click
                // time.
                setAddCookMenuClickListener.setOnAddClickListener(position);
            }
        });

        // 拖拽监听
        holder.grabImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the add icon, the grab icon hands the listener the holder itself rather
                // than a position.
                setAddDragItemClickListener.setDragListener(holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until AddWaitData supplies a non-null list, so onBindViewHolder never
        // reads the list before then.
        return list ==null ? 0 : list.size();
    }

    class CollectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.add_image)
        ImageView addImage;
        @BindView(R.id.food_name)
        TextView foodName;
        @BindView(R.id.grab_image)
        ImageView grabImage;
        public CollectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
