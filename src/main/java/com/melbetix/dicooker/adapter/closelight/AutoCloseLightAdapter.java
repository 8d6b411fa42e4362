/*
 * Lists time strings as selectable rows and marks one of them as chosen. setData supplies the
 * strings and setTag the index of the marked row, and each call redraws the whole list. Binding a
 * row sets its text, attaches a click handler that passes the row's index and text to the
 * callback, and shows the choice mark only on the row whose index equals tag.
 */
package com.melbetix.dicooker.adapter.closelight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbetix.dicooker.R;

import java.util.List;

public class AutoCloseLightAdapter extends RecyclerView.Adapter<AutoCloseLightAdapter.CloseViewHolder> {
    private List<String> list;
    /**
     * Index of the marked row; it starts at 0, so the first row is marked until setTag is called,
     * and a value outside the list marks no row.
     */
    private int tag;
    private setOnItemClick setOnItemClick;
    private Context mContext;
    private LayoutInflater inflater;

    public AutoCloseLightAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<String> timeList) {
        this.list = timeList;
        notifyDataSetChanged();
    }

    public void setTag(int tag) {
        this.tag = tag;
        notifyDataSetChanged();
    }

    @Override
    public CloseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.close_light_item, null);
        return new CloseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CloseViewHolder holder, final int position) {
        holder.time.setText(list.get(position));
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnItemClick.setItemClickListener(position, list.get(position));
            }
        });
        // With tag 2, only the third row shows the mark; every other row uses INVISIBLE, so the
        // mark keeps its space.
        if (tag == position) {
            holder.choice.setVisibility(View.VISIBLE);
        } else {
            holder.choice.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(AutoCloseLightAdapter.setOnItemClick setOnItemClick) {
        this.setOnItemClick = setOnItemClick;
    }

    class CloseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.choice)
        ImageView choice;
        @BindView(R.id.item)
        RelativeLayout relativeLayout;

        public CloseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface setOnItemClick {
        void setItemClickListener(int position, String time);
    }
}
