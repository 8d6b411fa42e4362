/*
 * Shows and extends the conversation for one feedback entry, whose id arrives as the "id" intent
 * extra. On start, the chat history is loaded through DicookUrl.loadChat; each entry becomes a
 * ListData, with type 1 for the user's lines and 2 for the other side, and then TextAdapter is
 * attached. Sending strips spaces, rejects empty text and posts through DicookUrl.sendChat; on
 * success the user's line is added with a timestamp and the list is trimmed. Both requests reuse
 * the credential payload data2, which setUserData builds once, and both callbacks write into the
 * same lists that the adapter was built with.
 */
package activity;

import adapter.TextAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.ChatBean;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

import util.ListData;

/**
 * 查看对话信息
 */
public class FeedbackActivityThr extends Activity implements OnClickListener {

    private ListView lv;
    private List<ListData> lists;
    private ImageView back;
    private String token, phone;
    private TextAdapter adapter;
    private EditText sendtext;
    private Button send_btn;
    /**
     * Times in milliseconds used by getTime to leave out timestamps for sends under 500 ms apart;
     * starting at 0 means the first send always gets a time.
     */
    private double oldTime = 0;
    private double currentTime = 0;
    /**
     * The text last accepted by onClick; the send success callback reads it to build the line it
     * adds.
     */
    private String content_str;
    private UserInfoBean data2;

    private String feedbackId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_feedbackthree);
        setUserData();
        initView();
    }

    private void setUserData() {
        token = SharePreUtil.GetShareString(this, "token");
        phone = HelpUtils.getPhoneNumber(this);

        Intent i = getIntent();
        // Null if the extra is missing; it is passed on unchanged to both the load and send
        // requests.
        feedbackId = i.getStringExtra("id");

        data2 = new UserInfoBean();
        data2.setPhone(phone);
        data2.setToken(token);
    }

    private void getChatInfo() {
        OkHttpClient.getInstance().getNet(DicookUrl.loadChat(feedbackId, new Gson().toJson(data2)), new OkHttpClient.ResultCallback<ChatBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                CommonUtils.showToast(FeedbackActivityThr.this,"加载数据失败");
            }

            @Override
            public void onSuccess(ChatBean data) {
                if (data == null) {
                    return;
                }
                List<ChatBean.DataBean> chats = data.getData();

                for (ChatBean.DataBean chatInfo : chats) {
                    // 内容
                    String content = chatInfo.getContent();
                    // 发送者
                    String admin = chatInfo.getAdmin();
                    // 时间
                    String time = chatInfo.getTime();

                    // admin is compared as text: exactly "false" marks the user's own line (type
                    // 1), and any other value, including "true", marks a reply (type 2).
                    if (admin.equals("false")) {
                        ListData list_s = new ListData(content,
                                1, time);
                        lists.add(list_s);
                    } else {
                        ListData list_s = new ListData(content,
                                2, time);
                        lists.add(list_s);
                    }
                }
                // The adapter is attached only after the history is in lists, instead of being
                // attached empty and refreshed.
                lv.setAdapter(adapter);
            }
        });
    }

    private void initView() {
        lv = findViewById(R.id.lv);
        back = findViewById(R.id.back_feedbackthree);
        sendtext = findViewById(R.id.sendText);
        send_btn = findViewById(R.id.send_btn);
        // lists is created before the adapter and before getChatInfo, because both the adapter and
        // the load callback use it.
        lists = new ArrayList<>();
        send_btn.setOnClickListener(this);
        adapter = new TextAdapter(lists, FeedbackActivityThr.this);
        getChatInfo();

        back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Removes every ASCII space, inside words too: "a b" is sent as "ab", and text of only
        // spaces becomes empty and is rejected; tabs and newlines are kept.
        content_str = sendtext.getText().toString().replaceAll(" ", "");
        if (content_str.isEmpty()) {
            Toast.makeText(FeedbackActivityThr.this, "不能发送空消息",
                    Toast.LENGTH_SHORT).show();
        } else {
            sendChatInfo(content_str);
        }

    }

    private void sendChatInfo(String chatInfo) {
        UserInfoBean userInfo = new UserInfoBean();
        userInfo.setContent(chatInfo);
        // The message payload carries only content and the feedback id; phone and token travel
        // separately in data2.
        userInfo.setFeedBackId(feedbackId);
        OkHttpClient.getInstance().getNet(DicookUrl.sendChat(new Gson().toJson(userInfo), new Gson().toJson(data2)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                CommonUtils.showToast(FeedbackActivityThr.this,"发送失败");
            }

            @Override
            public void onSuccess(CodeMessageBean data) {
                if (data == null) {
                    return;
                }

                String message = data.getData().getLoginInfo();
                // "1".equals(message) is false when message is null, so a missing flag counts as
                // not sent.
                if ("1".equals(message)) {
                    // The input is cleared only after the server confirms, so text from a failed
                    // send stays there to try again.
                    sendtext.setText("");
                    ListData list = new ListData(content_str, 1, getTime());
                    lists.add(list);
                    // Only the newest 30 lines stay; the oldest beyond them are dropped.
                    if (lists.size() > 30) {
                        // Example: with 33 lines, subList(0, 3).clear() drops the three oldest and
                        // leaves 30.
                        lists.subList(0, lists.size() - 30).clear();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    // 获取系统时间
    private String getTime() {
        String time = "";
        currentTime = System.currentTimeMillis();
        // The formatted time comes from a new Date, not from currentTime, though both read the
        // clock at almost the same moment.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        time = format.format(new Date());
        // Example: sends at 0 and 300 ms after a timestamped one give the second an empty time and
        // leave oldTime alone, so a send at 600 ms gets a timestamp again.
        if ((currentTime - oldTime) >= 500) {
            oldTime = currentTime;
            return time;
        } else
            time = "";

        return time;
    }
}
