/*
 * RecyclerView adapter for the recipes inside one cookbook row: each item loads the recipe image
 * with Picasso and shows the recipe's name. addData replaces the list and refreshes every item. A
 * tap on the image passes that recipe's id to the listener registered with
 * setItemCookBookListener, so the listener must be set before any item can be tapped.
 */
package com.melbetix.dicooker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CollectRecipesBean;

import java.util.List;

public class CookBookRecyclerItemAdapter extends RecyclerView.Adapter<CookBookRecyclerItemAdapter.CookBookItemViewHolder>{
    private LayoutInflater inflater;
    private Context mContext;
    private List<CollectRecipesBean.DataBean> list;
    private int tag;
    /**
     * Callback registered through setItemCookBookListener that receives the tapped recipe id; it
     * is called without a null check.
     */
    private setOnItemCookBookItemListener setOnItemCookBookItemListener;

    //点击单个食谱返回id接口
    public interface setOnItemCookBookItemListener{
        void setItemCookBookClickListener(int recipesId);
    }
    public CookBookRecyclerItemAdapter(Context mContext, int tag) {
        this.mContext = mContext;
        this.tag = tag;
        inflater = LayoutInflater.from(mContext);
    }

    public void addData(List<CollectRecipesBean.DataBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemCookBookListener(setOnItemCookBookItemListener listener){
        this.setOnItemCookBookItemListener = listener;
    }

    @Override
    public CookBookItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's params, so the item takes the
        // default params supplied by its RecyclerView.
        View view = inflater.inflate(R.layout.cook_book_recycler_item,null);
        return new CookBookItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CookBookItemViewHolder holder, final int position) {
        // Picasso loads asynchronously and cancels any earlier request on the same ImageView, so a
        // recycled holder gets the new item's image in place of the previous one.
        Picasso.with(mContext).load(list.get(position).getImgUrl()).into(holder.cookBookImg);
        holder.cookName.setText(list.get(position).getName());
        holder.cookBookImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time picks the recipe whose int id is sent.
                setOnItemCookBookItemListener.setItemCookBookClickListener(list.get(position).getRecipesId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class  CookBookItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cook_book_img)
        ImageView cookBookImg;
        @BindView(R.id.cook_book_name)
        TextView cookName;
        public CookBookItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
