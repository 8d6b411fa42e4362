/*
 * Shows search suggestions as text rows built in code, with one TextView per row. setListData
 * swaps in a new list and keyword together and redraws every row. Each bind styles the first
 * occurrence of the keyword in the name and wires a click that reports the row's current adapter
 * position to the listener.
 */
package com.melbetix.dicooker.adapter.searchadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Class 用途：搜索联想词列表适配器. The typed text is shown in black bold inside each name.
 */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {

    private final Context mContext;
    /**
     * Starts empty so getItemCount works before any data arrives. setListData keeps the caller's
     * list object itself, not a copy.
     */
    private List<String> listData = new ArrayList<>();
    /**
     * Empty means no part of any row is styled.
     */
    private String keyWord = "";
    private setOnItemClickListener itemClickListener;

    public ContentAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClickListener(setOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<String> getListData() {
        return listData;
    }

    public void setListData(List<String> listData, String keyWord) {
        this.listData = listData;
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 15 dp of padding scaled by density, for example 45 px at density 3. The text size is in
        // sp, so it follows the user's font scale.
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (15 * density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.parseColor("#FF666666"));
        return new ContentViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int position) {
        String name = listData.get(position);
        SpannableString text = new SpannableString(name == null ? "" : name);
        // Only the first match is styled: with keyword egg and name egg fried egg, the span covers
        // characters 0 to 3. A null name shows as empty text with no span.
        int start = keyWord.isEmpty() || name == null ? -1 : name.indexOf(keyWord);
        if (start >= 0) {
            text.setSpan(new SearchStyleSpan(Typeface.NORMAL), start, start + keyWord.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.textView.setText(text);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time instead of being captured at bind, so it
                // stays correct after items move. NO_POSITION, seen while a row is being removed,
                // drops the click.
                if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemClickListener.setItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Callback for a tapped row; its argument indexes getListData.
     */
    public interface setOnItemClickListener {
        void setItemClick(int position);
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ContentViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
