/*
 * Shows the popular recipes as a list of items, each with a name and an image that Picasso loads
 * from the entry's URL. The popular-recipes row in DiscoverAdapter creates it with the list and
 * sets the image listener, which receives the tapped item's position and maps it back to a recipe.
 * A null list gives zero items.
 */
package com.melbetix.dicooker.adapter.discoveradapter;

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
import com.melbetix.dicooker.bean.DiscoverBean;

import java.util.List;

public class DiscoverHotFoodsAdapter extends RecyclerView.Adapter<DiscoverHotFoodsAdapter.ViewHolder>{
    private Context mContext;
    private List<DiscoverBean.DataBean.HotRecipesBean> list;
    private LayoutInflater inflater;
    /**
     * Called with the adapter position when an item image is tapped; it has to be set before the
     * first tap.
     */
    private SetOnHotImageClickListener setOnHotImageClickListener;
    public DiscoverHotFoodsAdapter(Context mContext,List<DiscoverBean.DataBean.HotRecipesBean> list){
        this.mContext = mContext;
        this.list = list;
        this.inflater = LayoutInflater.from(mContext);
    }

    public interface SetOnHotImageClickListener{
        void setHotImageClickListener(int position);
    }

    public void setHotImageOnClickListener(SetOnHotImageClickListener listener){
        this.setOnHotImageClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dicover_hot_foods_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is captured as final, so the tap reports the position this holder was bound at,
        // and the listener turns it back into a list entry.
        holder.hotImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnHotImageClickListener.setHotImageClickListener(position);
            }
        });
        if(list != null){
            holder.foosInfo.setText(list.get(position).getName());
            Picasso.with(mContext).load(list.get(position).getImgUrl()).into(holder.hotImage);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not reached before a list exists.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.foods_info)
        TextView foosInfo;
        @BindView(R.id.hot_foot_image)
        ImageView hotImage;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
