/*
 * Backs a RecyclerView of recipes already in a collection task, showing each menu name with
 * delete, cloud and drag icons. addDate swaps in the caller's list and redraws all rows.
 * onBindViewHolder then wires the delete and drag icons to listeners that the caller must set
 * beforehand, since the click handlers call them without a check. Only the first row shows the
 * cloud icon.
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
 * 采集管理 任务详情
 */

public class CollectManageAddedAdapter extends RecyclerView.Adapter<CollectManageAddedAdapter.AddedViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<CollectionManageBean.DataBean.MenuListBean> list;
    private SetDeleteClickListener setDeleteClickListener;
    private SetOnDragClickListener setOnDragClickListener;

    public CollectManageAddedAdapter(Context context){
        this.mContext=context;
        inflater=LayoutInflater.from(context);
    }

    /**
     * Stores the list by reference and refreshes every row; passing null empties the view, because
     * getItemCount then reports zero.
     */
    public void addDate(List<CollectionManageBean.DataBean.MenuListBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    //删除Item
    public interface SetDeleteClickListener{
        void setOnDeleteClickListener(int position);
    }

    public void setOnDeleteListener(SetDeleteClickListener listener){
        this.setDeleteClickListener=listener;
    }

    //拖拽
    public interface SetOnDragClickListener{
        void setDragListener(int position, RecyclerView.ViewHolder holder);
    }

    public void setDragListener(SetOnDragClickListener listener){
        this.setOnDragClickListener=listener;
    }


    @Override
    public AddedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= inflater.inflate(R.layout.collect_manage_added_item,null);
        return new AddedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddedViewHolder holder, final int position) {
        holder.foodName.setText(list.get(position).getMenuName());
      holder.reduceImage.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // Reports the position captured at bind time to the delete listener.
              setDeleteClickListener.setOnDeleteClickListener(position);
          }
      });

      // Both branches are needed because holders are recycled: a holder first bound at position 0
      // and reused lower down would otherwise keep showing the cloud icon. INVISIBLE keeps the
      // icon's space, so the names stay aligned across rows.
      if(position==0){
          holder.cloudImage.setVisibility(View.VISIBLE);

      }else {
          holder.cloudImage.setVisibility(View.INVISIBLE);
      }
      holder.dragImage.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // The drag listener gets both the bound position and the holder itself.
              setOnDragClickListener.setDragListener(position,holder);
          }
      });
    }

    @Override
    public int getItemCount() {
        return list ==null ?0:list.size();
    }

    class  AddedViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.delete_image)
        ImageView reduceImage;
        @BindView(R.id.food_name)
        TextView foodName;
        @BindView(R.id.cloud_image)
        ImageView cloudImage;
        @BindView(R.id.drag_image)
        ImageView dragImage;
        public AddedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
