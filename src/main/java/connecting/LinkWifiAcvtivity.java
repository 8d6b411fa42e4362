/*
 * Runs the Wi-Fi setup screen. onCreate reads the network password from the starting intent and
 * spins a logo. A background thread then starts an EasyLink broadcast of the credentials and an
 * mDNS search for devices advertising _easylink._tcp. Two runnables on one main-thread Handler
 * drive the timing: one shows a rising percentage, and the other moves from local discovery to a
 * server query and finally to the failure page. Whichever source first yields device MACs, the
 * mDNS callback or the server reply, fills the shared macList and opens SearchListActivity with it
 * and the credentials. stop() is the common teardown, and onDestroy also calls it, so exits that
 * only call finish() still halt both runnables.
 */
package connecting;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbetix.dicooker.LoginActivity;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.net.OkHttpManager;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.connect.FailureActivity;
import com.melbetix.dicooker.ui.connect.WiFiColorActivity;
import com.zhy.autolayout.AutoLayoutActivity;

import io.fog.fog2sdk.MiCODevice;
import io.fogcloud.easylink.api.EasyLink;
import io.fogcloud.easylink.helper.EasyLinkCallBack;
import io.fogcloud.easylink.helper.EasyLinkParams;
import io.fogcloud.fog_mdns.api.MDNS;
import io.fogcloud.fog_mdns.helper.SearchDeviceCallBack;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkWifiAcvtivity extends AutoLayoutActivity {
    private ImageView iv_staback;
    private ImageView ivStalogo;
    private ImageView ivRotato;
    private ImageView ivSuccess;
    private ImageView ivfail;
    private TextView tv2;
    private TextView tv_successfail;
    private LinearLayout ll_toconfig; //配网重试
    private LinearLayout ll_onlink;
    private TextView stoplink;
    private TextView tv42;
    private TextView tv_progress;
    private Button btnConyes;
    private Button btnStaquxiao;
    private Button btnRepetry;
    private EasyLink elink;
    private String user;
    private String pass;
    private MDNS mdns;
    private String returnValue = "success";

    /**
     * Percentage shown by progressTicker; only the retry button sets it back to 0.
     */
    int progress = 0;
    /**
     * Elapsed seconds counted by watchdog; nothing in this class ever resets it.
     */
    int seconds = 0;
    private MiCODevice miCODevice;
    private TextView tv_showDeviceCode;
    /**
     * MAC strings gathered by mDNS discovery or by the server query. Both append to this one list,
     * and each passes the whole list to SearchListActivity.
     */
    private ArrayList<String> macList;

    /**
     * Message code 1 switches the screen to the connected layout through linkSuccessState; any
     * other code is ignored.
     */
    Handler mViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    linkSuccessState();
                    break;

            }
        }
    };
    /**
     * Created in a field initializer of the activity, so both runnables run on the UI thread and
     * can write to views. Every stop path cancels them through removeCallbacks on this handler.
     */
    Handler handler = new Handler();
    /**
     * Fake progress counter that ticks every 100 ms. It shows "0%" through "99%", about 10 s in
     * all. After "99%" is shown, progress is 100, so the removeCallbacks below cancels the repost made
     * just above it.
     */
    Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            try {
                if (progress < 100) {
                    handler.postDelayed(this, 100);
                    tv_progress.setText(Integer.toString(progress++) + "%");

                }
                if (progress == 100) {
                    handler.removeCallbacks(progressTicker);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    };
    /**
     * Watchdog that ticks once per second. At seconds == 40 (about 40 s) it stops EasyLink and the mDNS
     * search and asks the server for devices instead. At seconds == 66 (about 66 s) it gives up and
     * opens FailureActivity. It stops itself simply by not reposting once seconds reaches 66.
     */
    Runnable watchdog = new Runnable() {
        @Override
        public void run() {
            // Incremented before any check, so the first run, posted 1 s after onCreate, already
            // sees seconds == 1.
            seconds++;
            try {
                if (seconds < 66) {
                    handler.postDelayed(this, 1000);
                    // The repost above happens first, so the watchdog keeps ticking after this
                    // switch and the 66 s deadline still applies if the server returns nothing.
                    if (seconds == 40) {
                        stopLink();
                        stopSearch();
                        getDeviceList();
                    }
                }
                if (seconds == 66) {//跳转到配网失败页面
                    handler.removeCallbacks(progressTicker);
                    stopLink();
                    stopSearch();
                    // Forwards only the password; the network name is not passed to the failure
                    // page.
                    startActivity(new Intent(LinkWifiAcvtivity.this, FailureActivity.class).putExtra("wifipass", pass));
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Both flags let the layout draw behind the status and navigation bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        setContentView(R.layout.activity_startwifi);

        BaseApplication.getInstance().addActivity(this);

        miCODevice = new MiCODevice(this);

        macList = new ArrayList<String>();
        // initView must run before the runnables are posted, because progressTicker writes
        // tv_progress. getWifiInfo must create elink and mdns before anything calls stopLink or
        // stopSearch.
        initView();
        getWifiInfo();
        initData();
        // First progress tick comes 100 ms after creation and the first watchdog tick 1 s after
        // it.
        handler.postDelayed(progressTicker, 100);
        handler.postDelayed(watchdog, 1000);

    }

    private void initView() {
        BaseApplication.destoryActivity("twoActivity");
        BaseApplication.destoryActivity("threeActivity");
        BaseApplication.destoryActivity("fourActivity");
        iv_staback = findViewById(R.id.iv_staback);
        ivStalogo = findViewById(R.id.iv_stalogo);
        ivRotato = findViewById(R.id.iv_rotate);
        ivSuccess = findViewById(R.id.iv_success);
        ivfail = findViewById(R.id.iv_fail);
        tv2 = findViewById(R.id.tv2);
        ll_onlink = findViewById(R.id.ll_onlink);
        stoplink = findViewById(R.id.tv_stoplink);
        tv42 = findViewById(R.id.tv42);
        tv_progress = findViewById(R.id.tv_progress);
        tv_successfail = findViewById(R.id.tv_successfail);
        ll_toconfig = findViewById(R.id.ll_toconfig);
        btnConyes = findViewById(R.id.btn_conyes);
        btnStaquxiao = findViewById(R.id.btn_staquxiao);
        btnRepetry = findViewById(R.id.btn_repetry);
        //加下划线
        tv42.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        stoplink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_showDeviceCode = findViewById(R.id.tv_showDeviceCode);
        stoplink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the link, search and timers before IntoThrActivity opens, so nothing keeps
                // running behind the new screen.
                stop();
                startActivity(new Intent(LinkWifiAcvtivity.this, IntoThrActivity.class));
                finish();//关闭取消页面，跳转到ADD键页面
            }
        });
        iv_staback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only closes this screen and opens no other one, unlike the stop
                // link and the system back key.
                handler.removeCallbacks(progressTicker);
                handler.removeCallbacks(watchdog);
                stop();
                finish();
            }
        });
        //连接成功取消页面
        btnStaquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without calling stop() directly; the stop() in onDestroy, which runs
                // after finish(), cancels the link, the search and both timers.
                Intent intent = new Intent(LinkWifiAcvtivity.this, WiFiColorActivity.class);
                startActivity(intent);
                finish();
            }
        });
        btnRepetry.setOnClickListener(new View.OnClickListener() {
            // Only the progress counter is reset and reposted. seconds and watchdog are left as they
            // are. startLink and startSearch run on the current elink and mdns. getWifiInfo then
            // replaces both and starts link and search again on a new thread.
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(progressTicker);
                progress = 0;
                handler.postDelayed(progressTicker, 100);
                startLink();
                startSearch();
                getWifiInfo();
                initData();
                linkonState();
            }
        });
        //配网失败 查看配网说明
        tv42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both the network name and the password to the help screen; teardown again
                // relies on onDestroy.
                Intent intent = new Intent(LinkWifiAcvtivity.this, ConfigInfoActivity.class);
                intent.putExtra("wifiuser", user).putExtra("wifipass", pass);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initData() {
        // Builds one full 360° turn around the view's centre, lasting 2 s and repeating without
        // end. The logo spins until clearAnimation is called in one of the state methods.
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(2000);
        animationSet.addAnimation(rotateAnimation);
        ivRotato.startAnimation(animationSet);
    }

    /**
     * Reads the credentials from the starting intent; pass flows unchanged into EasyLinkParams and
     * into every forwarding intent.
     */
    private void getWifiInfo() {
        Intent intent = getIntent();
        user = intent.getStringExtra("wifiuser");
        pass = intent.getStringExtra("wifipass");
        // Each call creates new EasyLink and MDNS instances, and later stopLink and stopSearch
        // calls act on whichever instances these fields hold at that time.
        elink = new EasyLink(this);
        mdns = new MDNS(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                startLink();
                startSearch();
            }
        }).start();

    }


    private void startLink() {
        EasyLinkParams easyLinkParams = new EasyLinkParams();
        // The SSID comes from elink.getSSID(), not from the wifiuser extra, so user is only
        // forwarded to later screens.
        easyLinkParams.ssid = elink.getSSID();
        easyLinkParams.password = pass;
        // The watchdog calls stopLink at its second 40 whatever this setting is.
        easyLinkParams.runSecond = 60000;
        easyLinkParams.sleeptime = 10;

        // Both callbacks are empty, so a success or failure report here changes nothing on screen;
        // only device discovery or the watchdog moves the flow on.
        elink.startEasyLink(easyLinkParams, new EasyLinkCallBack() {

            @Override
            public void onSuccess(int code, String message) {
            }


            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    private void stopLink() {
        elink.stopEasyLink(new EasyLinkCallBack() {

            @Override
            public void onSuccess(int code, String message) {
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });

    }


    private void startSearch() {
        mdns.startSearchDevices("_easylink._tcp.local.", new SearchDeviceCallBack() {

            @Override
            public void onSuccess(int code, String message) {
                super.onSuccess(code, message);

            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }

            @Override
            public void onDevicesFind(int code, JSONArray devices) {
                super.onDevicesFind(code, devices);
                // Only a non-empty batch is acted on. Each MAC has its colons removed before
                // joining macList, so "AA:BB:CC:00:11:22" becomes "AABBCC001122".
                if (devices.length() > 0) {
                    try {
                        JSONArray jsonArray = new JSONArray(devices.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsopnObject = jsonArray.getJSONObject(i);
                            String mac = jsopnObject.getString("MAC");
                            mac = mac.replaceAll(":", "");
                            macList.add(mac);
                        }
                        // Only the first device's IP is saved, under the key "ip" in the
                        // "user_info" preferences; commit writes it synchronously before the next
                        // screen opens.
                        getSharedPreferences("user_info", MODE_PRIVATE).edit().putString("ip", jsonArray.getJSONObject(0).optString("IP")).commit();
                        if (macList.size() > 0 || macList != null) {
                            // The intent carries every MAC gathered so far, including MACs from
                            // earlier batches, and this screen then stops everything and closes.
                            Intent intent = new Intent(LinkWifiAcvtivity.this, SearchListActivity.class);
                            intent.putExtra("rmac", macList);
                            intent.putExtra("user", user);
                            intent.putExtra("pass", pass);
                            startActivity(intent);
                            stop();
                            finish();
                        }

                    } catch (JSONException el) {
                        el.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 停止查找设备
     */
    private void stopSearch() {
        // The result of stopping is ignored, so a failure to stop goes unreported.
        mdns.stopSearchDevices(new SearchDeviceCallBack() {

            @Override
            public void onSuccess(int code, String message) {

            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after an explicit stop() call, so stopLink and
        // stopSearch may each be called twice.
        stop();
    }

    /**
     * 配网失败状态
     */
    private void linkfailState() {
        // Failure layout: hides the spinner, progress and in-progress text and shows the retry and
        // cancel buttons. The retry handler calls linkonState to undo it.
        ivRotato.clearAnimation();
        ivRotato.setVisibility(View.GONE);
        ivStalogo.setVisibility(View.GONE);
        ivSuccess.setVisibility(View.GONE);
        ivfail.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.GONE);
        tv_successfail.setVisibility(View.VISIBLE);//配网失败字样
        ll_toconfig.setVisibility(View.VISIBLE);
        ll_onlink.setVisibility(View.GONE);
        tv_progress.setVisibility(View.GONE);
        btnStaquxiao.setVisibility(View.VISIBLE);//取消按钮
        btnRepetry.setVisibility(View.VISIBLE);//重试按钮
    }

    /**
     * Unlike the failure layout, this one sets its own message text, shows btnConyes and leaves
     * the retry and cancel buttons as they were.
     */
    private void linkSuccessState() {
        ivRotato.clearAnimation();
        ivRotato.setVisibility(View.GONE);
        ivStalogo.setVisibility(View.GONE);
        ivSuccess.setVisibility(View.VISIBLE);
        ivfail.setVisibility(View.GONE);
        tv_successfail.setText("连接成功");//连接成功字样
        tv_successfail.setVisibility(View.VISIBLE);
        ll_toconfig.setVisibility(View.VISIBLE);
        tv_progress.setVisibility(View.GONE);
        ll_onlink.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        btnConyes.setVisibility(View.VISIBLE);
    }

    /**
     * In-progress layout; the spin animation is restarted separately by initData, which the retry
     * handler calls just before this.
     */
    private void linkonState() {
        ivRotato.setVisibility(View.VISIBLE);
        ivStalogo.setVisibility(View.VISIBLE);
        ivfail.setVisibility(View.GONE);
        tv_successfail.setVisibility(View.GONE);
        ll_toconfig.setVisibility(View.GONE);
        tv2.setVisibility(View.VISIBLE);
        ll_onlink.setVisibility(View.VISIBLE);
        tv_progress.setVisibility(View.VISIBLE);
        btnStaquxiao.setVisibility(View.GONE);
        btnRepetry.setVisibility(View.GONE);
    }

    public void getDeviceList() {
        // A plain GET to LoginActivity.PATH plus the action name, with no parameters added.
        String url = LoginActivity.PATH + "queryDeviceByIP.action";
        OkHttpManager.getInstance().getNet(url, new OkHttpManager.ResultCallback() {

            @Override
            public void onFailed(Request request, IOException e) {

            }

            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Expects a "deviceList" array of strings and appends each one unchanged,
                    // without the colon stripping done for mDNS results. A missing key throws
                    // JSONException, which is only logged.
                    JSONArray jsonArray = jsonObject.getJSONArray("deviceList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String mac = jsonArray.getString(i);
                        macList.add(mac);
                    }
                    // An empty list leaves the screen as it is until the watchdog reaches 66 and
                    // shows the failure page.
                    if (macList.size() > 0) {
                        Intent intent = new Intent(LinkWifiAcvtivity.this, SearchListActivity.class);
                        intent.putExtra("rmac", macList);
                        intent.putExtra("user", user);
                        intent.putExtra("pass", pass);
                        startActivity(intent);
                        stop();
                        finish();
                    }
                } catch (JSONException el) {
                    el.printStackTrace();
                }

            }
        });
    }

    /**
     * Shared teardown: halts EasyLink and the mDNS search, then removes any queued ticks of both
     * runnables so neither keeps posting itself.
     */
    public void stop() {
        stopLink();
        stopSearch();
        handler.removeCallbacks(watchdog);
        handler.removeCallbacks(progressTicker);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes the activity by default. The added stop() and the
        // launch of IntoThrActivity make the back key behave like the stop link.
        super.onBackPressed();
        stop();
        startActivity(new Intent(LinkWifiAcvtivity.this, IntoThrActivity.class));
        finish();//关闭取消页面，跳转到ADD键页面
    }
}
