/*
 * Runs the control screen for one two-layer cooker (upper and lower layer) and sends it cooking
 * commands. On create it loads the device state from the server through getDeviceInfo, and
 * setDeviceInfo writes that state into the ring and into the labels under it. The upper, lower,
 * both-layers and time tabs open one shared bottom popup of scroll wheels. Wheel listeners store
 * the chosen values per layer in fields, and getAppData bundles those fields into a CaibaoAppData
 * JSON for NetUtils.startCook. Parity counters, saved wheel indexes and the custom/fast flags are
 * shared across all these methods, and a sticky EventBus status message for this device triggers a
 * reload.
 */
package com.melbetix.dicooker.ui.cb;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bean.EventMsg;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.cbadapter.CbDeviceListAdapter;
import com.melbetix.dicooker.bean.CBDeviceInfo;
import com.melbetix.dicooker.bean.CaibaoAppData;
import com.melbetix.dicooker.bean.CollectionManageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DateUtils;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.help.MessageEvent;
import com.melbetix.dicooker.help.NetUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.melbetix.dicooker.view.CustomPopupWindow;
import com.melbetix.dicooker.view.PopShowAsDropUtils;
import com.melbetix.dicooker.view.loopview.LoopView;
import com.melbetix.dicooker.view.loopview.OnItemSelectedListener;
import com.tools.MakeSureDialog;

import connecting.IntoThrActivity;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener only for the custom and fast radio buttons inside the settings
 * popup; all other clicks arrive through the ButterKnife onViewClicked method. The adapter
 * interface delivers device picks and the add-device action from the device list popup.
 */
public class CBCookActivity extends AppCompatActivity implements View.OnClickListener, CbDeviceListAdapter.setDeviceItemClickListener {

    /**
     * Shared with the device list popup. NetUtils.getCBDeviceList fills it each time the list is
     * opened.
     */
    private CbDeviceListAdapter cbDeviceListAdapter;
    private String TAG = "SSSSSSSSSSS";
    /**
     * Shows the current device name and works as the toggle that opens and closes the device list
     * popup.
     */
    @BindView(R.id.cb_device_list)
    RadioButton deviceNameRadio;
    /**
     * Rebuilt by initListPopu each time the list opens, so it is null until the first open.
     */
    private PopupWindow deviceListPop;
    @BindView(R.id.show_info)
    LinearLayout showLinearLayout;
    @BindView(R.id.middle_relative_layout)
    RelativeLayout middleRelativeLayout;
    @BindView(R.id.complate_time)
    RadioButton complateTime;
    @BindView(R.id.down)
    RadioButton down;
    @BindView(R.id.up_and_down)
    RadioButton upAndDown;
    @BindView(R.id.up)
    RadioButton up;

    /**
     * Created once in initView around pickView and reused for every tab. It is shown through
     * initPickPopuWindow and hidden through setPickDimss or setPickDimssAndShow.
     */
    private CustomPopupWindow cBPickPopuWindow;
    private View pickView, popView;
    @BindView(R.id.cb_bottom)
    RelativeLayout bottom;

    private Context mContext;
    private Intent mIntent;
    /**
     * deviceCode starts from the intent extra and is replaced when another device is picked. It
     * goes into every request and filters the EventBus status messages. coolTag is "1" or "0" from
     * the cold switch, and data2 is the phone-and-token JSON built in setUserInfo.
     */
    private String deviceCode, deviceName, link, deviceStatue,
            errorStatue, coolTag, token, data2, priority, phone;

    private RelativeLayout custemLinearLayout, fastLinearLayout, comPlateTimeLayout;
    private LinearLayout linearLayout;
    private RecyclerView popRecyclerView;
    /**
     * Toggle counters for the tabs and the device list. They rest at 1, each click increments one,
     * and an even value means "open". Opening one tab resets the others to 1, so their next click
     * also gives an even value. Example: mUp 1→2 opens the upper tab, 2→3 closes it, and a later
     * 3→4 opens it again. pickCode is 1 while the settings popup has been shown and 0 after it is
     * dismissed.
     */
    private int mT = 1, mUp = 1, mDown = 1, mAll = 1, mDevice = 1, pickCode = 0;

    private RadioButton custemRadioButton, fastRadfioButton;

    /**
     * Pending per-layer values sent by getAppData. They are filled by the wheel listeners or
     * copied from the label text in setUp and setDown, and deletInfo clears them to "".
     */
    private String upTemperature,downTemperature,upWeight,downWeight;
    private String minuteDown,minuteUp;
    private LoopView temperatureLoopView, timeLoopView, kindsLoopView, weightLoopView, dayLoopView, hourLoopView, minuteLoopView;

    /**
     * daySelect starts at "立即开始", which setNowCookDate and the begin-cook button treat as an
     * immediate start. cookType is the command code in the request: the click handlers set "0",
     * "1", "2" or "6", and the dialog's check box can set "1".
     */
    private String temperSelect, timeSelect, weightSelect, daySelect = "立即开始",
        hourSelect, minuteSelect, appointTime, cookType = "1",upType, downType, appData;
    private TextView complateTimeTitle, custemText, fastText;
    private LinearLayout pickTitleLayout;
    private List<String> temperatureList;
    private List<String> timeList;
    private List<String> kindsList;
    private List<String> weightList;
    /**
     * modelSelect holds the upper layer's mode and modelSelectDown the lower layer's. getCookType
     * sets them to "1" when the custom radio is tapped and "2" when the fast radio is tapped.
     */
    private String modelSelect = "1", modelSelectUp, modelSelectDown = "1";
    private List<String> daysList, hourList, minuteList;
    private String kindsSelectUp, kindsSelectDown;

    private LoadingDailog loading;
    private LoadingDailog.Builder loadDialog;
    private String collectmenu;
    @BindView(R.id.pause_stop)
    RelativeLayout pauseStop;

    @BindView(R.id.circle_progress)
    CircleProgressBar circleProgress;
    @BindView(R.id.device_statue)
    TextView deviceStatueText;
    /**
     * Starts as an empty bean in setUserInfo and is replaced by the data of each successful device
     * info response.
     */
    private CBDeviceInfo.DataBean deviceInfoBean;
    @BindView(R.id.cook_statue_image)
    ImageView cookStatueImage;
    @BindView(R.id.circle_line)
    ImageView circleLine;
    @BindView(R.id.pasue_work)
    Button pasueWork;
    @BindView(R.id.begin_cook)
    Button beginCook;
    @BindView(R.id.cancle_woke)
    Button cancleWoke;
    @BindView(R.id.cold_switch)
    ToggleButton coldSwitch;
    @BindView(R.id.circle_complate_time)
    TextView circleComplateTime;
    @BindView(R.id.circle_up_delete)
    ImageView circleUpDelete;
    @BindView(R.id.circle_down_delete)
    ImageView circleDownDelete;
    @BindView(R.id.circle_up_first_info)
    TextView circleUpFirstInfo;
    @BindView(R.id.circle_up_second_info)
    TextView circleUpSecondInfo;
    @BindView(R.id.circle_down_first_info)
    TextView circleDownFirstInfo;
    @BindView(R.id.circle_down_second_info)
    TextView circleDownSecondInfo;
    @BindView(R.id.up_icon)
    ImageView upIcon;
    @BindView(R.id.down_icon)
    ImageView downIcon;
    @BindView(R.id.delete_up_icon)
    ImageView deleteUpIcon;
    @BindView(R.id.delete_down_icon)
    ImageView deleteDownIcon;
    @BindView(R.id.up_layout)
    LinearLayout upLayout;
    @BindView(R.id.down_layout)
    LinearLayout downLayout;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.detail_error)
    TextView detailError;
    @BindView(R.id.call_help)
    TextView callHelp;
    @BindView(R.id.up_first_info)
    TextView upFirstInfo;
    @BindView(R.id.up_second_info)
    TextView upSecondInfo;
    @BindView(R.id.down_first_info)
    TextView downFirstInfo;
    @BindView(R.id.down_second_info)
    TextView downSecondInfo;
    @BindView(R.id.cool_layout_tip)
    RelativeLayout coolLayoutTip;

    private String leftPause;
    @BindView(R.id.circle_none_statue)
    TextView circleNoneText;

    /**
     * Rebuilt by every getAppData call and by deletInfo.
     */
    private CaibaoAppData caiBaoAppData;

    /**
     * Matches the request started for CBMoreActivity in onViewClicked; onActivityResult checks it.
     */
    private int REQUEST_CODE = 100;

    /**
     * Saved wheel positions, restored by setCurentPosition. upCusF/downCusF/allCusF hold the time
     * wheel and upCusS/downCusS/allCusS the temperature wheel in custom mode. upFF/downFF/allFF
     * hold the kinds wheel and upFS/downFS/allFS the weight wheel in fast mode.
     */
    private int upCusF, upCusS, downCusF, downCusS, allCusF, allCusS, upFF, upFS, downFF, downFS, allFF, allFS;

    /**
     * Remember for each tab whether the custom (true) or fast (false) radio was last chosen.
     * setIsCustom writes them and setCheck reapplies them when a tab opens.
     */
    private boolean upCustom = true, downCustom = true, allCustom = true;

    private List<CollectionManageBean.DataBean.MenuListBean> list;

    /**
     * Sticky subscription on the main thread. The device id is the text after the first "&", so
     * "DICOOK_GET_STATUS&ABC" gives "ABC" and reloads only when that matches deviceCode.
     * Registration happens before setUserInfo, so a sticky event delivered during registration
     * finds deviceCode still null, equals returns false, and the event is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg event) {

        String msg = event.getMsg();
        if (msg.contains("DICOOK_GET_STATUS")) {
            String sub = msg.substring(msg.indexOf("&") + 1);
            if (sub.equals(deviceCode)) {
                getDeviceInfo();
            }
        }

    }

    /**
     * The order of calls matters. The loading dialog must exist before getDeviceInfo shows it.
     * initView must inflate the popup views before initListener and initLoopViewDatas use them.
     * getDeviceInfo runs last because it needs phone, deviceCode, data2 and the wheel lists that
     * getIndex searches.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cbcook);
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);

        EventBus.getDefault().register(this);//Eventbus回调

        setStatue();
        setLoading();
        setUserInfo();
        initView();
        initListener();
        initLoopViewDatas();
        getDeviceInfo();


    }

    /**
     * One cancelable loading dialog, created here and reused by every getDeviceInfo call.
     */
    private void setLoading() {

        loadDialog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true);
        loading = loadDialog.create();
    }

    /**
     * Reads deviceCode, deviceName and priority from the launching intent and the token from
     * shared preferences. It serializes phone plus token into data2, which accompanies the device
     * info request.
     */
    private void setUserInfo() {
        deviceInfoBean = new CBDeviceInfo.DataBean();
        mContext = getApplicationContext();
        phone = HelpUtils.getPhoneNumber(getApplicationContext());
        mIntent = getIntent();
        deviceCode = mIntent.getStringExtra("deviceCode");
        deviceName = mIntent.getStringExtra("deviceName");
        priority = mIntent.getStringExtra("priority");
        deviceNameRadio.setText(deviceName);
        token = SharePreUtil.GetShareString(this, "token");

        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setPhone(phone);
        userInfoBean.setToken(token);
        data2 = new Gson().toJson(userInfoBean);
    }

    /**
     * Inflates the settings layout once without a parent, collects its wheels and panels, and
     * wraps it in a popup whose height is the y515 dimension. The custom radio starts checked, so
     * fastText begins in the unselected colour. It also sets up the device list popup's recycler
     * and the adapter callback.
     */
    private void initView() {
        pickView = LayoutInflater.from(this).inflate(R.layout.cb_main_show_popu, null);
        linearLayout = pickView.findViewById(R.id.linear_layout);
        custemRadioButton = pickView.findViewById(R.id.custem_radio);
        fastRadfioButton = pickView.findViewById(R.id.fast_radio);
        temperatureLoopView = pickView.findViewById(R.id.temperature_pick);
        timeLoopView = pickView.findViewById(R.id.time_pick);
        kindsLoopView = pickView.findViewById(R.id.kinds_pick);
        weightLoopView = pickView.findViewById(R.id.weight_pick);
        dayLoopView = pickView.findViewById(R.id.day_pick);
        hourLoopView = pickView.findViewById(R.id.hour_pick);
        minuteLoopView = pickView.findViewById(R.id.minute_pick);
        custemText = pickView.findViewById(R.id.custem_text);
        fastText = pickView.findViewById(R.id.fast_text);
        fastText.setTextColor(Color.parseColor(bg));
        complateTimeTitle = pickView.findViewById(R.id.complate_time_title);
        pickTitleLayout = pickView.findViewById(R.id.linear_layout_custem_fast);
        custemLinearLayout = pickView.findViewById(R.id.custem_linear_layout);
        fastLinearLayout = pickView.findViewById(R.id.fast_linear_layout);
        comPlateTimeLayout = pickView.findViewById(R.id.complate_time_linear_layout);
        custemRadioButton.setChecked(true);

        cBPickPopuWindow = new CustomPopupWindow(pickView, ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.y515));



        //设备列表弹窗
        popView = LayoutInflater.from(this).inflate(R.layout.cb_main_device_list_popu, null);
        popRecyclerView = popView.findViewById(R.id.device_list_recycler);
        cbDeviceListAdapter = new CbDeviceListAdapter(this);
        popRecyclerView.setAdapter(cbDeviceListAdapter);
        popRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // Applies one shared line height to all seven wheels.
        HelpUtils.setLineHeight(timeLoopView, temperatureLoopView, kindsLoopView, weightLoopView, dayLoopView, hourLoopView, minuteLoopView);

        cbDeviceListAdapter.setOnDeviceItemClickListener(this);
    }


    /**
     * Fills each wheel from its HelpUtils list, turns off wrap-around and attaches its listener.
     * The lists are kept in fields because listeners, setCurentPosition and getIndex look items up
     * by index. setNowCookDate runs last so that, with the default immediate start, the hour and
     * minute wheels show only the current time.
     */
    private void initLoopViewDatas() {

        //温度滚轮
        temperatureList = HelpUtils.setTemperatureList();
        temperatureLoopView.setItems(temperatureList);
        temperatureLoopView.setNotLoop();
        temperatureLoopView.setListener(new TemperatureLoopListener());

        //烹饪时间
        timeList = HelpUtils.setTimeList();
        timeLoopView.setItems(timeList);
        timeLoopView.setNotLoop();
        timeLoopView.setListener(new TimeLoopListener());

        //熟品种类
        kindsList = HelpUtils.setKindsList();
        kindsLoopView.setItems(kindsList);
        kindsLoopView.setNotLoop();
        kindsLoopView.setListener(new KindsLoopListener());

        //熟品重量
        weightList = HelpUtils.setWeightList();
        weightLoopView.setItems(weightList);
        weightLoopView.setNotLoop();
        weightLoopView.setListener(new WeightLoopListener());

        //设置日期
        daysList = HelpUtils.setDaysList();
        dayLoopView.setItems(daysList);
        dayLoopView.setNotLoop();
        dayLoopView.setListener(new DayLoopListener());

        //设置当天时间
        hourList = HelpUtils.setHourList();
        hourLoopView.setItems(hourList);
        hourLoopView.setNotLoop();
        hourLoopView.setListener(new HourLoopListener());

        //设置当前分钟
        minuteList = HelpUtils.setMinuteList();
        minuteLoopView.setItems(minuteList);
        minuteLoopView.setNotLoop();
        minuteLoopView.setListener(new MinuteLoopListener());
        setNowCookDate();
    }

    //设置PopupWindow
    public void initPickPopuWindow() {
        // Outside touches do not close this popup; it is closed only through setPickDimss or
        // setPickDimssAndShow.
        cBPickPopuWindow.setOutsideTouchable(false);
        cBPickPopuWindow.setAnimationStyle(R.style.MyDialogStyle);
        pickCode=1;
        if (!cBPickPopuWindow.isShowing()) {
            // pickView can still be attached to a parent from an earlier showing, and a view
            // cannot be added twice, so it is detached before the popup shows it again.
            ViewGroup parent = (ViewGroup) pickView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            pickCode=1;
            cBPickPopuWindow.showAsPullUp(bottom, 0, 0);
        }
        // Each time the popup closes, the label text below the ring is copied into the ring
        // labels, so the ring shows the last picked values.
        cBPickPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                HelpUtils.setDimissAnim(showLinearLayout);
                circleUpFirstInfo.setText(upFirstInfo.getText());
                circleUpSecondInfo.setText(upSecondInfo.getText());
                circleDownFirstInfo.setText(downFirstInfo.getText());
                circleDownSecondInfo.setText(downSecondInfo.getText());
    HelpUtils.setImageVisable(circleUpDelete,circleDownDelete,circleLine,circleUpFirstInfo,circleUpSecondInfo,circleDownFirstInfo,circleDownSecondInfo,circleNoneText,deviceStatueText);
            }
        });//PopupWindow消失时把选择的信息同步到圆环显示
    }

    //设备列表
    private void initListPopu() {
        // A new popup is made on each open. It is not focusable and is placed under the device
        // name by PopShowAsDropUtils.
        deviceListPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        deviceListPop.setOutsideTouchable(true);
        PopShowAsDropUtils.setAsDropShow(deviceNameRadio, deviceListPop);
        deviceListPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//加上这句才可以自动消失
        deviceListPop.setOutsideTouchable(true);
        // Closing the list by any route resets mDevice to 1, so the next tap on the device name
        // (1→2) opens it again.
        deviceListPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                deviceNameRadio.setChecked(false);
                mDevice = 1;
            }
        });
    }

    private void initListener() {
        custemRadioButton.setOnClickListener(this);
        fastRadfioButton.setOnClickListener(this);
    }

    //使支持沉浸状态栏
    private void setStatue() {
        // Enables the translucent status bar for this activity.
        SetImmearBar.initTranslucentStatus(this);
    }

    /**
     * white colours the text of the selected custom/fast option and bg the unselected one.
     */
    private String white = "#ffffff", bg = "#40c8c4";

    /**
     * Used when a layer tab opens. It hides the appointment title, shows the custom/fast header
     * and shows only the panel of whichever radio is checked.
     */
    public void setTabChoice() {
        complateTimeTitle.setVisibility(View.INVISIBLE);
        pickTitleLayout.setVisibility(View.VISIBLE);
        if (custemRadioButton.isChecked()) {
            custemLinearLayout.setVisibility(View.VISIBLE);
            fastLinearLayout.setVisibility(View.INVISIBLE);
        } else if (fastRadfioButton.isChecked()) {
            fastLinearLayout.setVisibility(View.VISIBLE);
            custemLinearLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Used by the time tab. It swaps the custom/fast header for the appointment title.
     */
    public void setComplateTimeTitle() {
        complateTimeTitle.setVisibility(View.VISIBLE);
        pickTitleLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Single ButterKnife handler for the listed views, dispatched by view id.
     */
    @OnClick({R.id.back_image, R.id.cb_device_list, R.id.begin_cook, R.id.more_image, R.id.down, R.id.pasue_work, R.id.cancle_woke,
            R.id.delete_down_icon, R.id.delete_up_icon,
            R.id.up, R.id.circle_up_delete, R.id.circle_down_delete, R.id.up_and_down,
            R.id.complate_time, R.id.cold_switch, R.id.call_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //首页
            case R.id.back_image:
                // Posts a sticky "201" event before finishing.
                EventBus.getDefault().postSticky(new EventMsg("201"));
                this.finish();
                break;
            //设备列表
            case R.id.cb_device_list:
                setCbDeviceList();
                break;
            //更多
            case R.id.more_image:
                Intent intent = new Intent(this, CBMoreActivity.class);
                intent.putExtra("deviceName", deviceName);
                intent.putExtra("deviceCode", deviceCode);
                intent.putExtra("priority", priority);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            //左暂停 右继续
            case R.id.pasue_work:
                // The label on this button decides the command: "立即开始" or "继续烹饪" gives cookType
                // "1", and any other label gives "6". The labels are set by HelpUtils.deviceSatue
                // in setDeviceInfo.
                setPickDimss();
                leftPause = pasueWork.getText().toString();
                if ("立即开始".equals(leftPause) || "继续烹饪".equals(leftPause)) {
                    cookType = "1";
                } else {
                    cookType = "6";
                }
                getAppData();
                break;
            //取消预约 预约
            case R.id.cancle_woke:
                // cookType is set to "0" before branching. When the label is "取消预约" a confirmation
                // dialog opens first; otherwise the command is sent at once.
                setPickDimss();
                cookType = "0";
                if ("取消预约".equals(cancleWoke.getText())) {
                    setDialog("确认取消预约", "取消预约", "继续预约", "取消后进入冷藏模式");
                } else {
                    getAppData();
                }
                break;
            //删除上层
            case R.id.circle_up_delete:
                // NetUtils.setDeleteUpDown updates the ring views for that layer using deviceCode.
                // deletInfo then clears the local pending values, so the next send carries that
                // layer empty.
                NetUtils.setDeleteUpDown(circleUpDelete, circleDownDelete, circleLine, circleUpFirstInfo, circleUpSecondInfo, circleDownFirstInfo, circleDownSecondInfo, "up", deviceCode,circleNoneText,deviceStatueText);
                deletInfo(true);
                break;
            //删除底层
            case R.id.circle_down_delete:
                NetUtils.setDeleteUpDown(circleUpDelete, circleDownDelete, circleLine, circleUpFirstInfo, circleUpSecondInfo, circleDownFirstInfo, circleDownSecondInfo, "down", deviceCode,circleNoneText,deviceStatueText);
                deletInfo(false);
                break;
            //点击下层
            case R.id.down:
                setDown();
                break;
            //点击全部
            case R.id.up_and_down:
                setmAll();
                break;
            //点击时间
            case R.id.complate_time:
                setTime();
                break;
            //点击上层
            case R.id.up:
                setUp();
                break;
            case R.id.cold_switch:
                // The switch's new checked state becomes coolTag ("1" on, "0" off). The request
                // carries phone, deviceCode and coolTag plus CommonUtils.getData2, and
                // coolLayoutTip is handed to NetUtils.setCool.
                if (coldSwitch.isChecked()) {
                    coolTag = "1";
                } else {
                    coolTag = "0";
                }
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setPhone(phone);
                userInfoBean.setDeviceCode(deviceCode);
                userInfoBean.setCoolTag(coolTag);
                NetUtils.setCool(DicookUrl.cbSetCool(new Gson().toJson(userInfoBean), CommonUtils.getData2(this)), getApplicationContext(), coolLayoutTip);
                break;
            //立即开始 烹饪中 取消保温
            case R.id.begin_cook:
                // The "取消保温" label opens a confirmation with cookType "0", and the inner break
                // skips the immediate send. Otherwise daySelect chooses the command: "立即开始" sends
                // "1" and any picked date sends "2".
                setPickDimss();
                if ("取消保温".equals(beginCook.getText())) {
                    cookType = "0";
                    setDialog("确认取消保温", "取消保温", "继续保温", "取消后进入冷藏模式");
                    break;
                } else if ("立即开始".equals(daySelect)) {
                    cookType = "1";
                } else {
                    cookType = "2";
                }
                getAppData();
                break;

            case R.id.call_help:
                //拨打电话
                HelpUtils.callPhone(this);
                break;
            case R.id.delete_up_icon:
                //删除上层
                NetUtils.setDeleteUpDown(circleUpDelete, circleDownDelete, circleLine, circleUpFirstInfo, circleUpSecondInfo, circleDownFirstInfo, circleDownSecondInfo, "up", deviceCode, circleNoneText, deviceStatueText);
                deletInfo(true);
                break;
            case R.id.delete_down_icon:
                //删除底层
                NetUtils.setDeleteUpDown(circleUpDelete, circleDownDelete, circleLine, circleUpFirstInfo, circleUpSecondInfo, circleDownFirstInfo, circleDownSecondInfo, "down", deviceCode, circleNoneText, deviceStatueText);
                deletInfo(false);
                break;
        }
    }

    /**
     * Uses mDevice parity as a toggle. On even, it checks the radio, loads the device list into
     * the adapter and builds the popup. On odd, it closes the popup. The settings popup is closed
     * first so the two never show together.
     */
    public void setCbDeviceList(){
        setPickDimss();
        mDevice++;
        if (mDevice % 2 == 0) {
            deviceNameRadio.setChecked(true);
            NetUtils.getCBDeviceList(phone, cbDeviceListAdapter, deviceNameRadio, mContext);
            initListPopu();
        } else {
            deviceNameRadio.setChecked(false);
            if(deviceListPop != null){
                deviceListPop.dismiss();
            }
        }
    }

    //点击上层响应事件
    public void setUp() {
        // Toggles the upper tab by parity, then shows or hides the popup. While the popup is
        // closed, the current label text is copied into the pending upper values: temperature and
        // minutes in custom mode, weight in fast mode. This way a send without wheel changes still
        // carries what is displayed. setCheck then restores the tab's mode and setCurentPosition
        // scrolls the wheels to the saved indexes.
        mUp++;
        if (mUp % 2 == 0) {
            mDown = 1;
            mAll = 1;
            mT = 1;
            up.setChecked(true);
            down.setChecked(false);
            complateTime.setChecked(false);
            upAndDown.setChecked(false);
            setTabChoice();
        } else {
            up.setChecked(false);
        }
        setPickDimssAndShow(up);
        HelpUtils.setPickImageVisable(up, down, upAndDown, complateTime, upIcon, downIcon, deleteUpIcon, deleteDownIcon, upLayout, downLayout);
        if (custemRadioButton.isChecked()) {
            upTemperature = HelpUtils.getInfo(upFirstInfo);
            minuteUp = HelpUtils.minute(upSecondInfo);
        } else {
            upWeight = HelpUtils.getInfo(upSecondInfo);
        }

        setCheck();
        setCurentPosition();
    }

    //点击下层PopupWindow响应事件
    public void setDown() {
        // Mirror of setUp for the lower layer. The odd branch also sets mDown back to 1.
        mDown++;
        if (mDown % 2 == 0) {
            mUp = 1;
            mAll = 1;
            mT = 1;
            down.setChecked(true);
            up.setChecked(false);
            complateTime.setChecked(false);
            upAndDown.setChecked(false);
            setTabChoice();
        } else {
            down.setChecked(false);
            mDown = 1;
        }
        setPickDimssAndShow(down);
        HelpUtils.setPickImageVisable(up, down, upAndDown, complateTime, upIcon, downIcon, deleteUpIcon, deleteDownIcon, upLayout, downLayout);
        if (custemRadioButton.isChecked()) {
            downTemperature = HelpUtils.getInfo(downFirstInfo);
            minuteDown = HelpUtils.minute(downSecondInfo);
        } else {
            downWeight = HelpUtils.getInfo(downSecondInfo);
        }
        setCheck();
        setCurentPosition();
    }

    //点击全部PopupWindow响应事件
    public void setmAll() {
        // Toggles the both-layers tab like setUp, but copies no label text into pending values.
        // Values here come only from the wheel listeners, which write both layers while this tab
        // is checked.
        mAll++;
        if (mAll % 2 == 0) {
            mUp = 1;
            mDown = 1;
            mT = 1;
            upAndDown.setChecked(true);
            up.setChecked(false);
            down.setChecked(false);
            complateTime.setChecked(false);
            setTabChoice();
        } else {
            upAndDown.setChecked(false);
        }
        setPickDimssAndShow(upAndDown);
        HelpUtils.setPickImageVisable(up, down, upAndDown, complateTime, upIcon, downIcon, deleteUpIcon, deleteDownIcon, upLayout, downLayout);

        setCheck();
        setCurentPosition();
    }

    //点击预约时间PopupWindow响应事件
    public void setTime() {
        // Toggles the appointment tab. The custom and fast panels are hidden and the time panel
        // shown whatever the toggle result, and unlike the layer tabs it does not call setCheck or
        // setCurentPosition.
        mT++;
        if (mT % 2 == 0) {
            mUp = 1;
            mAll = 1;
            mDown = 1;
            complateTime.setChecked(true);
            up.setChecked(false);
            down.setChecked(false);
            upAndDown.setChecked(false);
            setComplateTimeTitle();
        } else {
            complateTime.setChecked(false);
        }
        setPickDimssAndShow(complateTime);
        comPlateTimeLayout.setVisibility(View.VISIBLE);
        fastLinearLayout.setVisibility(View.INVISIBLE);
        custemLinearLayout.setVisibility(View.INVISIBLE);
        HelpUtils.setPickImageVisable(up, down, upAndDown, complateTime, upIcon, downIcon, deleteUpIcon, deleteDownIcon, upLayout, downLayout);
    }


    // 点击显示POPUPWINDOW
    public void setPickDimssAndShow(RadioButton rb) {
        // Three cases. If the popup is showing and the tapped tab just became unchecked, it is
        // closed. If the popup has been dismissed (pickCode 0), it is shown. If another tab is
        // already open (pickCode 1) and this one became checked, neither branch runs. Example:
        // upper tab open, then tap lower; the lower tab is checked and pickCode is 1, so the popup
        // stays up and setTabChoice swaps its content.
        if (cBPickPopuWindow != null) {
            if (cBPickPopuWindow.isShowing() && !rb.isChecked()) {
                cBPickPopuWindow.dismiss();
                HelpUtils.setDimissAnim(showLinearLayout);
                pickCode = 0;
                middleRelativeLayout.setVisibility(View.VISIBLE);
            } else if(pickCode == 0){
                initPickPopuWindow();
                middleRelativeLayout.setVisibility(View.INVISIBLE);
                showLinearLayout.setVisibility(View.VISIBLE);
                HelpUtils.setAnim(showLinearLayout);
            }
        }
    }

    //取消选择POPUPWINDOW
    public void setPickDimss() {
        // Closes the settings popup if shown, then unchecks every tab and resets all four counters
        // to 1. Actions that send commands or open the device list call this first.
        if (cBPickPopuWindow != null && cBPickPopuWindow.isShowing()) {
            cBPickPopuWindow.dismiss();
            pickCode = 0;
            middleRelativeLayout.setVisibility(View.VISIBLE);
        }
        up.setChecked(false);
        down.setChecked(false);
        complateTime.setChecked(false);
        upAndDown.setChecked(false);
        mDown = 1;
        mAll = 1;
        mT = 1;
        mUp = 1;
    }


    /**
     * The two radios are unchecked by hand, so checking one unchecks the other. The chosen mode is
     * written through getCookType ("1" custom, "2" fast) for the checked tab. setCurentPosition
     * reloads that mode's saved positions, and setIsCustom records the mode for that tab.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custem_radio:
                if (custemRadioButton.isChecked()) {
                    fastRadfioButton.setChecked(false);
                    custemText.setTextColor(Color.parseColor(white));
                    fastText.setTextColor(Color.parseColor(bg));
                    fastLinearLayout.setVisibility(View.INVISIBLE);
                    custemLinearLayout.setVisibility(View.VISIBLE);
                    comPlateTimeLayout.setVisibility(View.INVISIBLE);
                    getCookType("1");
                }
                setCurentPosition();
                setIsCustom();
                break;
            case R.id.fast_radio:
                if (fastRadfioButton.isChecked()) {
                    custemRadioButton.setChecked(false);
                    fastText.setTextColor(Color.parseColor(white));
                    custemText.setTextColor(Color.parseColor(bg));
                    fastLinearLayout.setVisibility(View.VISIBLE);
                    custemLinearLayout.setVisibility(View.INVISIBLE);
                    comPlateTimeLayout.setVisibility(View.INVISIBLE);
                    getCookType("2");
                }
                setCurentPosition();
                setIsCustom();
                break;
        }

    }

    /**
     * cookType must be set by the caller before this is shown. A callback with confirm true only
     * closes the dialog, and confirm false sends getAppData with the current cookType. If the
     * dialog reports its check box as checked, cookType becomes "1" first, so the later send uses
     * "1" instead of the caller's "0".
     */
    public void setDialog(String title, String negative, String positive, String message) {
        final MakeSureDialog dialog = new MakeSureDialog(CBCookActivity.this, R.style.dialog, message,
                new MakeSureDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                        } else {
                            getAppData();
                        }
                    }

                    @Override
                    public void onCheckBox(boolean isCheck) {
                        if (isCheck) {
                            cookType = "1";
                        }
                    }
                });
        dialog.setTitle(title).setNegativeButton(negative)
                .setPositiveButton(positive).show();
    }

    /**
     * Switches this screen to the picked device, stores its code under "CBDeviceCode" in shared
     * preferences, closes the list and reloads the state for the new code.
     */
    @Override
    public void setOnDeviceClickListener(String deviceCode, String deviceName) {
        deviceNameRadio.setText(deviceName);
        this.deviceCode = deviceCode;
        this.deviceName = deviceName;
        SharePreUtil.SetShareString(mContext, "CBDeviceCode", deviceCode);
        if (deviceListPop != null) {
            deviceListPop.dismiss();
        }
        getDeviceInfo();
    }

    /**
     * Opens IntoThrActivity when the list's add-device entry is tapped.
     */
    @Override
    public void setOnAddDeviceClickListener() {
        startActivity(new Intent(this, IntoThrActivity.class));
    }


    //设置当前时间和分钟 初始化 点击'选定日期时'
    public void setNowCookDate() {
        // With "立即开始", the hour and minute wheels each hold one item, the current hour and minute,
        // and cookType is "1". For a picked date, the full lists are rebuilt, appointTime is
        // recomputed, and the wheels are positioned at the indexes HelpUtils.getIndex returns for
        // 1 and 2.
        if (daySelect.equals("立即开始")) {
            hourList.clear();
            hourList.add("" + DateUtils.getHour());
            hourLoopView.setItems(hourList);

            minuteList.clear();
            minuteList.add("" + DateUtils.getMinute());
            minuteLoopView.setItems(minuteList);
            cookType = "1";
        } else {
            cookType = "2";
            hourList.clear();
            // The list fields are replaced with new lists here. The hour and minute listeners read
            // these fields, so they index into the lists that are now on screen.
            hourList = HelpUtils.setHourList();
            hourLoopView.setItems(hourList);
            minuteList.clear();
            minuteList = HelpUtils.setMinuteList();
            minuteLoopView.setItems(minuteList);
            appointTime = DateUtils.setAppointTime(daySelect, hourSelect, minuteSelect);
            hourLoopView.setCurrentPosition(HelpUtils.getIndex(hourList, 1));
            minuteLoopView.setCurrentPosition(HelpUtils.getIndex(minuteList, 2));
        }
    }

    //得到传送给服务器的数据
    public void getAppData() {

        // Takes a snapshot of the pending fields at the moment of the call, serializes it with
        // Gson and hands the JSON to NetUtils.startCook with this activity. By Gson's default,
        // fields never set stay null and are left out of the JSON, whereas a layer cleared by
        // deletInfo is sent with empty strings.
        caiBaoAppData = new CaibaoAppData();
        caiBaoAppData.setCooktemperatureUp(upTemperature);
        caiBaoAppData.setCooktemperatureDown(downTemperature);
        caiBaoAppData.setFoodweightUp(upWeight);
        caiBaoAppData.setFoodweightDown(downWeight);
        caiBaoAppData.setCookTimeDown(minuteDown);
        caiBaoAppData.setCookTimeUp(minuteUp);
        caiBaoAppData.setPhone(phone);
        caiBaoAppData.setDeviceCode(deviceCode);
        caiBaoAppData.setAppointTime(appointTime);
        caiBaoAppData.setCookType(cookType);
        caiBaoAppData.setModelSelect(modelSelect);
        caiBaoAppData.setModelSelectDown(modelSelectDown);
        caiBaoAppData.setFoodtypeUp(upType);
        caiBaoAppData.setFoodtypeDown(downType);
        appData = new Gson().toJson(caiBaoAppData).toString();
        Log.d("SSSSSSSSS", "getAppData:  appData=" + appData);
        NetUtils.startCook(appData, mContext, this);
    }


    /**
     * Routes a weight to the checked tab's layer; the both-layers tab writes both, and with no tab
     * checked nothing changes.
     */
    public void getWeightSelect(String weightSelect){
        if (up.isChecked()){
            upWeight = weightSelect;
        }
        else if(down.isChecked()){
            downWeight = weightSelect;
        }
        else if(upAndDown.isChecked()){
            upWeight = weightSelect;
            downWeight = weightSelect;
        }
    }

    /**
     * Routes a temperature to the checked tab's layer; the both-layers tab writes both, and with
     * no tab checked nothing changes.
     */
    public void getTemperature(String temperSelect){
        if (up.isChecked()){
        upTemperature = temperSelect;
        }
        else if(down.isChecked()){
            downTemperature = temperSelect;
        }
        else if(upAndDown.isChecked()){
            upTemperature = temperSelect;
            downTemperature = temperSelect;
        }
    }

    /**
     * Routes a cooking time in minutes to the checked tab's layer; the both-layers tab writes
     * both.
     */
    public void getMinute (String timeSelect){
        if (up.isChecked()){
            minuteUp = timeSelect;
        }
        else if(down.isChecked()){
            minuteDown = timeSelect;
        }
        else if (upAndDown.isChecked()){
            minuteUp = timeSelect;
            minuteDown = timeSelect;
        }
    }

    /**
     * Stores the mode ("1" or "2" from onClick) for the checked tab's layer; the both-layers tab
     * writes modelSelect and modelSelectDown.
     */
    public void getCookType(String type){
        if (up.isChecked()){
            modelSelect = type;
        }
        else if (down.isChecked()){
            modelSelectDown = type;
        }
        else if (upAndDown.isChecked()){
            modelSelect = type;
            modelSelectDown = type;
        }
    }

    //获取设备信息
    public void getDeviceInfo() {

        // Shows the loading dialog unless it is already up. The request carries phone and
        // deviceCode as JSON plus data2. Both callbacks dismiss the dialog; failure shows a toast,
        // and success stores the data and redraws through setDeviceInfo.
        if(!loading.isShowing()){
            loading.show();
        }
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setPhone(phone);
        userInfoBean.setDeviceCode(deviceCode);
        OkHttpClient.getInstance().getNet(DicookUrl.cbDeviceInfo(new Gson().toJson(userInfoBean), data2),
                new OkHttpClient.ResultCallback<CBDeviceInfo>() {
                    @Override
                    public void onFailed(Request request, IOException ex) {
                        loading.dismiss();
                        CommonUtils.showToast(CBCookActivity.this, "加载失败");
                    }

                    @Override
                    public void onSuccess(CBDeviceInfo cbDeviceInfo) {
                        loading.dismiss();
                        deviceInfoBean = cbDeviceInfo.getData();
                        setDeviceInfo();
                    }
                });
    }

    /**
     * Renders the device state. HelpUtils.deviceSatue runs twice with the same arguments, giving
     * the same status text for deviceStatueText and circleNoneText, and it receives the buttons
     * and error views to update. The ring labels show remaining time (getCooktimeRemainUp/Down),
     * while the labels below show the set time (getCooktimeUp/Down). setClikAble then sets which
     * controls respond, and getIndex aligns the saved wheel positions with the server values.
     */
    public void setDeviceInfo() {

        deviceStatue = deviceInfoBean.getDevicestate();
        errorStatue = deviceInfoBean.getErrorstate();
        link = deviceInfoBean.getLink();
        //状态
        deviceStatueText.setText(HelpUtils.deviceSatue(link, deviceStatue, errorStatue, cookStatueImage, circleComplateTime, pasueWork, cancleWoke, beginCook, errorLayout, detailError, callHelp, coldSwitch));

        circleNoneText.setText(HelpUtils.deviceSatue(link, deviceStatue, errorStatue, cookStatueImage, circleComplateTime, pasueWork, cancleWoke, beginCook, errorLayout, detailError, callHelp, coldSwitch));
        //工作中显示信息
        circleUpFirstInfo.setText(HelpUtils.setTemperInfo(deviceInfoBean.getCooktemperatureUp(), deviceInfoBean.getFoodtypeUp(), deviceInfoBean.getModelSelectUp()));
        circleDownFirstInfo.setText(HelpUtils.setTemperInfo(deviceInfoBean.getCooktemperatureDown(), deviceInfoBean.getFoodtypeDown(), deviceInfoBean.getModelSelectDown()));
        circleUpSecondInfo.setText(HelpUtils.setTimeInfo(deviceInfoBean.getCooktimeRemainUp(), deviceInfoBean.getFoodweightUp(), deviceInfoBean.getModelSelectUp()));
        circleDownSecondInfo.setText(HelpUtils.setTimeInfo(deviceInfoBean.getCooktimeRemainDown(), deviceInfoBean.getFoodweightDown(), deviceInfoBean.getModelSelectDown()));

        collectmenu = deviceInfoBean.getMenuName();

        upFirstInfo.setText(HelpUtils.setTemperInfo(deviceInfoBean.getCooktemperatureUp(), deviceInfoBean.getFoodtypeUp(), deviceInfoBean.getModelSelectUp()));
        upSecondInfo.setText(HelpUtils.setTimeInfo(deviceInfoBean.getCooktimeUp(), deviceInfoBean.getFoodweightUp(), deviceInfoBean.getModelSelectUp()));
        downFirstInfo.setText(HelpUtils.setTemperInfo(deviceInfoBean.getCooktemperatureDown(), deviceInfoBean.getFoodtypeDown(), deviceInfoBean.getModelSelectDown()));
        downSecondInfo.setText(HelpUtils.setTimeInfo(deviceInfoBean.getCooktimeDown(), deviceInfoBean.getFoodweightDown(), deviceInfoBean.getModelSelectDown()));
        circleComplateTime.setText(HelpUtils.setComplateTime(deviceInfoBean.getFinishedTime()));

        HelpUtils.setClikAble(link, deviceStatue, errorStatue, up, down, upAndDown, complateTime,beginCook,pauseStop,coldSwitch,circleUpDelete, circleDownDelete,CBCookActivity.this);

        getIndex(deviceInfoBean);
    }

    /**
     * Only acts in fast mode. It maps the kinds label through HelpUtils.getKindsType into upType,
     * downType or both, according to the checked tab.
     */
    public void setKindType(String kinds){
        if(fastRadfioButton.isChecked()){
            if (up.isChecked()){
            upType = HelpUtils.getKindsType(kinds);
            }
            else if (down.isChecked()){
                downType = HelpUtils.getKindsType(kinds);
            }
            else if (upAndDown.isChecked()){
                upType = HelpUtils.getKindsType(kinds);
                downType = HelpUtils.getKindsType(kinds);
            }
        }
    }

    //删除上下层数据
    public void deletInfo(Boolean isUp) {
        // Clears the chosen layer to "" rather than null, so the next getAppData sends that layer
        // as empty values. isUp true clears the upper layer, false the lower one; the below-ring
        // labels are blanked as well.
        caiBaoAppData = new CaibaoAppData();
        if (isUp) {

            upTemperature = "";
            upWeight = "";
            kindsSelectUp = "";
            upType = "";
            minuteUp ="";
            caiBaoAppData.setCooktemperatureUp(upTemperature);
            caiBaoAppData.setFoodweightUp(upWeight);
            caiBaoAppData.setFoodtypeUp(upType);
            upFirstInfo.setText("");
            upSecondInfo.setText("");
        } else {
            downType ="";
            downWeight= "";
            downTemperature="";
            kindsSelectDown = "";
            minuteDown ="";
            caiBaoAppData.setCooktemperatureUp(downTemperature);
            caiBaoAppData.setFoodweightUp(downWeight);
            caiBaoAppData.setFoodtypeUp(downType);
            downFirstInfo.setText("");
            downSecondInfo.setText("");
        }
    }


    //下标保存

    public void saveFirstIndex(int position){
        // Stores the first wheel's position: the time wheel in custom mode (TimeLoopListener) or
        // the kinds wheel in fast mode (KindsLoopListener). The both-layers tab stores only the
        // all index here, while saveSecondIndex also copies into the up and down indexes.
        if (up.isChecked()){
            if(custemRadioButton.isChecked()) {
                upCusF = position;
            }
            else {
                upFF = position;
            }
        }
        else if (down.isChecked()){

            if(custemRadioButton.isChecked()) {
                downCusF = position;
            }
            else {
                downFF = position;
            }
        }
        else if (upAndDown.isChecked()){

            if(custemRadioButton.isChecked()) {
                allCusF = position;
            }
            else {
                allFF = position;
            }
        }
    }

    /**
     * Stores the second wheel's position: the temperature wheel in custom mode or the weight wheel
     * in fast mode. For the both-layers tab the same index goes into the all, up and down fields.
     */
    public void saveSecondIndex(int position){

        if (up.isChecked()){
            if(custemRadioButton.isChecked()) {
                upCusS = position;
            }
            else {
                upFS = position;
            }
        }
        else if (down.isChecked()){

            if(custemRadioButton.isChecked()) {
                downCusS = position;
            }
            else {
                downFS = position;
            }
        }
        else if (upAndDown.isChecked()){

            if(custemRadioButton.isChecked()) {
                allCusS = position;
                upCusS = position;
                downCusS = position;
            }
            else {
                allFS = position;
                upFS = position;
                downFS = position;
            }
        }

    }

    //设置全部显示位置
    public void setCurentPosition() {
        // Scrolls the two visible wheels to the saved indexes for the checked tab and mode, and
        // rewrites the labels with units. Example: upCusF = 3 gives timeList.get(3) + "分钟" in
        // upSecondInfo. Each index must lie within its list, or get throws.
        if (up.isChecked()) {
            if(custemRadioButton.isChecked()) {
                timeLoopView.setCurrentPosition(upCusF);
                temperatureLoopView.setCurrentPosition(upCusS);
                upSecondInfo.setText(timeList.get(upCusF) + "分钟");
                upFirstInfo.setText(temperatureList.get(upCusS) + "℃");
            }
            else {
                kindsLoopView.setCurrentPosition(upFF);
                weightLoopView.setCurrentPosition(upFS);
                upFirstInfo.setText(kindsList.get(upFF));
                upSecondInfo.setText(weightList.get(upFS) + "g");
            }
        } else if (down.isChecked()) {
            if(custemRadioButton.isChecked()) {
                timeLoopView.setCurrentPosition(downCusF);
                temperatureLoopView.setCurrentPosition(downCusS);
                downSecondInfo.setText(timeList.get(downCusF) + "分钟");
                downFirstInfo.setText(temperatureList.get(downCusS) + "℃");
            }
            else {
                kindsLoopView.setCurrentPosition(downFF);
                weightLoopView.setCurrentPosition(downFS);
                downFirstInfo.setText(kindsList.get(downFF));
                downSecondInfo.setText(weightList.get(downFS) + "g");
            }
        } else if (upAndDown.isChecked()) {
            if(custemRadioButton.isChecked()) {
                timeLoopView.setCurrentPosition(allCusF);
                temperatureLoopView.setCurrentPosition(allCusS);
                upSecondInfo.setText(timeList.get(allCusF) + "分钟");
                upFirstInfo.setText(temperatureList.get(allCusS) + "℃");
                downSecondInfo.setText(timeList.get(allCusF) + "分钟");
                downFirstInfo.setText(temperatureList.get(allCusS) + "℃");
            }
            else {
                kindsLoopView.setCurrentPosition(allFF);
                weightLoopView.setCurrentPosition(allFS);
                upFirstInfo.setText(kindsList.get(allFF));
                upSecondInfo.setText(weightList.get(allFS) + "g");
                downFirstInfo.setText(kindsList.get(allFF));
                downSecondInfo.setText(weightList.get(allFS) + "g");
            }
        }

    }

    /**
     * Reapplies the remembered mode of the checked tab; with no tab checked the radios are left as
     * they are.
     */
    public void setCheck(){
        if(up.isChecked()) {
            setCustomCheck(upCustom);
        }
        else if(down.isChecked()){
        setCustomCheck(downCustom);
        }
        else if(upAndDown.isChecked()){
            setCustomCheck(allCustom);
        }
    }

    /**
     * Sets the radios, text colours and panels for one mode. true shows the custom panel and false
     * the fast panel, and the time panel is hidden in both cases.
     */
    public void setCustomCheck(Boolean custom){
        if (custom){
            custemRadioButton.setChecked(true);
            fastRadfioButton.setChecked(false);
            custemText.setTextColor(Color.parseColor(white));
            fastText.setTextColor(Color.parseColor(bg));
            fastLinearLayout.setVisibility(View.INVISIBLE);
            custemLinearLayout.setVisibility(View.VISIBLE);
            comPlateTimeLayout.setVisibility(View.INVISIBLE);
        }
        else {
            custemRadioButton.setChecked(false);
            fastRadfioButton.setChecked(true);
            fastText.setTextColor(Color.parseColor(white));
            custemText.setTextColor(Color.parseColor(bg));
            fastLinearLayout.setVisibility(View.VISIBLE);
            custemLinearLayout.setVisibility(View.INVISIBLE);
            comPlateTimeLayout.setVisibility(View.INVISIBLE);
        }
    }

//分钟
    public class MinuteLoopListener implements OnItemSelectedListener {

        /**
         * Negative indexes are ignored. A new minute recomputes appointTime with the current day
         * and hour.
         */
        @Override
        public void onItemSelected(int index) {
            if (index >= 0) {
                minuteSelect = minuteList.get(index);
                appointTime = DateUtils.setAppointTime(daySelect, hourSelect, minuteSelect);
            }
        }
    }

    //小时
    public class HourLoopListener implements OnItemSelectedListener {

        /**
         * Negative indexes are ignored. A new hour recomputes appointTime with the current day and
         * minute.
         */
        @Override
        public void onItemSelected(int index) {
            if (index >= 0) {
                hourSelect = hourList.get(index);
                appointTime = DateUtils.setAppointTime(daySelect, hourSelect, minuteSelect);
            }
        }
    }

    //选定日期
    public class DayLoopListener implements OnItemSelectedListener {

        /**
         * Changing the day rebuilds the hour and minute wheels through setNowCookDate. This
         * switches between the single current-time items and the full lists, and between cookType
         * "1" and "2".
         */
        @Override
        public void onItemSelected(int index) {
            if (index >= 0) {
                daySelect = daysList.get(index);
                setNowCookDate();
            }
        }
    }

    //熟品种类
    public class KindsLoopListener implements OnItemSelectedListener {

        /**
         * When the picked item is "收藏", the label shows collectmenu, the menu name from the last
         * device info, in place of the item text. The last argument of setSelectInfo is 1 for
         * values on the first label line (kind, temperature) and 2 for the second (time, weight),
         * matching setCurentPosition.
         */
        @Override
        public void onItemSelected(int index) {
            if (index >= 0) {
                if (kindsList != null) {
                    setKindType(kindsList.get(index));
                    if (kindsList.get(index).equals("收藏")) {
                        HelpUtils.setSelectInfo(up, down, upAndDown, upFirstInfo, upSecondInfo, downFirstInfo, downSecondInfo, collectmenu, 1);
                    } else {
                        HelpUtils.setSelectInfo(up, down, upAndDown, upFirstInfo, upSecondInfo, downFirstInfo, downSecondInfo, kindsList.get(index), 1);
                    }
                }
                saveFirstIndex(index);
            }
        }
    }

    //选择重量
    public class WeightLoopListener implements OnItemSelectedListener {

        /**
         * Records the weight for the checked layer, shows it with "克" on the second label line and
         * saves the weight wheel position.
         */
        @Override
        public void onItemSelected(int index) {
            if (index >= 0) {
                weightSelect = weightList.get(index);
                getWeightSelect(weightSelect);
                HelpUtils.setSelectInfo(up, down, upAndDown, upFirstInfo, upSecondInfo, downFirstInfo, downSecondInfo, weightSelect + "克", 2);
                saveSecondIndex(index);
            }
        }
    }

    //选择烹饪时间
    public class TimeLoopListener implements OnItemSelectedListener {

        /**
         * Records the minutes for the checked layer, shows them with "分钟" on the second label line
         * and saves the time wheel position as the first index.
         */
        @Override
        public void onItemSelected(int index) {
            if (index >= 0) {
                timeSelect = timeList.get(index);
                getMinute(timeSelect);
                HelpUtils.setSelectInfo(up, down, upAndDown, upFirstInfo, upSecondInfo, downFirstInfo, downSecondInfo, timeSelect + "分钟", 2);
                saveFirstIndex(index);
            }
        }
    }

    //温度
    public class TemperatureLoopListener implements OnItemSelectedListener {

        /**
         * Shows the temperature with "℃" on the first label line, records it for the checked layer
         * and saves the temperature wheel position as the second index.
         */
        @Override
        public void onItemSelected(int index) {
            if (index >= 0) {
                temperSelect = temperatureList.get(index);
                HelpUtils.setSelectInfo(up, down, upAndDown, upFirstInfo, upSecondInfo, downFirstInfo, downSecondInfo, temperSelect + "℃", 1);
                getTemperature(temperSelect);
                saveSecondIndex(index);
            }
        }
    }

    /**
     * Converts the server's per-layer time, temperature, food type and weight into wheel indexes
     * with HelpUtils.getTimeIndex. Food types first go through HelpUtils.getFoodType so they match
     * the kinds list. The all indexes are not touched here.
     */
    public void getIndex(CBDeviceInfo.DataBean dataBean) {
        //得到上层
        upCusF = HelpUtils.getTimeIndex(timeList, dataBean.getCooktimeUp());
        upCusS = HelpUtils.getTimeIndex(temperatureList, dataBean.getCooktemperatureUp());

        upFF = HelpUtils.getTimeIndex(kindsList, HelpUtils.getFoodType(dataBean.getFoodtypeUp()));
        upFS = HelpUtils.getTimeIndex(weightList, dataBean.getFoodweightUp());
        //得到底层
        downCusF = HelpUtils.getTimeIndex(timeList, dataBean.getCooktimeDown());
        downCusS = HelpUtils.getTimeIndex(temperatureList, dataBean.getCooktemperatureDown());

        downFF = HelpUtils.getTimeIndex(kindsList, HelpUtils.getFoodType(dataBean.getFoodtypeDown()));
        downFS = HelpUtils.getTimeIndex(weightList, dataBean.getFoodweightDown());
    }

    /**
     * Records, for the checked tab only, whether the custom radio is checked; setCheck reads these
     * flags when the tab opens again.
     */
    public void setIsCustom(){
        if (up.isChecked()){
            if(custemRadioButton.isChecked()) {
               upCustom = true;
            }
            else {upCustom = false;
            }
        }
        else if (down.isChecked()){

            if(custemRadioButton.isChecked()) {
                downCustom = true;
            }
            else {downCustom = false;}
        }
        else if (upAndDown.isChecked()){

            if(custemRadioButton.isChecked()) {
                allCustom = true;
            }
            else {allCustom = false;}
        }
    }
    /**
     * A popup still showing when the activity is destroyed would leak its window, so it is
     * dismissed here. Unregistering balances the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(cBPickPopuWindow != null && cBPickPopuWindow.isShowing()){
            cBPickPopuWindow.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Accepts only resultCode 1 for the CBMoreActivity request. A non-empty "backName" extra
     * replaces the name shown on the device name control.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE && resultCode == 1){
            String erName = data.getStringExtra("backName");
            if(!TextUtils.isEmpty(erName)){
                deviceNameRadio.setText(erName);
            }
        }
    }
}
