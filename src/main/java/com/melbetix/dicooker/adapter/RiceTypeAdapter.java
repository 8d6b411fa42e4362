package com.melbetix.dicooker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.RiceTypeValueBean;

import java.util.List;

public class RiceTypeAdapter extends RecyclerView.Adapter<RiceTypeAdapter.TypeViewHolder> {

    private List<RiceTypeValueBean.DataBean.ListBean> list;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Index of the checked row. It starts at 0, so the first row shows as checked until
     * setRadioChecked is called.
     */
    private int pos;
    /**
     * Stays false until setCanCheck(true), so all rows start disabled.
     */
    private boolean canCheck;
    private setOnItemClickListener setOnItemClickListener;

    public RiceTypeAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void setRiceTypeData(List<RiceTypeValueBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setRadioChecked(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public void setCanCheck(boolean canCheck) {
        this.canCheck = canCheck;
        notifyDataSetChanged();
    }

    public void setOnClickListener(setOnItemClickListener setClickListener) {
        this.setOnItemClickListener = setClickListener;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row layout's own root layout parameters are not applied against
        // the RecyclerView.
        View view = inflater.inflate(R.layout.rice_type_item, null);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, final int position) {
        // The string form of an int is never empty, so only pos == position decides. For example,
        // after setRadioChecked(2) only row 2 is checked and gets the highlight color.
        if (!TextUtils.isEmpty("" + pos) && pos == position) {
            holder.radioButton.setChecked(true);
            holder.radioButton.setTextColor(Color.parseColor("#40c8c4"));
        } else {
            holder.radioButton.setChecked(false);
            // Unchecked rows get one color when isNew is "1", and the grey for any other value,
            // empty or null.
            if (!TextUtils.isEmpty(list.get(position).getIsNew())) {
                if (list.get(position).getIsNew().equals("1")) {
                    holder.radioButton.setTextColor(Color.parseColor("#eeb351"));
                } else {
                    holder.radioButton.setTextColor(Color.parseColor("#c9c9c9"));
                }
            } else {
                holder.radioButton.setTextColor(Color.parseColor("#c9c9c9"));
            }
        }
        if (canCheck) {
            holder.radioButton.setEnabled(true);
        } else {
            holder.radioButton.setEnabled(false);
        }
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. setOnClickListener must have been
                // called before the first click.
                setOnItemClickListener.setRadioItemClick(position, holder.radioButton);
            }
        });
        // The same isNew "1" test picks the background, whether or not the row is checked.
        if (list.get(position).getIsNew() != null) {
            if (list.get(position).getIsNew().equals("1")) {
                holder.radioButton.setBackgroundResource(R.drawable.rice_type_new);
            } else {
                holder.radioButton.setBackgroundResource(R.drawable.selector_ricechecked6);
            }
        } else {
            holder.radioButton.setBackgroundResource(R.drawable.selector_ricechecked6);
        }

        holder.radioButton.setText(list.get(position).getSpecies());
    }

    public interface setOnItemClickListener {
        void setRadioItemClick(int pos, RadioButton radioButton);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_button)
        RadioButton radioButton;

        public TypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
