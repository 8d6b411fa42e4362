/*
 * Settings screen for a single cooking device. It takes the device identity from the launching
 * Intent and the cooking status from the "cook_statue" preferences, then asks the server for the
 * current settings and draws them as six toggles and five texture radio buttons. Each later user
 * change is sent back on its own request: toggles go through sendSetting, and the texture choice
 * goes through setMouthfellTrim. The rice and water clearing rows go through confirmation dialogs
 * to startClear, which on success opens MainActivity and closes this screen. A PopupWindow with
 * the MyCount countdown is set up for clearing, and while it shows, every touch to the activity is
 * dropped.
 */
package more;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.BaseBean;
import com.melbetix.dicooker.bean.ClearBean;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.superdialog.SuperDialog;
import com.melbetix.dicooker.ui.fb.MainActivity;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.io.IOException;

import okhttp3.Request;

public class SettingActivity extends FragmentActivity implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Preferences file "cook_statue", opened in findByid; setData reads it, so findByid must run
     * before setData.
     */
    private SharedPreferences statues;
    /**
     * Cooking status from the "cooking" key, defaulting to "co", so it is never null when
     * setStatues compares it.
     */
    private String sta;
    private ToggleButton tb1, tb2, tb3, tb4, tb5;
    /**
     * A null deviceCode means no device was passed in: setStatues dims and locks every toggle and
     * getSettingInfo skips the fetch.
     */
    private String deviceCode,deviceType;
    private String phone,menu;
    /**
     * data2 is the JSON of phone and token built in setUserData; it rides along on the settings
     * fetch and the texture trim request.
     */
    private String data2,token, deviceName, priority,appData;
    /**
     * Data part of the last successful settings response; its fields feed setChexsStatues.
     */
    private BaseBean.DataBean baseBean;
    private ImageView back;
    private ToggleButton warmTb;
    @BindView(R.id.clear_water)
    RelativeLayout clearWater;
    @BindView(R.id.clear_rice)
    RelativeLayout clearRice;
    private Intent mIntent;
    private View clearView;
    private TextView countText, title, bottomText, messageText;
    private MyCount count;
    private PopupWindow clearPop;
    private int counter = 0;
    private ClearBean clearBean;
    String code = "DEVICE_A";
    private View dialogView;
    private Dialog dialog;
    /**
     * noClick "true" locks the texture radios; trim holds the value of the radio last picked and
     * is read by setMouthfellTrim.
     */
    private String mouthFeelTrim,noClick,trim;
    private Dialog dialogsend;
    /**
     * Each checkedN mirrors one toggle as "1" or "0"; it is set both from the server response and
     * from user clicks.
     */
    String checked1, checked2,checked3, checked4, checked5, checked6;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line_none)
    View lineNone;
    /**
     * Seconds that MyCount counts down: 161 for rice and 31 for water, set again in onViewClicked
     * before each timer is built.
     */
    private int countTime = 161;
    @BindView(R.id.first_radio)
    RadioButton firstRadio;
    @BindView(R.id.second_radio)
    RadioButton secondRadio;
    @BindView(R.id.third_radio)
    RadioButton thirdRadio;
    @BindView(R.id.fourth_radio)
    RadioButton fourthRadio;
    @BindView(R.id.five_radio)
    RadioButton fiveRadio;

    @BindView(R.id.mouthfell)
    TextView mouthfell;
    @BindView(R.id.ruan)
    TextView ruan;
    @BindView(R.id.ying)
    TextView ying;
    private LoadingDailog loading;
    private LoadingDailog.Builder loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below depend on their order. ButterKnife must bind before setDeviceInfo
        // touches the clear rows, findByid must open the preferences before setData reads them,
        // and setStatues needs both the views and sta.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);
        setUserData();
        setDeviceInfo();
        findByid();
        setData();
        setLoading();
        initView();
        getSettingInfo();
        setStatues();
    }

    private void setUserData() {
        // Builds data2 from the stored phone number and token; a missing token is serialized as
        // whatever SharePreUtil returns.
        phone = HelpUtils.getPhoneNumber(getApplicationContext());
        token = SharePreUtil.GetShareString(SettingActivity.this, "token");
        UserInfoBean bean = new UserInfoBean();
        bean.setPhone(phone);
        bean.setToken(token);
        Gson gson = new Gson();
        data2 = gson.toJson(bean);
    }

    private void setLoading() {
        // One cancelable loading dialog is reused by startClear and setMouthfellTrim; sendSetting
        // and getSettingInfo use DialogView instead.
        loadDialog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true);
        loading = loadDialog.create();
    }

    private void setMouthFellSet(RadioButton radioButton) {
        // Only the exact string "true" locks the radios; the radio that is passed in also gets the
        // grey oval background, while the others keep theirs.
        if ("true".equals(noClick)) {
            setCanClick(false, 0.5f);
            radioButton.setBackgroundResource(R.mipmap.no_click_oval);
        } else {
            setCanClick(true, 1f);
        }
    }

    private void setStatues() {
        // Without a device code, all six toggles are dimmed to 0.5 alpha and made unclickable; the
        // clear rows are left as they are.
        if (deviceCode == null) {
            tb1.setAlpha(0.5f);
            tb2.setAlpha(0.5f);
            tb3.setAlpha(0.5f);
            tb4.setAlpha(0.5f);
            tb5.setAlpha(0.5f);
            warmTb.setAlpha(0.5f);
            tb1.setClickable(false);
            tb2.setClickable(false);
            tb3.setClickable(false);
            tb4.setClickable(false);
            tb5.setClickable(false);
            warmTb.setClickable(false);
        } else {
            // With a device, the start and finish toggles always stay usable; the rest depend on
            // sta.
            tb1.setAlpha(1f);
            tb2.setAlpha(1f);
            tb1.setClickable(true);
            tb2.setClickable(true);
            // While cooking, everything except start and finish is locked, including both clear
            // rows.
            if (sta.equals("isCooking")) {
                tb3.setAlpha(0.5f);
                tb4.setAlpha(0.5f);
                tb5.setAlpha(0.5f);
                warmTb.setAlpha(0.5f);
                clearWater.setAlpha(0.5f);
                clearRice.setAlpha(0.5f);
                tb3.setClickable(false);
                tb4.setClickable(false);
                tb5.setClickable(false);
                warmTb.setClickable(false);
                clearWater.setClickable(false);
                clearRice.setClickable(false);
            } else if (sta.equals("noWater")) {
                tb3.setAlpha(0.5f);
                tb4.setAlpha(0.5f);
                tb5.setAlpha(0.5f);
                warmTb.setAlpha(0.5f);
                clearWater.setAlpha(1f);
                clearRice.setAlpha(1f);
                tb3.setClickable(false);
                tb4.setClickable(false);
                tb5.setClickable(false);
                warmTb.setClickable(false);
                clearWater.setClickable(true);
                clearRice.setClickable(true);
            } else if (sta.equals("集尘仓未安装")) {
                tb3.setAlpha(0.5f);
                tb4.setAlpha(0.5f);
                tb5.setAlpha(0.5f);
                warmTb.setAlpha(0.5f);
                clearWater.setAlpha(1f);
                clearRice.setAlpha(0.5f);
                tb3.setClickable(false);
                tb4.setClickable(false);
                tb5.setClickable(false);
                warmTb.setClickable(false);
                clearWater.setClickable(true);
                clearRice.setClickable(false);
            } else {
                tb3.setAlpha(1f);
                tb4.setAlpha(1f);
                tb5.setAlpha(1f);
                warmTb.setAlpha(1f);
                clearWater.setAlpha(1f);
                clearRice.setAlpha(1f);
                tb3.setClickable(true);
                tb4.setClickable(true);
                tb5.setClickable(true);
                warmTb.setClickable(true);
                clearWater.setClickable(true);
                clearRice.setClickable(true);
            }
        }
    }

    private void setData() {
        // The defaults "co" and "false" mean a missing key enables all controls and leaves the
        // texture radios clickable.
        sta = statues.getString("cooking", "co");
        noClick=statues.getString("noClick","false");
    }

    private void setDeviceInfo() {
        mIntent = getIntent();
        // The four extras are stored so that startClear can pass the same values on to
        // MainActivity.
        deviceCode = mIntent.getStringExtra("deviceCode");
        deviceType = mIntent.getStringExtra("deviceType");
        deviceName = mIntent.getStringExtra("deviceName");
        priority = mIntent.getStringExtra("priority");
        // For deviceType "1001" both clear rows and their divider lines are hidden; any other
        // type, null included, shows them.
        if ("1001".equals(deviceType)) {
            clearRice.setVisibility(View.GONE);
            clearWater.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            lineNone.setVisibility(View.GONE);
        } else {
            clearRice.setVisibility(View.VISIBLE);
            clearWater.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            lineNone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the server's string flags onto the toggles. A null flag leaves its toggle and checkedN
     * untouched. "1" checks it, and any other value unchecks it and stores "0". For example,
     * start="1" and bell="2" give tb1 checked with checked1 "1", and tb3 unchecked with checked3
     * "0".
     */
    private void setChexsStatues(String start, String finish, String bell, String overtime, String alarm, String warm) {
        if (start != null) {
            if (start.equals("1")) {
                tb1.setChecked(true);
                checked1 = "1";
            } else {
                tb1.setChecked(false);
                checked1 = "0";
            }
        }
        if (finish != null) {
            if (finish.equals("1")) {
                tb2.setChecked(true);
                checked2 = "1";
            } else {
                tb2.setChecked(false);
                checked2 = "0";
            }
        }
        if (bell != null) {
            if (bell.equals("1")) {
                tb3.setChecked(true);
                checked3 = "1";
            } else {
                tb3.setChecked(false);
                checked3 = "0";
            }
        }
        if (overtime != null) {
            if (overtime.equals("1")) {
                tb4.setChecked(true);
                checked4 = "1";
            } else {
                tb4.setChecked(false);
                checked4 = "0";
            }
        }
        if (alarm != null) {
            if (alarm.equals("1")) {
                tb5.setChecked(true);
                checked5 = "1";
            } else {
                tb5.setChecked(false);
                checked5 = "0";
            }
        }
        if (warm != null) {
            if (warm.equals("1")) {
                warmTb.setChecked(true);
                checked6 = "1";
            } else {
                warmTb.setChecked(false);
                checked6 = "0";
            }
        }
        // mouthFeelTrim is matched as exact text, so "1.0" or an empty value falls back to the
        // third radio, the same as the value "1".
        if (!TextUtils.isEmpty(mouthFeelTrim)) {
            if ("0.8".equals(mouthFeelTrim)) {
                setCheckTrim(true, false, false, false, false);
                setMouthFellSet(firstRadio);
            } else if ("0.9".equals(mouthFeelTrim)) {
                setMouthFellSet(secondRadio);
                setCheckTrim(false, true, false, false, false);
            } else if ("1".equals(mouthFeelTrim)) {
                setMouthFellSet(thirdRadio);
                setCheckTrim(false, false, true, false, false);
            } else if ("1.1".equals(mouthFeelTrim)) {
                setMouthFellSet(fourthRadio);
                setCheckTrim(false, false, false, true, false);
            } else if ("1.2".equals(mouthFeelTrim)) {
                setMouthFellSet(fiveRadio);
                setCheckTrim(false, false, false, false, true);
            } else {
                setMouthFellSet(thirdRadio);
                setCheckTrim(false, false, true, false, false);
            }
        } else {
            setMouthFellSet(thirdRadio);
            setCheckTrim(false, false, true, false, false);
        }
    }

    /**
     * Sets all five radios at once, so exactly one is checked when a single true is passed in.
     */
    public void setCheckTrim(boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5) {
        firstRadio.setChecked(flag1);
        secondRadio.setChecked(flag2);
        thirdRadio.setChecked(flag3);
        fourthRadio.setChecked(flag4);
        fiveRadio.setChecked(flag5);
    }

    //设备信息
    private void getSettingInfo() {
        // Fetches the saved settings for deviceCode. On a network failure only the loading dialog
        // closes and the controls keep the state set by setStatues.
        if (deviceCode != null) {
            dialogsend = DialogView.createLoadingDialog(SettingActivity.this, "加载中....");
            OkHttpClient.getInstance().getNet(DicookUrl.fbSet(deviceCode, data2), new OkHttpClient.ResultCallback<BaseBean>() {
                @Override
                public void onFailed(Request request, IOException e) {
                    DialogView.closeDialog(dialogsend);
                }

                @Override
                public void onSuccess(BaseBean baseBean) {
                    DialogView.closeDialog(dialogsend);
                    // A null parsed body ends here with nothing drawn; a non-null body always has
                    // its data passed to setChexsStatues.
                    if (baseBean == null) {
                        return;
                    }
                    SettingActivity.this.baseBean = baseBean.getData();
                    // mouthFeelTrim must be assigned before setChexsStatues, which reads it to
                    // pick the checked radio.
                    mouthFeelTrim=SettingActivity.this.baseBean.getMouthFeelTrim();
                    setChexsStatues(SettingActivity.this.baseBean.getStart(), SettingActivity.this.baseBean.getFinish(), SettingActivity.this.baseBean.getBell(), SettingActivity.this.baseBean.getOvertime(), SettingActivity.this.baseBean.getAlarm(), SettingActivity.this.baseBean.getWarm());
                }
            });
        }
    }

    private void findByid() {
        // Views that are not bound by ButterKnife are looked up here by hand; the settings
        // preferences are opened here too.
        statues = getSharedPreferences("cook_statue", Context.MODE_PRIVATE);
        tb1 = findViewById(R.id.tb_check1);
        tb2 = findViewById(R.id.tb_check2);
        tb3 = findViewById(R.id.tb_check3);
        tb4 = findViewById(R.id.tb_check4);
        tb5 = findViewById(R.id.tb_check5);
        back = findViewById(R.id.iv_settingback);
        warmTb = findViewById(R.id.tb_check6);

        // The clearing popup is inflated once and reused. It is created non-focusable and ignores
        // outside touches, and its dismissal calls onDismiss, which cancels the countdown.
        clearView = LayoutInflater.from(this).inflate(R.layout.count_time_layout, null);
        countText = clearView.findViewById(R.id.count_number);
        title = clearView.findViewById(R.id.title);
        bottomText = clearView.findViewById(R.id.bottom_text);
        clearPop = new PopupWindow(clearView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        clearPop.setAnimationStyle(R.style.MyDialogStyle);
        clearPop.setOutsideTouchable(false);
        clearPop.setOnDismissListener(this);
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_message, null);
        messageText = dialogView.findViewById(R.id.text_message);
    }

    private void initView() {
        // The back arrow finishes the activity directly, without the popup check that
        // onBackPressed makes.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backState = 0;
                finish();
            }
        });
        tb1.setOnClickListener(this);
        tb2.setOnClickListener(this);
        tb3.setOnClickListener(this);
        tb4.setOnClickListener(this);
        tb5.setOnClickListener(this);
        warmTb.setOnClickListener(this);
    }

    private int backState;

    /**
     * A ToggleButton flips its own checked state before this listener runs, so isChecked already
     * holds the user's new choice; each case stores it as "1" or "0" and sends it right away.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tb_check1:
                if (tb1.isChecked()) {
                    tb1.setChecked(true);
                    checked1 = "1";
                    sendSetting("start", checked1);
                } else {
                    tb1.setChecked(false);
                    checked1 = "0";
                    sendSetting("start", checked1);
                }
                break;
            case R.id.tb_check2:
                if (tb2.isChecked()) {
                    tb2.setChecked(true);
                    checked2 = "1";
                    sendSetting("finish", checked2);
                } else {
                    tb2.setChecked(false);
                    checked2 = "0";
                    sendSetting("finish", checked2);

                }
                break;
            case R.id.tb_check3:
                if (tb3.isChecked()) {
                    tb3.setChecked(true);
                    checked3 = "1";
                    sendSetting("bell", checked3);
                } else {
                    tb3.setChecked(false);
                    checked3 = "0";
                    sendSetting("bell", checked3);
                }
                break;
            case R.id.tb_check4:
                if (tb4.isChecked()) {
                    tb4.setChecked(true);
                    checked4 = "1";
                    // The setting key sent for tb4 is "overTime" with a capital T, while the
                    // response field is read with getOvertime.
                    sendSetting("overTime", checked4);
                } else {
                    tb4.setChecked(false);
                    checked4 = "0";
                    sendSetting("overTime", checked4);
                }
                break;
            case R.id.tb_check5:
                if (tb5.isChecked()) {
                    tb5.setChecked(true);
                    checked5 = "1";
                    sendSetting("alarm", checked5);
                } else {
                    tb5.setChecked(false);
                    checked5 = "0";
                    sendSetting("alarm", checked5);
                }
                break;
            case R.id.tb_check6:
                if (warmTb.isChecked()) {
                    warmTb.setChecked(true);
                    checked6 = "1";
                    sendSetting("warm", checked6);
                } else {
                    warmTb.setChecked(false);
                    checked6 = "0";
                    sendSetting("warm", checked6);
                }
                break;
        }
    }

    //设备设置发送
    public void sendSetting(String setName, String state) {
        // Sends one setting as JSON of deviceCode, the setting name and its "1"/"0" value. The
        // toggle is not reverted when the request fails; the user only sees a toast.
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setDeviceCode(deviceCode);
        userInfoBean.setType(setName);
        userInfoBean.setValue(state);
        Gson gson = new Gson();
        String dataJson = gson.toJson(userInfoBean);
        dialogsend = DialogView.createLoadingDialog(this, "保存中....");
        OkHttpClient.getInstance().getNet(DicookUrl.fbSendSet(dataJson, CommonUtils.getData2(this)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                DialogView.closeDialog(dialogsend);
                CommonUtils.showToast(SettingActivity.this, "设置失败,请检查网络");
            }

            @Override
            public void onSuccess(CodeMessageBean codeMessageBean) {
                DialogView.closeDialog(dialogsend);
                if (codeMessageBean == null) {
                    return;
                }
                // Result "1" means success and shows nothing, "-2" shows the offline toast, and
                // any other result shows the retry toast.
                String result = codeMessageBean.getData().getResult();
                if (!result.equals("1")) {
                    if (result.equals("-2")) {
                        CommonUtils.showToast(SettingActivity.this, "设备离线");
                    } else {
                        CommonUtils.showToast(SettingActivity.this, "设置失败,请重试");
                    }
                }
            }
        });


    }

    /**
     * The clear rows only prepare state and open a confirmation dialog. Each texture radio clears
     * the other four itself and sends the new trim value only while it is checked.
     */
    @OnClick({R.id.first_radio, R.id.second_radio, R.id.third_radio, R.id.fourth_radio, R.id.five_radio, R.id.clear_rice, R.id.clear_water})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_rice:
                // menu "10" selects rice clearing in setRiceDialog and is sent as the function
                // menu by startClear.
                menu = "10";
                title.setText("清空米仓中，请勿打开上盖");
                setRiceDialog("确认清空米仓?", "米仓内所有大米会进入饭宝内胆中。");
                countTime = 161;
                // The timer is built here but only counts when start is called on it; 161 gives
                // 161000 ms with one tick each 1000 ms.
                count = new MyCount(countTime * 1000, 1000);
                countTime = 161;
                break;
            case R.id.clear_water:
                // menu "11" selects water clearing, which needs the extra bottle confirmation in
                // setWaterDialog.
                menu = "11";
                title.setText("清空水座积水中，请勿打开上盖");
                setRiceDialog("确定清空水座积水？", "水瓶座内积水将排入饭宝内胆。");
                countTime = 31;
                count = new MyCount(countTime * 1000, 1000);
                countTime = 31;
                break;
            case R.id.first_radio:
                if (firstRadio.isChecked()) {
                    secondRadio.setChecked(false);
                    thirdRadio.setChecked(false);
                    fourthRadio.setChecked(false);
                    fiveRadio.setChecked(false);
                    // Trim values range from 0.8 for the first radio up to 1.2 for the fifth, in
                    // steps of 0.1, and are sent as text.
                    trim = "0.8";
                    setMouthfellTrim();
                }
                break;
            case R.id.second_radio:

                if (secondRadio.isChecked()) {
                    firstRadio.setChecked(false);
                    thirdRadio.setChecked(false);
                    fourthRadio.setChecked(false);
                    fiveRadio.setChecked(false);
                    trim = "0.9";
                    setMouthfellTrim();
                }
                break;
            case R.id.third_radio:
                if (thirdRadio.isChecked()) {
                    firstRadio.setChecked(false);
                    secondRadio.setChecked(false);
                    fourthRadio.setChecked(false);
                    fiveRadio.setChecked(false);
                    trim = "1";
                    setMouthfellTrim();
                }
                break;
            case R.id.fourth_radio:
                if (fourthRadio.isChecked()) {
                    firstRadio.setChecked(false);
                    secondRadio.setChecked(false);
                    thirdRadio.setChecked(false);
                    fiveRadio.setChecked(false);
                    trim = "1.1";
                    setMouthfellTrim();
                }
                break;
            case R.id.five_radio:
                if (fiveRadio.isChecked()) {
                    firstRadio.setChecked(false);
                    secondRadio.setChecked(false);
                    thirdRadio.setChecked(false);
                    fourthRadio.setChecked(false);
                    trim = "1.2";
                    setMouthfellTrim();
                }
                break;
        }
    }


    /**
     * Builds the confirmation dialog. On confirm, rice clearing (menu "10") starts at once, and
     * any other menu first goes through setWaterDialog.
     */
    public void setRiceDialog(String messTitle, String messageText) {

        SuperDialog builder = new SuperDialog.Builder(SettingActivity.this).setRadius(20).setTitle(messTitle, Color.parseColor("#ff333333"), 50, 160)
                .setMessage(messageText, Color.parseColor("#ff9a9a9a"), 50).setPositiveButton("确认", Color.parseColor("#FF40c8c4"), new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        if (menu.equals("10")) {
                            startClear();
                        } else {
                            setWaterDialog();
                        }
                    }
                }).setNegativeButton("取消", Color.parseColor("#FF40c8c4"), null).build();
    }

    public void setWaterDialog() {
        // A second confirmation used for water clearing only; confirming it calls startClear with
        // menu still "11".
        SuperDialog builder = new SuperDialog.Builder(SettingActivity.this).setRadius(10).setMessage("请确认已经取下水瓶", Color.parseColor("#ff999999")).setPositiveButton("确认", Color.parseColor("#FF40c8c4"), new SuperDialog.OnClickPositiveListener() {
            @Override
            public void onClick(View v) {
                startClear();
            }
        }).setNegativeButton("取消", Color.parseColor("#FF40c8c4"), null).build();
    }

    public void startClear() {
        // Builds the control request for clearing. The function menu comes from menu, so menu must
        // be set in onViewClicked before this runs.
        clearBean = new ClearBean();
        clearBean.setAppointState("00");
        clearBean.setFunctionMenu(menu);
        clearBean.setInitState("1");
        clearBean.setSettingType("0");
        clearBean.setDeviceCode(deviceCode);
        clearBean.setPhone(phone);
        Gson gson = new Gson();
        appData = gson.toJson(clearBean).toString();
        // The show call is guarded so that a second confirm does not show the shared loading
        // dialog twice.
        if (!loading.isShowing())
            loading.show();
        OkHttpClient.getInstance().getNet(DicookUrl.controlCook(appData, CommonUtils.getData2(this)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                loading.dismiss();
            }

            @Override
            public void onSuccess(CodeMessageBean codeMessageBean) {
                loading.dismiss();
                if (codeMessageBean == null) {
                    return;
                }
                // loginInfo "1" opens MainActivity with the same four device extras, closes the
                // screens registered as "set1" to "set5", and finishes this one. "-1" and "-2"
                // show toasts, and any other value does nothing.
                String loginInfo = codeMessageBean.getData().getLoginInfo();
                if ("1".equals(loginInfo)) {
                    Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                    intent.putExtra("deviceCode", deviceCode);
                    intent.putExtra("priority", priority);
                    intent.putExtra("deviceName", deviceName);
                    intent.putExtra("deviceType", deviceType);
                    startActivity(intent);
                    BaseApplication.destoryActivity("set1");
                    BaseApplication.destoryActivity("set2");
                    BaseApplication.destoryActivity("set3");
                    BaseApplication.destoryActivity("set4");
                    BaseApplication.destoryActivity("set5");
                    finish();

                } else if ("-1".equals(loginInfo)) {
                    CommonUtils.showToast(SettingActivity.this, "操作失败，请重试");
                } else if ("-2".equals(loginInfo)) {
                    CommonUtils.showToast(SettingActivity.this, "设备离线");
                }
            }
        });

    }

    @Override
    public void onDismiss() {
        // Runs on every popup dismissal, whether from back, onFinish or elsewhere, so the
        // countdown stops together with the popup.
        if (count != null) {
            count.cancel();
        }
    }

    /**
     * Counts down countTime once per tick and drives the popup's number and text.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // countTime is decremented before it is displayed, so the first value shown is one
            // below the start: 161 shows 160 first.
            countTime = countTime - 1;
            countText.setText(countTime + "");
            // When the count reaches 2, the number is hidden and the completion title and bottom
            // text take its place.
            if (countTime == 2) {
                countText.setVisibility(View.GONE);
                bottomText.setVisibility(View.VISIBLE);
                if (menu.equals("8")) {
                    title.setText("米仓清空完成！");
                    bottomText.setText("大米已全部进入饭宝内锅请及时处理。");
                } else {
                    title.setText("水瓶座清空完成！");
                    bottomText.setText("水瓶座积水已全部进入饭宝内锅请及时清理。");
                }
            }
        }

        @Override
        public void onFinish() {
            // Dismissing the popup also calls onDismiss, which cancels the timer as well.
            if (clearPop != null) {
                clearPop.dismiss();
                count.cancel();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes the clearing popup if it is showing; a second press then finishes the
        // activity.
        if (clearPop != null) {
            if (clearPop.isShowing()) {
                clearPop.dismiss();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the clearing popup shows, returning false drops every touch, so no control on the
        // screen can be used during a clear.
        if (clearPop != null) {
            if (clearPop.isShowing()) {
                return false;
            } else {
                return super.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Changes clickability only on the radios themselves; the dimming falls on the three label
     * TextViews instead.
     */
    public void setCanClick(Boolean clickable, float alpha) {
        firstRadio.setClickable(clickable);
        secondRadio.setClickable(clickable);
        thirdRadio.setClickable(clickable);
        fourthRadio.setClickable(clickable);
        fiveRadio.setClickable(clickable);
        mouthfell.setAlpha(alpha);
        ruan.setAlpha(alpha);
        ying.setAlpha(alpha);
    }

    public void showDialog(String messTitle) {
        // A one-button result dialog with an empty message, used for the outcome of the texture
        // trim.
        SuperDialog builder = new SuperDialog.Builder(SettingActivity.this)
                .setRadius(30).setTitle(messTitle).setMessage("").setNegativeButton("确认", Color.parseColor("#FF40c8c4"), null).build();
    }

    //口感微调
    public void setMouthfellTrim() {
        // Sends trim for deviceCode along with data2. The loading dialog is shown without the
        // guard that startClear uses.
        loading.show();
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setDeviceCode(deviceCode);
        userInfoBean.setMouthFeelTrim(trim);
        Gson gson = new Gson();
        String json = gson.toJson(userInfoBean);
        OkHttpClient.getInstance().getNet(DicookUrl.mouthFellTrim(json, data2), new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                loading.dismiss();
                showDialog("口感微调失败");

            }

            @Override
            public void onSuccess(CodeMessageBean codeMessageBean) {
                // A null body returns before the dismiss below, so the loading dialog stays open.
                if (codeMessageBean == null) {
                    return;
                }
                loading.dismiss();
                // The outcome is judged by text inside the server message: the success word, the
                // failure word, or "device not found" (shown as the message itself). Any other
                // message shows no dialog.
                String message = codeMessageBean.getMessage();
                if (message.contains("成功")) {
                    showDialog("口感微调成功");
                } else if (message.contains("失败")) {
                    showDialog("口感微调失败");
                } else if (message.contains("设备不存在")) {
                    showDialog(message);
                }
            }
        });

    }
}
