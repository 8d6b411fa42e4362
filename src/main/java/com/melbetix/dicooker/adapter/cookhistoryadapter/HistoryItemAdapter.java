/*
 * Supplies a RecyclerView with cooking-history rows, using one of two row layouts chosen by device
 * type. setDatas stores the list and the type, then requests a full rebind. getItemViewType maps
 * the type to 0 or 1 for every position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the list entry at that position. Until setDatas runs, the list is
 * null and the adapter reports no rows.
 */
package com.melbetix.dicooker.adapter.cookhistoryadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CookHistoryBean;

import java.util.List;

public class HistoryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<CookHistoryBean.DataBean.ListBean> list;
    private Context mContext;
    private setOnItemListener setOnItemListener;
    private CookHistoryBean.DataBean dataBean;
    /**
     * With this default, rows use layout 1 until setDatas supplies another type. It is compared
     * with equals, so it must not be null.
     */
    private String deviceType = "1001";

    public interface setOnItemListener{
        void setOnHistoryListener(int position);
    }

    public HistoryItemAdapter(Context context){
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnClickListener(setOnItemListener setOnItemListener){
        this.setOnItemListener = setOnItemListener;
    }

    /**
     * Replaces the whole data set, reading the list from dataBean, which must be non-null.
     * notifyDataSetChanged makes RecyclerView query the count and view types again and rebind all
     * rows.
     */
    public void setDatas(CookHistoryBean.DataBean dataBean,String type){
        this.list = dataBean.getList();
        this.dataBean = dataBean;
        this.deviceType = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The result ignores position, so every row shares one layout: "2000" gives 0 (the upper
        // and lower sections), and any other string, such as the default "1001", gives 1.
        if (deviceType.equals("2000")) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.cb_history_layout, null);
                holder = new CBViewHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.cook_history_item, null);
                holder = new FBHistoryViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below are valid only if the holder was created for this same type. Since the
        // type depends only on deviceType, and setDatas notifies a full change whenever it
        // replaces it, the two stay in step.
        switch (getItemViewType(position)) {
            case 0:
                CBViewHolder cbHolder = (CBViewHolder) holder;
                cbHolder.deviceName.setText(list.get(position).getDeviceName());
                if (list.get(position).getTime() != null) {
                    // Keeps characters 11 to 15, which for a value shaped like yyyy-MM-dd HH:mm:ss
                    // is HH:mm. A string shorter than 16 characters makes substring throw.
                    cbHolder.time.setText(list.get(position).getTime().substring(11, 16));
                }
                String foodTypeUp = list.get(position).getFoodTypeUp();
                String foodTypeDown = list.get(position).getFoodTypeDown();
                // Because holders are reused, each section's visibility is set on every bind. An
                // empty or null food type removes the section with GONE, so it takes no space.
                if (!TextUtils.isEmpty(foodTypeUp)) {
                    cbHolder.upInfo.setVisibility(View.VISIBLE);
                    // Food type "5" shows temperature and cook time, so 180 and 20 render as
                    // "180℃" and "20分钟". Any other type shows the recipe name and the weight, for
                    // example "250g". The lower section below follows the same rule with the Down
                    // fields.
                    if (foodTypeUp.equals("5")) {
                        cbHolder.upFirst.setText(list.get(position).getCooktemperatureUp()+"℃");
                        cbHolder.upSecond.setText(list.get(position).getCooktimeUp()+"分钟");
                    } else {
                        cbHolder.upFirst.setText(list.get(position).getRecipesNameUp());
                        cbHolder.upSecond.setText(list.get(position).getFoodweightUp()+"g");
                    }
                } else {
                    cbHolder.upInfo.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(foodTypeDown)) {
                    cbHolder.downInfo.setVisibility(View.VISIBLE);
                    if (foodTypeDown.equals("5")) {
                        cbHolder.downFirst.setText(list.get(position).getCooktemperatureDown()+"℃");
                        cbHolder.downSecond.setText(list.get(position).getCooktimeDown()+"分钟");
                    } else {
                        cbHolder.downFirst.setText(list.get(position).getRecipesNameDown());
                        cbHolder.downSecond.setText(list.get(position).getFoodweightDown()+"g");
                    }
                } else {
                    cbHolder.downInfo.setVisibility(View.GONE);
                }
                break;
            case 1:
                final FBHistoryViewHolder fbHolder = (FBHistoryViewHolder) holder;
                fbHolder.deviceName.setText(list.get(position).getDeviceName());
                if (list.get(position).getTime() != null) {
                    fbHolder.time.setText(list.get(position).getTime().substring(11, 16));
                }
                // The divider lines are reset on every bind for the same reuse reason. INVISIBLE,
                // unlike GONE, keeps each line's space in the layout.
                fbHolder.textOne.setVisibility(View.VISIBLE);
                fbHolder.lineOne.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(list.get(position).getNumOfPeople())) {
                    fbHolder.lineOne.setVisibility(View.VISIBLE);
                } else {
                    fbHolder.lineOne.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(list.get(position).getTaste())) {
                    fbHolder.lineTwo.setVisibility(View.VISIBLE);
                } else {
                    fbHolder.lineTwo.setVisibility(View.INVISIBLE);
                }
                String cookMethod = list.get(position).getCookMethod();
                fbHolder.textOne.setText(cookMethod);
                fbHolder.textTwo.setText(list.get(position).getNumOfPeople());
                fbHolder.textThree.setText(list.get(position).getTaste());
                // A method containing "清空" blanks the people and taste texts and hides both lines,
                // overriding the values set just above. The emptiness check keeps contains from
                // being called on null.
                if (!TextUtils.isEmpty(cookMethod)) {
                    if (cookMethod.contains("清空")) {
                        fbHolder.textTwo.setText("");
                        fbHolder.textThree.setText("");
                        fbHolder.lineOne.setVisibility(View.INVISIBLE);
                        fbHolder.lineTwo.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Reporting zero rows while no data has been supplied means onBindViewHolder is never
        // reached with a null list.
        return list == null ? 0 : list.size();
    }


    /**
     * Holder for the layout-0 row. Its fields are package-visible so the generated binding class
     * can assign them when ButterKnife.bind runs in the constructor.
     */
    class CBViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.device_name)
        TextView deviceName;
        @BindView(R.id.up_first)
        TextView upFirst;
        @BindView(R.id.up_second)
        TextView upSecond;
        @BindView(R.id.up_info)
        LinearLayout upInfo;
        @BindView(R.id.down_first)
        TextView downFirst;
        @BindView(R.id.down_second)
        TextView downSecond;
        @BindView(R.id.down_info)
        LinearLayout downInfo;

        public CBViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    class DateLayoutViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date_text)
        TextView dateText;

        public DateLayoutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    class FBHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.device_name)
        TextView deviceName;
        @BindView(R.id.text_one)
        TextView textOne;
        @BindView(R.id.line_one)
        TextView lineOne;
        @BindView(R.id.text_two)
        TextView textTwo;
        @BindView(R.id.text_three)
        TextView textThree;
        @BindView(R.id.cook_history_item)
        RelativeLayout relativeLayout;
        @BindView(R.id.line_two)
        TextView lineTwo;


        public FBHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
