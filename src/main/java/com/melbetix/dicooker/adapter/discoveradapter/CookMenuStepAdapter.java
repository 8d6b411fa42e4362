/*
 * Supplies the step rows of a recipe detail screen, inflating cook_menu_step_layout for each row.
 * No data is bound, because onBindViewHolder leaves each row as inflated, and the row count is
 * fixed.
 */
package com.melbetix.dicooker.adapter.discoveradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melbetix.dicooker.R;

import java.util.List;

/**
 * 菜谱详情 = 步骤
 */

public class CookMenuStepAdapter extends RecyclerView.Adapter<CookMenuStepAdapter.ItemViewHolder> {

    private Context mContext;
   private LayoutInflater inflater;

    private List<String> list;

    public CookMenuStepAdapter(Context context){
        this.mContext=context;
        inflater=LayoutInflater.from(context);
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.cook_menu_step_layout,null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Returns a constant 4, independent of the list field, so exactly four identical step rows
        // are shown.
        return 4;
    }

    class  ItemViewHolder extends RecyclerView.ViewHolder{
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
