/*
 * Shows the latest news messages for the logged-in user as a list grouped by date. onCreate reads
 * the saved phone and token, shows a loading dialog, binds views and listeners, then
 * getMessageInfo requests messages of type "最新资讯". It flattens the response into dataString: a
 * type 1 header row for each date, followed by type 0 rows for that date's messages.
 * MultiItemAdapter renders that list, and tapping a row opens FbmanaDetailActivity with the row's
 * content, time and title. Both the back icon and the back key finish with result code 2.
 */
package activity;

import adapter.MultiItemAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.EventMsg;
import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.TypeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import util.MessageInfo;

/*
* 功能：最新资讯
 */
public class ZxzxActivity extends Activity {

    private ImageView back;
    private ListView mainList;
    /**
     * Flat list shared with the adapter; date headers (type 1) and messages (type 0) are
     * interleaved in response order, so a list position indexes it directly.
     */
    private ArrayList<MessageInfo> dataString;
    public String[] arrMessage;
    //无消息提示页
    private RelativeLayout tishi;
    private TextView explain;
    /**
     * Read from SharePreUtil under "token" and sent together with phone in the request.
     */
    private String token;
    //请求参数
    private String phone;
    //网络请求加载条
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 透明状态栏和导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_zxzx);
        //初始化信息
        setUserData();
        //加载提示框
        dialog = DialogView.createLoadingDialog(this, "加载中...");
        //初始化
        initView();
        //添加事件
        initListener();
        // 加载网络数据
        getMessageInfo();
    }

    //获取登录后保存的手机号和token
    private void setUserData() {
        // phone comes from the private "user_info" preferences and is null if it was never saved.
        SharedPreferences preferences = getSharedPreferences("user_info", MODE_PRIVATE);
        phone = preferences.getString("phone", null);
        token = SharePreUtil.GetShareString(ZxzxActivity.this, "token");
    }


    private void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Result code 2 with an empty intent goes to the caller; setResult must come
                // before finish for the caller to receive it.
                setResult(2, intent);
                ZxzxActivity.this.finish();
            }
        });
        mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataString directly; a date header row has only its times set
                // by getMessageInfo, so tapping it passes that entry's unset content and time.
                String fbcontent = dataString.get(position).getMsgContent();
                String fbtime = dataString.get(position).getMsgTime();
                Intent intent = new Intent(ZxzxActivity.this, FbmanaDetailActivity.class);
                intent.putExtra("content", fbcontent);
                intent.putExtra("time", fbtime);
                intent.putExtra("type", "最新资讯");
                // The tapped row's own title (the field only holds the last message parsed).
                intent.putExtra("title", dataString.get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    private void initView() {
        mainList = findViewById(R.id.zxzx_list);
        dataString = new ArrayList<MessageInfo>();
        tishi = findViewById(R.id.zxzx_tishi);
        explain = findViewById(R.id.zxzx_explain);
        back = findViewById(R.id.iv_zxzxback);
    }

    /**
     * Acts only on the back key, finishing with result 2 like the back icon; every key returns
     * false, so the event is reported as not consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(2, intent);
            ZxzxActivity.this.finish();
        }
        return false;
    }

    /**
     * Written only inside the parse loop of getMessageInfo.
     */
    private String title;

    // 从网络获取消息数据
    private void getMessageInfo() {
        // Two beans go into the request URL as JSON: the first carries phone and the message type
        // to fetch, the second carries phone and token.
        final UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setPhone(phone);
        userInfoBean.setType("最新资讯");

        UserInfoBean infoBean = new UserInfoBean();
        infoBean.setPhone(phone);
        infoBean.setToken(token);

        // Both callbacks close the loading dialog; on failure nothing else changes, so the list
        // stays empty.
        OkHttpClient.getInstance().getNet(DicookUrl.loadTypeMesaage(new Gson().toJson(userInfoBean), new Gson().toJson(infoBean)),
                new OkHttpClient.ResultCallback<TypeMessageBean>() {
                    @Override
                    public void onFailed(Request request, IOException e) {
                        DialogView.closeDialog(dialog);
                    }

                    @Override
                    public void onSuccess(TypeMessageBean response) {
                        DialogView.closeDialog(dialog);
                        // A sticky "201" event is posted on every success, even when the response
                        // is null, so subscribers that register later still receive it.
                        EventBus.getDefault().postSticky(new EventMsg("201"));
                        if (response == null) {
                            return;
                        } else {
                            mainList.setVisibility(View.VISIBLE);
                            // Example: two dates with 3 and 1 messages give dataString as header,
                            // msg, msg, msg, header, msg, which is six rows.
                            for (int i = 0; i < response.getData().size(); i++) {
                                String stringTime = response.getData().get(i).getTimes();
                                //记录资讯区分日期
                                MessageInfo timeInfo = new MessageInfo();
                                timeInfo.setTimes(stringTime);
                                timeInfo.type = 1;
                                dataString.add(timeInfo);
                                for (int j = 0; j < response.getData().get(i).getMessage().size(); j++) {
                                    String content = response.getData().get(i).getMessage().get(j).getContent();
                                    String time = response.getData().get(i).getMessage().get(j).getTime();
                                    title = response.getData().get(i).getMessage().get(j).getTitle();
                                    //记录具体资讯内容
                                    MessageInfo messageInfo = new MessageInfo();
                                    messageInfo.setMsgTime(time);
                                    messageInfo.setMsgContent(content);
                                    messageInfo.type = 0;
                                    messageInfo.setTitle(title);
                                    dataString.add(messageInfo);
                                }
                                // A fresh adapter is set over the same growing list for each date
                                // group; after the loop the last one covers every row.
                                mainList.setAdapter(new MultiItemAdapter(getApplicationContext(), dataString));
                            }
                            // With an empty data list no rows are added, and the notice page
                            // showing "暂无消息哦" is made visible instead.
                            if (response.getData().size() <= 0) {
                                tishi.setVisibility(View.VISIBLE);
                                explain.setText("暂无消息哦");
                                tishi.setClickable(false);
                            }
                        }
                    }
                });
    }
}
