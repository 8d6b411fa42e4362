/*
 * Shows the user's messages of type "饭宝管家" as a grouped list. onCreate loads phone and token,
 * opens a loading dialog, finds the views, starts the request, then wires the back button and row
 * taps. Each reply group becomes a header row (type 1, its times text) followed by its message
 * rows (type 0) in dataString, which MultiItemAdapter draws. Tapping a row opens
 * FbmanaDetailActivity with the row's content, time and title under the heading "饭宝管家". Leaving by
 * the back button or the back key returns result code 1.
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

public class FbmanagerActivity extends Activity{

    private ListView mainList;
    public String[] arrMessage;
    private ImageView back;
    private String phone,token;
    private ArrayList<MessageInfo> dataString;
    /**
     * This field is shared by two writers. The reply loop leaves it at the last message's title,
     * and the tap handler overwrites it with the tapped row's title before sending it.
     */
    private String title;
    private Dialog dialog;
    private RelativeLayout tishi;
    private TextView explain;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        setContentView(R.layout.activity_fbmanager);

        setUserDatas();

        dialog = DialogView.createLoadingDialog(this, "加载中...");
        mainList= findViewById(R.id.main_list);
        dataString = new ArrayList<MessageInfo>();
        tishi= findViewById(R.id.fbgj_tishi);
        explain= findViewById(R.id.fbgj_explain);
        back= findViewById(R.id.iv_fbmanaback);

        // The request is issued before the back and row listeners are set. Rows appear only once
        // the reply fills dataString and sets the adapter.
        getMessageInfo();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(1,intent);
                FbmanagerActivity.this.finish();
            }
        });

        mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts header rows as well. Example: groups holding 1 and 2 messages
                // give the rows header, msg, header, msg, msg, so position 2 is the second header
                // and positions 3 and 4 are its messages.
                String content = dataString.get(position).getMsgContent();
                String msgTime = dataString.get(position).getMsgTime();
                title = dataString.get(position).getTitle();
                Intent intent=new Intent(FbmanagerActivity.this, FbmanaDetailActivity.class);
                intent.putExtra("content",content);
                intent.putExtra("time",msgTime);
                intent.putExtra("type","饭宝管家");
                intent.putExtra("title",title);
                startActivity(intent);
            }
        });
    }

    private void setUserDatas() {
        SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
        // Phone is null when user_info has none. The token is read through SharePreUtil rather
        // than from this preferences object.
        phone = sp.getString("phone", null);
        token = SharePreUtil.GetShareString(FbmanagerActivity.this,"token");
    }

    private void getMessageInfo() {

        UserInfoBean info = new UserInfoBean();
        info.setPhone(phone);
        // This is the same text that a tapped row sends to the detail screen as its type heading.
        info.setType("饭宝管家");

        UserInfoBean user = new UserInfoBean();
        user.setPhone(phone);
        user.setToken(token);

        OkHttpClient.getInstance().getNet(
                DicookUrl.loadTypeMesaage(new Gson().toJson(info),new Gson().toJson(user)),
                new OkHttpClient.ResultCallback<TypeMessageBean>() {
                    @Override
                    public void onFailed(Request request, IOException e) {
                        DialogView.closeDialog(dialog);
                    }

                    @Override
                    public void onSuccess(TypeMessageBean bean) {
                        DialogView.closeDialog(dialog);
                        // The sticky "201" event is posted on every success callback, even one
                        // with a null bean, because it precedes the null check.
                        EventBus.getDefault().postSticky(new EventMsg("201"));

                        if(bean == null){
                            return;
                        }

                        // The list is made visible before the size check, so it shows even when
                        // the reply has no groups.
                        mainList.setVisibility(View.VISIBLE);

                        for(int i=0;i<bean.getData().size();i++){
                            String times = bean.getData().get(i).getTimes();

                            MessageInfo info_times = new MessageInfo();
                            info_times.setTimes(times);
                            info_times.type = 1;
                            dataString.add(info_times);

                            for(int j=0;j<bean.getData().get(i).getMessage().size();j++){
                                String content = bean.getData().get(i).getMessage().get(j).getContent();
                                String time = bean.getData().get(i).getMessage().get(j).getTime();
                                title = bean.getData().get(i).getMessage().get(j).getTitle();

                                MessageInfo info_data = new MessageInfo();
                                info_data.setMsgTime(time);
                                info_data.setMsgContent(content);
                                info_data.type = 0;
                                info_data.setTitle(title);
                                dataString.add(info_data);
                            }

                            // The adapter is set once per group, over all rows added so far. With
                            // zero groups it is never set.
                            mainList.setAdapter(new MultiItemAdapter(getApplicationContext(), dataString));

                        }

                        // Zero groups reveal the tishi prompt with an empty-inbox text and stop it
                        // from taking taps.
                        if(bean.getData().size()<=0){
                            tishi.setVisibility(View.VISIBLE);
                            explain.setText("暂无消息哦");
                            tishi.setClickable(false);
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the back button: it sets result code 1, then finishes. The
        // method returns false for every key, including this one.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            Intent intent=new Intent();
            setResult(1,intent);
            FbmanagerActivity.this.finish();
        }
        return false;
    }
}
