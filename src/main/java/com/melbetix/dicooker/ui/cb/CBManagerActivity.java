/*
 * Shows the messages for the current phone number: it fetches them over HTTP and flattens them
 * into date-header rows and message rows for MultiItemAdapter. onCreate binds the views, sets
 * phone and type, starts the fetch and then registers the item listener. Tapping a row opens
 * FbmanaDetailActivity with that row's content and time. When the fetch fails or returns an empty
 * body, noneLayout is shown, and tapping it runs the fetch again. Leaving through the back icon or
 * the back key sets result code 4 before finishing.
 */
package com.melbetix.dicooker.ui.cb;

import activity.FbmanaDetailActivity;

import adapter.MultiItemAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.EventMsg;
import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CBManagerMessageBean;
import com.melbetix.dicooker.help.DialogUtils;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.net.OkHttpManager;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SetImmearBar;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import util.MessageInfo;

public class CBManagerActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.main_list)
    ListView mainList;
    @BindView(R.id.none_layout)
    RelativeLayout noneLayout;
    private String phone;
    private String type;
    /**
     * Backing list for the adapter. ListView positions index straight into it, so onItemClick
     * relies on the adapter showing the rows in this same order.
     */
    private ArrayList<MessageInfo> messageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cbmanager);
        BaseApplication.getInstance().addActivity(this);
        SetImmearBar.initTranslucentStatus(this);
        ButterKnife.bind(this);
        // setDate must run before getManagerMessage, because the request URL is built from phone
        // and type.
        setDate();
        getManagerMessage();
        setListener();
    }

    private void setListener() {
        mainList.setOnItemClickListener(this);
    }

    private void setDate() {
        phone = HelpUtils.getPhoneNumber(this);
        type = "菜宝管家";
    }

    public void getManagerMessage() {
        // A new list is made on each call, so a retry from noneLayout starts empty instead of
        // appending to the rows of an earlier fetch.
        messageList = new ArrayList<>();
        DialogUtils.MakeLoadDialog(this);
        OkHttpManager.getInstance().getNet(DicookUrl.getCBManagerMessage(phone, type), new OkHttpManager.ResultCallback() {

            @Override
            public void onFailed(Request request, IOException e) {
                DialogUtils.DimssLoadDialog();
                noneLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String response) {
                // Posted sticky, so a subscriber that registers later still receives this "201"
                // event. It is posted for every successful response, even an empty one.
                EventBus.getDefault().postSticky(new EventMsg("201"));
                DialogUtils.DimssLoadDialog();
                if (!TextUtils.isEmpty(response)) {
                    CBManagerMessageBean mManagerBean = new Gson().fromJson(response, CBManagerMessageBean.class);
                    // Each data entry becomes one header row (type 1, carrying its times),
                    // followed by one row per message (type 0, carrying time and content). For
                    // example, two entries with 3 and 1 messages give 6 rows: header, 3 messages,
                    // header, 1 message.
                    for (int i = 0; i < mManagerBean.getData().size(); i++) {
                        MessageInfo mMessageInfo = new MessageInfo();
                        mMessageInfo.setTimes(mManagerBean.getData().get(i).getTimes());
                        mMessageInfo.setType(1);
                        messageList.add(mMessageInfo);

                        for (int j = 0; j < mManagerBean.getData().get(i).getMessage().size(); j++) {
                            MessageInfo messageInfo = new MessageInfo();
                            messageInfo.setMsgTime(mManagerBean.getData().get(i).getMessage().get(j).getTime());
                            messageInfo.setMsgContent(mManagerBean.getData().get(i).getMessage().get(j).getContent());
                            messageInfo.setType(0);
                            messageList.add(messageInfo);
                        }

                        mainList.setAdapter(new MultiItemAdapter(CBManagerActivity.this, messageList));
                    }

                    // The empty state depends on the number of data entries, not rows: zero
                    // entries shows noneLayout, and any entry hides it.
                    if (mManagerBean.getData().size() <= 0) {
                        noneLayout.setVisibility(View.VISIBLE);
                    } else {
                        noneLayout.setVisibility(View.GONE);
                    }
                } else {
                    noneLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.back_image, R.id.none_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                Intent intent = new Intent();
                // Result code 4 tells the starting activity that this screen was closed; onKeyDown
                // returns the same code.
                setResult(4, intent);
                finish();
                break;
            case R.id.none_layout:
                getManagerMessage();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes messageList directly. For a header row, getManagerMessage never
        // called setMsgContent or setMsgTime.
        String mConent = messageList.get(position).getMsgContent();
        String mTime = messageList.get(position).getMsgTime();
        Intent intent = new Intent(this, FbmanaDetailActivity.class);
        intent.putExtra("content", mConent);
        intent.putExtra("time", mTime);
        intent.putExtra("type", "菜宝管家");
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here so the screen finishes with result code 4, the same as the
        // back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(4, intent);
            finish();
        }
        return false;
    }
}
