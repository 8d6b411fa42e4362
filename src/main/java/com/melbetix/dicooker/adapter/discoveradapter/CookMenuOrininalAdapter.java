/*
 * Lists the ingredients of a recipe detail in a RecyclerView, one row per entry handed to addData.
 * Rows are inflated from cook_menu_the_original_food, and their text views are found through
 * ButterKnife when each holder is built.
 */
package com.melbetix.dicooker.adapter.discoveradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.MenuDetailBean;

import java.util.List;

/**
 * 菜谱详情=原料
 */

public class CookMenuOrininalAdapter extends RecyclerView.Adapter<CookMenuOrininalAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;

    private List<MenuDetailBean.DataBean.FoodListBean> list;

    /**
     * Replaces the data by reference and redraws every row; a null list leaves the view empty.
     */
    public void addData(List<MenuDetailBean.DataBean.FoodListBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    public CookMenuOrininalAdapter(Context context){
        this.mContext=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.cook_menu_the_original_food,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getFood());
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until addData is called with a non-null list, so onBindViewHolder
        // never reads a missing list.
        return list==null ? 0 : list.size();
    }

    class  ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.food_name)
        TextView name;
        @BindView(R.id.weight)
        TextView num;
        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the matching ViewHolder_ViewBinding, which fills name and num from the inflated
            // row.
            ButterKnife.bind(this,itemView);
        }
    }
}
