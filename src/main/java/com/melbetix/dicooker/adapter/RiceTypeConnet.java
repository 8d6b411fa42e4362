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

public class RiceTypeConnet extends RecyclerView.Adapter<RiceTypeConnet.TypeViewHolder> {

    private List<RiceTypeValueBean.DataBean.ListBean> list;
    private LayoutInflater inflater;
    /**
     * Checked row index, 0 by default, so row 0 appears checked before setRadioChecked is ever
     * called.
     */
    private int pos;
    private Context mContext;
    /**
     * False until setCanCheck(true), so every button starts disabled.
     */
    private boolean canCheck;
    private setOnItemClickListener setOnItemClickListener;

    public RiceTypeConnet(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void setRiceTypeData(List<RiceTypeValueBean.DataBean.ListBean> scenetypelist) {
        this.list = scenetypelist;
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
        View view = inflater.inflate(R.layout.rice_type_item_connect, null);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, final int position) {
        // Converting an int to a string never gives an empty string, so the match pos == position
        // alone selects. With pos 3, only row 3 is checked and highlighted.
        if (!TextUtils.isEmpty("" + pos) && pos == position) {

                holder.radioButton.setChecked(true);
                holder.radioButton.setTextColor(Color.parseColor("#40c8c4"));

        } else {
                holder.radioButton.setChecked(false);
                // Unchecked rows use one color when isNew equals "1", and the grey for other
                // values, empty strings or null.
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
                // Reports the position captured when the row was bound. A listener must be
                // registered before any click.
                setOnItemClickListener.setRadioItemClick(position,holder.radioButton);
            }
        });
        // isNew "1" also picks the background, whether the row is checked or not.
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

    class TypeViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.radio_button)
        RadioButton radioButton;

        public TypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
