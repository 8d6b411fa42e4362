/*
 * Lists the user's earlier feedback and opens the conversation for the one tapped. onCreate shows
 * a loading dialog, then requests the list through DicookUrl.loadUserFeedBack using the phone and
 * a JSON credential payload. On success the response list replaces mMessageList and the inner
 * MyAdapter is attached; it reads that field on every call. On failure a notice appears that
 * retries when tapped. Tapping a row starts FeedbackActivityThr with the entry's content, time and
 * id as extras.
 */
package activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.FeedBackBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class FeedbackActivityTwo extends Activity {
    private ImageView back;
    private ListView lvFeedback;
    private MyAdapter mAdapter;
    private List<FeedBackBean.DataBean> mMessageList;
    private String phone;
    private String token;
    /**
     * Replaced by a new dialog on each retry, so the callbacks always close the one currently
     * showing.
     */
    private Dialog dialog;
    /**
     * One notice area used for both the failure state, which can be tapped to retry, and the empty
     * state.
     */
    private RelativeLayout tishi;
    private TextView explain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_feedbacktwo);
        setUserData();
        // Created before the request is made, since both callbacks close it.
        dialog = DialogView.createLoadingDialog(FeedbackActivityTwo.this,
                "加载中...");
        getViewId();
        initView();
    }

    private void setUserData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_info", MODE_PRIVATE);
        phone = sharedPreferences.getString("phone",null);
        // 当前登录token
        token = SharePreUtil.GetShareString(this, ("token"));
    }

    private void getViewId() {
        back = findViewById(R.id.iv_feedbacktwo);
        lvFeedback = findViewById(R.id.lv_feedback);
        tishi = findViewById(R.id.fdt_tishi);
        explain = findViewById(R.id.fdt_explain);
        back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                FeedbackActivityTwo.this.finish();
            }
        });
    }

    private void initView() {
        mAdapter = new MyAdapter();
        // An empty placeholder until the response arrives; the success callback swaps in the
        // server's list.
        mMessageList = new ArrayList<FeedBackBean.DataBean>();
        getMyfeedbackInfo();
        lvFeedback.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes mMessageList directly; the "id" extra becomes feedbackId in
                // FeedbackActivityThr.
                String detail = mMessageList.get(position).getContent();
                String time = mMessageList.get(position).getTime();
                String fid = mMessageList.get(position).getId();
                Intent intent = new Intent(FeedbackActivityTwo.this,
                        FeedbackActivityThr.class);
                intent.putExtra("title", detail);
                intent.putExtra("time", time);
                intent.putExtra("id", fid);
                startActivity(intent);
            }
        });
    }

    private void getMyfeedbackInfo() {
        UserInfoBean data = new UserInfoBean();
        data.setToken(token);
        data.setPhone(phone);
        // phone is passed both as its own argument and inside the JSON payload.
        OkHttpClient.getInstance().getNet(DicookUrl.loadUserFeedBack(phone, new Gson().toJson(data)), new OkHttpClient.ResultCallback<FeedBackBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                DialogView.closeDialog(dialog);
                tishi.setVisibility(View.VISIBLE);
                explain.setText("加载失败，点击刷新");
                // Each failure sets this listener again; a tap shows a new loading dialog and
                // repeats the whole request.
                tishi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog = DialogView.createLoadingDialog(FeedbackActivityTwo.this,
                                "加载中...");
                        getMyfeedbackInfo();
                    }
                });
            }

            @Override
            public void onSuccess(FeedBackBean data) {
                DialogView.closeDialog(dialog);
                if (data == null) {
                    return;
                }
                // The field is replaced instead of filled, which works because MyAdapter reads
                // mMessageList each time it is called.
                mMessageList = data.getData();
                lvFeedback.setAdapter(mAdapter);
                // An empty result shows a notice. The notice is made non-clickable because an
                // earlier failure may have attached the retry listener; a list hides it.
                if (data.getData().size() <= 0) {
                    tishi.setVisibility(View.VISIBLE);
                    explain.setText("暂无反馈消息");
                    tishi.setClickable(false);
                } else {
                    tishi.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Holds no data of its own; every method reads the activity's current mMessageList.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMessageList.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are read straight from mMessageList by position, so nothing here calls getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position in the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            FeedBackBean.DataBean fb = mMessageList.get(position);
            // A new row is inflated only when there is no recycled view; reused rows get their
            // TextViews from the tag instead of looking them up again.
            if (convertView == null) {
                convertView = View.inflate(FeedbackActivityTwo.this,
                        R.layout.feedback_detail, null);
                holder = new ViewHolder();
                holder.tv_title = convertView
                        .findViewById(R.id.tv_Fbtitle);
                holder.tv_time = convertView
                        .findViewById(R.id.tv_Fbtime);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_title.setText(fb.getContent());//反馈信息标题
            holder.tv_time.setText(fb.getTime());
            return convertView;
        }

        /**
         * Caches a row's two TextViews in its tag so getView can refill recycled rows.
         */
        class ViewHolder {
            TextView tv_title;
            TextView tv_time;
        }

    }

}
