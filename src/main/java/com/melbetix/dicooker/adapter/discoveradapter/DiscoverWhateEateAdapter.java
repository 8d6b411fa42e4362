/*
 * Supplies one item per string in eatList, each inflated from the discover_what_eat_item layout;
 * binding puts nothing from the list into the item views.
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

public class DiscoverWhateEateAdapter extends RecyclerView.Adapter<DiscoverWhateEateAdapter.ViewHolder>{
    private Context mContext;
    private List<String> eatList;
    private LayoutInflater inflater;

    /**
     * Keeps the list reference as given; RecyclerView only shows later changes to it after the
     * adapter is notified.
     */
    public DiscoverWhateEateAdapter(Context mContext, List<String> eatList) {
        this.mContext = mContext;
        this.eatList = eatList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = inflater.inflate(R.layout.discover_what_eat_item,null);
      return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no holder is created.
        return eatList == null ? 0 : eatList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
