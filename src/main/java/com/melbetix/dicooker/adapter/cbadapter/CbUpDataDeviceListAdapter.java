/*
 * Supplies a constant number of rows, each inflated from the gu_jian_up_data layout, with nothing
 * bound into them. The row count does not depend on any data, and binding leaves every row exactly
 * as inflated.
 */
package com.melbetix.dicooker.adapter.cbadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melbetix.dicooker.R;

public class CbUpDataDeviceListAdapter extends RecyclerView.Adapter<CbUpDataDeviceListAdapter.CbDeviceListViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;

    public CbUpDataDeviceListAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public CbDeviceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gu_jian_up_data, null);
        return new CbDeviceListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CbDeviceListViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Six rows are reported no matter what, and onBindViewHolder writes nothing into them.
        return 6;
    }

    class CbDeviceListViewHolder extends RecyclerView.ViewHolder {
        public CbDeviceListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
