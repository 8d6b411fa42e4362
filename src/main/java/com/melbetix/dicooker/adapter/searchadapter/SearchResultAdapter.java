/*
 * Feeds a RecyclerView with search results. addData and addBeanData change the list and refresh
 * every row. onCreateViewHolder inflates a row whose views ButterKnife binds. onBindViewHolder
 * fills that row from the entry at its position and wires a tap that hands the entry's recipe id
 * to the listener from setClickListener.
 */
package com.melbetix.dicooker.adapter.searchadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.SearchResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Class 名称：SearchResultAdapter
 * @Class 用途：搜索结果列表适配器
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder> {

    private LayoutInflater inflater;
    /**
     * Starts empty; addData swaps in the caller's own list object, so later addBeanData calls
     * append to that caller's list.
     */
    private List<SearchResultBean.DataBean> list = new ArrayList<>();
    private Context mContext;
    private setOnItemClickListener setOnItemClickListener;

    public SearchResultAdapter(Context context){
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setClickListener(setOnItemClickListener setOnItemClickListener){
        this.setOnItemClickListener = setOnItemClickListener;
    }

    public void addData(List<SearchResultBean.DataBean> list){
        // Empties the previously held list before dropping it, so a caller still holding that list
        // sees it empty.
        this.list.clear();
        this.list = list;
        notifyDataSetChanged();
    }

    public void addBeanData(SearchResultBean.DataBean bean){
        this.list.add(bean);
        notifyDataSetChanged();
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.search_result_item, null);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, final int position) {
        // RGB_565 uses two bytes per pixel and no alpha, half the memory of ARGB_8888.
        Picasso.with(mContext)
                .load(list.get(position).getImgUrl())
                .config(Bitmap.Config.RGB_565)
                .into(holder.picturFood);
        holder.foodName.setText(list.get(position).getRecipesName());
        holder.introduction.setText(list.get(position).getIntroduction());
        // The count is joined to a fixed text suffix, so a count of 12 shows as 12 followed by
        // that suffix.
        holder.pageViewNum.setText(list.get(position).getBrowseNum() + "浏览");
        holder.collectionNum.setText(list.get(position).getCollectNum() + "收藏");

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The listener is called with no check, so setClickListener has to run before the
               // first tap. The position used is the one captured when this row was bound.
               setOnItemClickListener.onItemClickListener(list.get(position).getRecipesId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // addData can install null, which counts as no rows.
        return list == null ? 0 : list.size();
    }

    public interface setOnItemClickListener{
        void onItemClickListener(String id);
    }

    class ResultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pictur_food)
        ImageView picturFood;
        @BindView(R.id.food_name)
        TextView foodName;
        @BindView(R.id.introduction)
        TextView introduction;
        @BindView(R.id.page_view_num)
        TextView pageViewNum;
        @BindView(R.id.collection_num)
        TextView collectionNum;
        @BindView(R.id.search_item)
        RelativeLayout relativeLayout;

        public ResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
