/*
 * Renders the flat news list built by ZxzxActivity in a ListView using two row layouts. Each
 * entry's type field picks the layout: 0 is a message row with content and time, 1 is a date
 * header. getView inflates a layout and caches its views in a holder stored as the view's tag on
 * first use, and on recycled views reads the holder back. This relies on the ListView passing a
 * convertView only of the same type.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melbetix.dicooker.R;

import java.util.ArrayList;

import util.MessageInfo;

// 最新资讯适配器
public class MultiItemAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MessageInfo> listString = new ArrayList<>();
    /**
     * Must match the number of distinct type values; ListView's recycling requires every type to
     * lie in 0..TYPE_COUNT-1.
     */
    private final int TYPE_COUNT = 2;

    public MultiItemAdapter(Context context, ArrayList<MessageInfo> dataString) {
        this.context = context;
        // Keeps the caller's list itself rather than the empty default, so entries appended to it
        // later show up once the adapter is reset or notified.
        this.listString = dataString;
    }

    @Override
    public int getCount() {
        return listString.size();
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    private final int TYPE_ONE = 0;
    private final int TYPE_TWO = 1;

    @Override
    public int getItemViewType(int position) {

        // The entry's own type field is returned unchanged, so it must be TYPE_ONE or TYPE_TWO for
        // getView to bind anything.
        return listString.get(position).type;

    }

    @Override
    public Object getItem(int position) {
        return listString.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder1 viewtHolder1 = null;
        viewHolder2 viewtHolder2 = null;
        int type = getItemViewType(position);
        // Creation and lookup both switch on the same type, so a recycled view's tag always
        // matches the holder class being cast.
        if (convertView == null) {
            switch (type) {
                case TYPE_ONE:
                    // Inflating with a null parent means the row root's layout params from the XML
                    // are not applied.
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_item1, null);
                    viewtHolder1 = new viewHolder1();
                    viewtHolder1.textView = convertView.findViewById(R.id.tv_detail);
                    viewtHolder1.tv_nyr = convertView.findViewById(R.id.tv_nyr);
                    convertView.setTag(viewtHolder1);
                    break;
                case TYPE_TWO:
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_item2, null);
                    viewtHolder2 = new viewHolder2();
                    viewtHolder2.btnTime = convertView.findViewById(R.id.btn_fbtime);
                    convertView.setTag(viewtHolder2);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_ONE:
                    viewtHolder1 = (viewHolder1) convertView.getTag();
                    break;
                case TYPE_TWO:
                    viewtHolder2 = (viewHolder2) convertView.getTag();
                    break;
            }
        }
        // Type 0 binds the message content and its time; type 1 writes the group date onto the
        // header.
        switch (type) {
            case TYPE_ONE:
                MessageInfo info = listString.get(position);
                viewtHolder1.textView.setText(info.getMsgContent());
                viewtHolder1.tv_nyr.setText(info.getMsgTime());
                break;
            case TYPE_TWO:
                viewtHolder2.btnTime.setText(listString.get(position).getTimes());
                break;
        }
        return convertView;
    }

    class viewHolder1 {
        TextView tv_nyr;
        TextView textView;
    }

    class viewHolder2 {
        TextView btnTime;
    }
}
