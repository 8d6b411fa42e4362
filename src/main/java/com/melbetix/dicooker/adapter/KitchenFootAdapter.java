/*
 * RecyclerView adapter over a list of RecipesBean.DataBean given at construction: each item shows
 * the same bundled picture_1 drawable with rounded corners and the recipe's name. A tap on the
 * picture records that recipe's id in recipesId and passes it, as a String, to the listener
 * registered with setFootOnItemClick. The list is held by reference, and no method replaces it, so
 * the caller must send its own notify calls after changing it.
 */
package com.melbetix.dicooker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.RecipesBean;
import com.melbetix.dicooker.transform.RoundedTransformationBuilder;

import java.util.List;

public class KitchenFootAdapter extends RecyclerView.Adapter<KitchenFootAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<RecipesBean.DataBean>  list;
    private String recipesId;
    /**
     * Receives the tapped recipe id; it is called without a null check, so it must be set before
     * the first tap.
     */
    private setFootItemClick setFootItemClick;
    //点击网格recyclerView回调食谱ID
    public interface setFootItemClick{
        void footItemClick(String recipesId);
    }

    public KitchenFootAdapter(Context mContext,List<RecipesBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    public void setFootOnItemClick(setFootItemClick listener){
        this.setFootItemClick = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the inflated root's layout params are dropped, and the RecyclerView
        // supplies defaults.
        View view = inflater.inflate(R.layout.kitchen_footer_recycler_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A new Transformation is built on each bind; the border is transparent, so only the 20 dp
        // corner rounding shows, and oval(false) keeps the shape a rounded rectangle.
        final Transformation transformation = new RoundedTransformationBuilder()
                .borderColor(Color.TRANSPARENT)
                .borderWidthDp(2)
                .cornerRadiusDp(20)
                .oval(false)
                .build();
        // Every item loads the same bundled image; only the name text comes from the data.
        Picasso.with(mContext).load(R.mipmap.picture_1).transform(transformation).into(holder.imageView);
        holder.name.setText(list.get(position).getName());
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // recipesId keeps the id of the last tapped item, read through the position
                // captured at bind time.
                recipesId = list.get(position).getRecipesId();
                setFootItemClick.footItemClick(list.get(position).getRecipesId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.kitchen_footer_image)
        ImageView imageView;
        @BindView(R.id.kitchen_footer_name)
        TextView name;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
