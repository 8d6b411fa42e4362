/*
 * Runs an EasyLink pairing session that sends the phone's Wi-Fi SSID and the password from the
 * "wifipass" extra. At the same time, a 60-second timer shows a rising percentage. onCreate calls
 * setInit() before setIniTCount(), so pairing starts just before the timer. Library callbacks go
 * through send2Handler() into linkHandler. A success message that is not empty opens
 * DeviceSearchListActivity with it as "deviceJson" and stops both pairing and the timer. If no
 * success arrives in time, the timer stops pairing and replaces this screen with FailureActivity.
 * The back and cancel paths lead to IntoThrActivity, and onDestroy() cancels the timer and the
 * link in every case.
 */
package com.melbetix.dicooker.ui.connect;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.melbetix.dicooker.utils.SharePreUtil;

import connecting.IntoThrActivity;

import io.fogcloud.sdk.easylink.api.EasylinkP2P;
import io.fogcloud.sdk.easylink.helper.EasyLinkCallBack;
import io.fogcloud.sdk.easylink.helper.EasyLinkParams;

public class WASActivity extends AppCompatActivity {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.ring_rotate)
    ImageView ringRotate;
    @BindView(R.id.degress_text)
    TextView degressText;
    @BindView(R.id.cancle_link)
    TextView cancleLink;
    @BindView(R.id.device)
    TextView device;
    private EasylinkP2P easylinkP2P;
    private EasyLinkParams easylinkPara;
    private String deviceJson;
    private MyCount myCount;
    private String wifiPass;
    private Intent intent;
    /**
     * Counts timer ticks, and the same number is shown as the percentage, so it only grows from 0.
     */
    private int degress = 0;
    private String ssId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_was);
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);
        SetImmearBar.initTranslucentStatus(this);
        setData();
        initView();
        setInit();
        setIniTCount();
    }

    private void setData() {
        // "cb" selects one device label and any other non-empty value selects the other. A null or
        // empty type leaves the layout's own text.
        type = SharePreUtil.GetShareString(this, "wifiType");
        if (!TextUtils.isEmpty(type)) {
            if(type.equals("cb")){
                 device.setText("连接无人炊∙菜宝");
            }else{
                device.setText("连接无人炊∙饭宝");
            }
        }
    }

    private void initView() {
        // Asks BaseApplication to destroy the activities kept under these keys, so that earlier
        // setup screens do not remain behind this one.
        BaseApplication.destoryActivity("twoActivity");
        BaseApplication.destoryActivity("threeActivity");
        BaseApplication.destoryActivity("fourActivity");
        BaseApplication.destoryActivity("one");
        BaseApplication.destoryActivity("two");
        cancleLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void setIniTCount() {
        // A 500 ms interval over 60 000 ms gives about 120 ticks, which is enough for onTick to
        // pass 100.
        myCount = new MyCount(60 * 1000, 500);
        myCount.start();
    }

    public void startAnim() {
        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.search_device);
        rotateAnim.setInterpolator(new LinearInterpolator());
        ringRotate.startAnimation(rotateAnim);
    }

    public void setInit() {
        intent = getIntent();
        wifiPass = intent.getStringExtra("wifipass");
        easylinkP2P = new EasylinkP2P(this);
        // The SSID comes from easylinkP2P rather than from the intent, and only the password is
        // passed in as an extra.
        ssId = easylinkP2P.getSSID();
        easylinkPara = new EasyLinkParams();
        easylinkPara.ssid = ssId;
        easylinkPara.password = wifiPass;
        // Set to 60000, the same figure as the countdown in setIniTCount().
        easylinkPara.runSecond = 60000;
        easylinkPara.sleeptime = 20;
        startLink();
    }

    public void startLink() {
        startAnim();
        // Exceptions are only printed, so the timer still runs and later moves to the failure
        // screen.
        try {
            easylinkP2P.startEasyLink(easylinkPara, new EasyLinkCallBack() {
                @Override
                public void onSuccess(int code, String message) {
                    send2Handler(1, message);
                }

                @Override
                public void onFailure(int code, String message) {
                    send2Handler(2, message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result callbacks are empty, and this is called from success, timeout, cancel, onFinish
     * and onDestroy, so it can run more than once per session.
     */
    public void stopLink() {
        try {
            easylinkP2P.stopEasyLink(new EasyLinkCallBack() {
                @Override
                public void onSuccess(int code, String message) {

                }

                @Override
                public void onFailure(int code, String message) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * what 1 marks success and what 2 marks failure, and obj carries the library's message.
     */
    public void send2Handler(int what, String message) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = message;
        linkHandler.sendMessage(msg);
    }


    /**
     * Built while the activity is constructed on the main thread, so the no-argument Handler uses
     * the main looper. handleMessage can therefore touch views even when a callback arrives on
     * another thread.
     */
    Handler linkHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                deviceJson = msg.obj.toString();
                // An empty success message is ignored, and pairing and the timer keep running.
                if (TextUtils.isEmpty(deviceJson)) {
                } else {
                    Intent intent = new Intent(WASActivity.this, DeviceSearchListActivity.class);
                    intent.putExtra("deviceJson", deviceJson);
                    // The list screen opens first and pairing is then stopped. This activity is
                    // not finished here.
                    startActivity(intent);
                    stopLink();
                    if (myCount != null) {
                        myCount.cancel();
                    }
                }
            }
            // Failures are ignored, and only the timer decides when to give up.
            if (msg.what == 2) {
            }
        }
    };

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Worked example: ticks 1 to 99 show "1%" to "99%". Tick 100 matches neither branch,
            // so "99%" stays on screen. Tick 101, about 50 s in at 500 ms per tick, moves to the
            // failure screen.
            degress++;
            if (degress < 100) {
                degressText.setText(degress + "%");
            } else if (degress > 100) {
                stopLink();
                if (myCount != null) {
                    myCount.cancel();
                }
                ringRotate.clearAnimation();
                // Passes the password on so that the failure screen can offer a retry with it.
                Intent intent = new Intent(WASActivity.this, FailureActivity.class);
                intent.putExtra("wifipass", wifiPass);
                startActivity(intent);
                WASActivity.this.finish();
            }
        }

        @Override
        public void onFinish() {
            // Runs only if the countdown expires before the 101st tick has finished the activity.
            ringRotate.clearAnimation();
            stopLink();
        }
    }


    @OnClick({R.id.back_img, R.id.cancle_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaves without calling stopLink() here, and relies on onDestroy() to stop pairing
            // and the timer.
            case R.id.back_img:
                Intent intent1 = new Intent(WASActivity.this, IntoThrActivity.class);
                startActivity(intent1);
                WASActivity.this.finish();
                break;
            case R.id.cancle_link:
                stopLink();
                if (myCount != null) {
                    myCount.cancel();
                }
                ringRotate.clearAnimation();
                Intent intent = new Intent(WASActivity.this, IntoThrActivity.class);
                startActivity(intent);
                WASActivity.this.finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps timer ticks from touching views, and pairing from opening a screen, after
        // destruction.
        if (myCount != null) {
            myCount.cancel();
        }
        stopLink();
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes the activity. The explicit finish() below follows
        // after IntoThrActivity has been started.
        super.onBackPressed();
        Intent intent1 = new Intent(WASActivity.this, IntoThrActivity.class);
        startActivity(intent1);
        WASActivity.this.finish();
    }
}
