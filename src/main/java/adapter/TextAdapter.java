/*
 * Builds the feedback chat rows for a ListView in code, with no layout file. getItemViewType
 * splits rows into two kinds by flag, so the list only recycles a row into another row of the same
 * side. getView then either builds a ViewHolder whose colours and alignment are fixed for that
 * side, or takes the holder stored in the recycled view's tag. In both cases it only resets the
 * two texts.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import util.ListData;

/**
 * Feedback conversation rows: the time above a bubble, the user's messages (flag 1) on the right,
 * the service's replies (flag 2) on the left.
 */
public class TextAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, so entries it adds show once notifyDataSetChanged is
     * called.
     */
    private final List<ListData> lists;
    private final Context mContext;

    public TextAdapter(List<ListData> lists, Context context) {
        this.lists = lists;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is flag 1 and type 1 is every other flag, so flag 2 or any unexpected value gets
        // the left-hand style. The values must stay within the 0 to 1 range that getViewTypeCount
        // allows.
        return lists.get(position).getFlag() == 1 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListData data = lists.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // The side is fixed into the holder when it is created. Reuse is correct only because
            // convertView always comes from a row of the same view type.
            holder = new ViewHolder(mContext, data.getFlag() == 1);
            convertView = holder.layout;
        } else {
            // The holder was stored as the tag in its own constructor.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.time.setText(data.getTime());
        holder.content.setText(data.getContent());
        return convertView;
    }

    private static class ViewHolder {
        final LinearLayout layout;
        final TextView time;
        final TextView content;

        ViewHolder(Context context, boolean user) {
            float density = context.getResources().getDisplayMetrics().density;
            // Sizes are in dp scaled by density. At density 3, for example, the padding is 30 px
            // and the bubble's maximum width is 720 px.
            int padding = (int) (10 * density);
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(padding, padding, padding, padding);
            // Storing the holder as the tag is what lets getView find it again when the row is
            // recycled.
            layout.setTag(this);

            time = new TextView(context);
            time.setTextSize(12);
            time.setTextColor(Color.parseColor("#FF999999"));
            LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            timeParams.gravity = Gravity.CENTER_HORIZONTAL;
            layout.addView(time, timeParams);

            content = new TextView(context);
            content.setTextSize(15);
            content.setPadding(padding, padding, padding, padding);
            content.setMaxWidth((int) (240 * density));
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(6 * density);
            bubble.setColor(Color.parseColor(user ? "#FF40c8c4" : "#FFFFFFFF"));
            content.setBackground(bubble);
            content.setTextColor(user ? Color.WHITE : Color.parseColor("#FF333333"));
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // In the vertical layout this gravity moves only the bubble to the end or start edge,
            // while the time stays centred.
            contentParams.gravity = user ? Gravity.END : Gravity.START;
            contentParams.topMargin = padding / 2;
            layout.addView(content, contentParams);
        }
    }
}
