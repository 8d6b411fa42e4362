/*
 * Shows the live state of one cooker, chosen by the deviceCode intent extra, and sends cooking
 * commands to it over HTTP. onCreate binds the views, builds the wheel pickers and calls
 * getDeviceInfo. Each device response is copied into string fields, then applied in a fixed order:
 * setDeviceState, setErrorState, setMouthfellAndMenu and setInstantText. Four expandable panels
 * (portions, menu, texture, start time) feed labels whose text sendSelectInfo turns into protocol
 * codes, and dataMake carries the chosen start time. The label on btn_start ("已知晓" to acknowledge,
 * "确认" to confirm) and the num field drive a step-by-step warning flow before a cook request is
 * sent. EventBus messages and pull-to-refresh trigger new status fetches, and cook flags are
 * mirrored into the "cook_statue" preferences.
 */
package com.melbetix.dicooker.ui.fb;

import activity.StoreActivity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bean.EventMsg;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lidroid.xutils.HttpUtils;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DateUtils;
import com.melbetix.dicooker.help.DialogUtils;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.superdialog.SuperDialog;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.view.CircleImageView;
import com.melbetix.dicooker.view.MyToast;
import com.melbetix.dicooker.view.loopview.LoopView;
import com.melbetix.dicooker.view.loopview.OnItemSelectedListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import more.MoreActivity;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.DeviceInfo;

/**
 * Holds all screen state in fields shared between the network callbacks, the picker listeners and
 * the click handlers. Every callback here updates views directly, so each is expected to run on
 * the main thread.
 */
public class MainActivity extends AutoLayoutActivity {
	public static final String ACTION_UPDATEUI = "action.updateUI";
	/**
	 * Set to false when the device is in standby or has finished a cook; nothing shown here reads
	 * it back.
	 */
	private Boolean isWorking = false;
	// 记录点击动画
	private int s1 = 0;
	/**
	 * Click counters for the four panels; s1 is declared just above. An odd value means that panel
	 * is open. Each panel click bumps its own counter and zeroes the others, so at most one
	 * counter is odd at a time. rlContent and setPickerInVisibable reset them to 0.
	 */
	private int s2 = 0;
	private int s3 = 0;
	private int s4 = 0;
	private int s5 = 0;
	boolean cookflag = true;
	private Context mContext = null;
	private Boolean isNowCooking = false;
	/**
	 * "00" means cook now and "01" means a booked start. It is set to "01" when today or tomorrow
	 * is picked, and it is sent as appointState for every request except stop (initState "0").
	 */
	private String appointState = "00"; //默认预约中的立即开启
	/**
	 * Holds one of the three day-picker labels. The hour and minute listeners branch on it to
	 * decide which date goes into dataMake and whether the wheel snaps back to the current time.
	 */
	private String timeDayOrNow = "立即烹饪"; //开饭时间
	private int noTag = 100;
	/**
	 * Compared with the request code in onActivityResult. A reload there needs both this code and
	 * result code 10.
	 */
	private int START_CODE = 100;
	private ArrayList<DeviceInfo> mMessageList = new ArrayList<>();

	// 侧滑菜单
	private SlidingMenu menu;
	// 滚轮
	private LoopView pv_one, pv_two, pv_three, day_pv;
	private static LoopView hour_pv, minute_pv;
	// 主页面
	private TextView tv_mainname;
	private RelativeLayout llMain;
	// 异常提示
	private static RelativeLayout rl_errorState;
	private static TextView tv_errorDetail, tv_errorstate;
	/**
	 * Start time text shaped as year-month-day hour:minute:second. It is rebuilt by the day, hour
	 * and minute listeners, parsed with yyyy-MM-dd HH:mm:ss in startCooking and sent as
	 * appointTime. SimpleDateFormat parses leniently by default, so a day past the month's end
	 * rolls into the next month.
	 */
	private String dataMake;
	// 最上面的内容
	private ImageView iv_mainopen, iv_mainmore;
	private LinearLayout ll_main1;
	private LinearLayout ll_main2;
	private LinearLayout ll_main3;
	private LinearLayout ll_main4;
	private TextView tv_main1;
	private TextView tv_main2;
	private TextView tv_main3;
	private TextView tv_main41;
	private TextView tv_main42;
	private ListView lv_devicename;
	private static ImageView iv_main1, iv_main2, iv_main3, iv_main4;
	private TextView completeDays;
	// 切换
	private TranslateAnimation mShowAction;
	private TranslateAnimation mHideAction;
	private RelativeLayout pic1, pic2, pic3, pic4;
	// 轮滚
	private List<String> cookMeth, cookMouthFell, ricenum, day, hour, minit, nowHour, nowMinute;
	// 开始烹饪的状态判断
	private int num;
	private ToggleButton tb_main;
	private TextView tv_toggle;
	private TextView tv_togglehint;
	// 轮滚时间调试
	private Calendar mCalendar;
	private String devicestate;
	private String deviceName;
	private int time_day;
	/**
	 * Raw status strings copied from the latest device response. The server may send an empty
	 * string or the literal text "null" in place of a number, so the numeric copies are parsed
	 * only when neither applies.
	 */
	private String ricemun, waterremainms, personRice,
			timemakeremain, finishtime, starttime, timekeepwarmed, errorstate,
			riceremain, appointremain, time_hour, time_mini, year, month, minutes,
			milines, hours, main41, main42, timeappointremain, workmodel;
	private int days;
	private TextView the_last_time;
	private TextView complete;
	private Button btn_start, btn_stop, btn_baowen, btn_yuyue, btn_bg, stopClearBtn;
	private RelativeLayout rl_normalcooking;
	private static LinearLayout ll_normal, ll_cooking;
	private ImageView mainring;
	private CircleProgressBar timeringProgress;
	private TextView tv_cookingtimeremain, tv_cookingoktime, tv_deState, tv_waState;
	private Dialog dialog;
	private Dialog dialogIn;
	private LoadingDailog loading;
	/**
	 * Remaining cook minutes parsed from timemakeremain. showCompleteTime adds this to the current
	 * time to show when cooking ends.
	 */
	private int Time;
	/**
	 * Percentage of cook time still left, from setFinishProgress. The countdown timer draws 100
	 * minus this value.
	 */
	private int currentProgress;
	private CircleImageView lefthead;
	private TextView leftusername;
	// 左侧菜单
	private RelativeLayout rlShop;
	private RelativeLayout rlEqui;
	private RelativeLayout rlMess;
	private RelativeLayout rlFeed;
	private RelativeLayout rlAbout;
	private RelativeLayout introductionLayout;
	private SharedPreferences spInfo;
	private RelativeLayout rlContent;

	private SharedPreferences statues;
	private CircleImageView mainRedIcon;
	private RelativeLayout redicon; // 主menu红点
	private RelativeLayout leftFeedBack;
	private RelativeLayout deviceCircle;
	private SharedPreferences redIconSp;
	private SharedPreferences.Editor iconEditor;
	private SharedPreferences versionPrefs;
	private CircleImageView moreRedIcon;
	private SwipeRefreshLayout refreshLayout;
	private RelativeLayout ll_main;
	private Intent intent;
	private LoadingDailog.Builder loadDialog;
	private String phone, link;
	String initState;
	private String mouthfeel;
	private String functionmenu;
	private String deviceCode;
	private Intent mIntent;
	private long gethours;
	private String deviceType;
	//更多页面回调
	private String priority;
	private String jumpType;
	private int waterremainml;
	// 米剩余量的判断
	public static int riceremainInt;
	private int personRiceValue;
	//预约时候的小时和分钟选择
	private String hourSelect = "" + DateUtils.getHour();
	private String minuteSelect = getMinute();
	@BindView(R.id.complate_time_layout)
	LinearLayout complateTimeLayout;
	@BindView(R.id.instant_cook)
	TextView instantCook;
	/**
	 * Protocol codes for the last texture and cooking menu. They start as "0" (no choice) and "1"
	 * (standard rice), are changed by the picker listener and sendSelectInfo, and are static, so
	 * they persist across instances.
	 */
	public static String selectedMouthFeel = "0";
	public static String selectedFunctionMenu = "1";
	/**
	 * Portion count from 1 to 6, read from the "N人份" label. It stays at its old value if the label
	 * matches none of the six.
	 */
	int selectedRiceNum;
	//设备名称
	private String nameText;
	//设备的标记
	static boolean isCancook = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// ButterKnife must bind before setInstantText touches complateTimeLayout and instantCook.
		// findByid must run before setUserInfo, initView and setNoclick, because each of them uses
		// views found there.
		ButterKnife.bind(this);
		initTranslucentStatus();
		BaseApplication.addDestoryActivity(MainActivity.this, "set");
		BaseApplication.getInstance().addActivity(this);
		// Registering for sticky events can deliver a stored EventMsg immediately, so the
		// subscriber may run during onCreate.
		EventBus.getDefault().register(this);
		statues = getSharedPreferences("cook_statue", MODE_PRIVATE);
		mCalendar = Calendar.getInstance();
		findByid();
		setLoading();
		setUserInfo();
		initArray();
		initpickview();
		initView();
		// The device response is applied after onCreate has built every view and picker.
		// setDeviceState and setErrorState call myCount.cancel(), so they rely on myCount having
		// been created by the time a response is handled.
		getDeviceInfo(0);
		setNoclick();
		setViewHeight();

		mContext =this;
		mmContext = this;
		// Ticks once a minute and stops after 500 seconds, so it redraws the progress ring about
		// nine times per start.
		myCount = new MyCount(500000, 1000 * 60);
	}

	/**
	 * One cancelable loading dialog is created here and reused by getDeviceInfo and cancle, which
	 * check isShowing before showing it again.
	 */
	private void setLoading() {
		loadDialog = new LoadingDailog.Builder(this)
				.setMessage("加载中...")
				.setCancelable(true);
		loading = loadDialog.create();
	}
	/**
	 * Reads the device identity passed by the caller. An empty deviceCode later makes
	 * getDeviceInfo switch to the no-device layout and skip the network call.
	 */
	private void setUserInfo() {
		phone = HelpUtils.getPhoneNumber(getApplicationContext());
		mIntent = getIntent();
		deviceCode = mIntent.getStringExtra("deviceCode");
		deviceName = mIntent.getStringExtra("deviceName");
		priority = mIntent.getStringExtra("priority");
		deviceType = mIntent.getStringExtra("deviceType");
		jumpType = mIntent.getStringExtra("jumpType");
		tv_mainname.setText(deviceName);
	}
	private void initArray() {
		cookMeth = new ArrayList<String>();
		cookMouthFell = new ArrayList<String>();
		day = new ArrayList<String>();
		hour = new ArrayList<String>();
		minit = new ArrayList<String>();
		nowHour = new ArrayList<String>();
		nowMinute = new ArrayList<String>();
	}
	private String message;
	private int SEND_CODE = 100;

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEventMainThread(final EventMsg msg) {
		final String getMsg = msg.getMsg();
		// SEND_CODE becomes 200 after the first successful command response. From then on every
		// event also schedules a ten-second delayed check that shows a failure toast only when the
		// message text is null.
		if (SEND_CODE == 200){
			Handler mhandle = new Handler();
			mhandle.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (getMsg == null){
						MyToast toast = MyToast.makeText(MainActivity.this, "操作失败，请重试", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.TOP|Gravity.FILL_HORIZONTAL, 0,getResources().getDimensionPixelSize(R.dimen.height_6_80));
						toast.show();
					}
				}
			},10000);
		}
		if (getMsg.contains("DICOOK_GET_STATUS")) {
			// For "DICOOK_GET_STATUS&A1" the text after the first '&' is "A1". If deviceCode is
			// "A1", a silent refresh runs with argument 1.
			String substring = getMsg.substring(getMsg.indexOf("&")+1);
			if (substring.equals(deviceCode)){
				getDeviceInfo(1);
			}
		} else if (getMsg.equals("NEW_MESSAGE_CENTER")) {

		} else if (getMsg.equals("NEW_DEVICE_MANAGE")) {
			deviceCircle.setVisibility(View.VISIBLE);
		} else if (getMsg.equals("NEW_FEEDBACK")) {
			leftFeedBack.setVisibility(View.INVISIBLE);
		}else if (getMsg.equals("100")){
			getDeviceInfo(0);
		}
	}

	/**
	 * 设置状态栏背景状态
	 */
	private void initTranslucentStatus() {
		// Makes the status bar translucent so the layout can draw behind it.
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}

	/**
	 * Takes a duration in minutes. For example, at 12:40 with time 95 the end time formats as
	 * "14:15", so hour1 is "14" and min1 is "15". Those strings select matching entries in the
	 * full hour and minute lists and fill the start-time labels.
	 */
	private void showCompleteTime(int time) {
		Date date = new Date(System.currentTimeMillis() + time * 60 * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		String str = sdf.format(date);
		String hour1 = str.substring(0, 2);
		String min1 = str.substring(3, 5);
		for (int i = 0; i < hour.size(); i++) {
			if (hour1.equals(hour.get(i))) {
				hour_pv.setCurrentPosition(i);
			}
		}
		for (int i = 0; i < minit.size(); i++) {
			if (min1.equals(minit.get(i))) {
				minute_pv.setCurrentPosition(i);
			}
		}
		// Soaked fine cooking, by label or by menu code "3", reads "done at" the time. Every other
		// menu reads "done before" it.
		if (tv_main2.getText().equals("泡米精煮") || functionmenu.equals("3")) {
			the_last_time.setText("剩余烹饪时间");
			tv_cookingoktime.setText(hour1 + ":" + min1 + "完成");
		} else {
			the_last_time.setText("剩余烹饪时间");
			tv_cookingoktime.setText(hour1 + ":" + min1 + "前完成");
		}
		tv_main41.setText(hour1 + ":");
		tv_main42.setText(min1);
	}
	/**
	 * Standby layout: the selection panels are enabled again through setYseclick, only the start
	 * button shows, and the ring switches to the shutdown image.
	 */
	private void normalStatus(){
		setYseclick();
		ll_normal.setVisibility(View.VISIBLE);
		ll_cooking.setVisibility(View.GONE);
		btn_start.setVisibility(View.VISIBLE);
		btn_yuyue.setVisibility(View.GONE);
		btn_stop.setVisibility(View.GONE);
		stopClearBtn.setVisibility(View.GONE);
		btn_baowen.setVisibility(View.GONE);
		mainring.setImageResource(R.drawable.shutdown_ring);
	}
	/**
	 * Used when no device code was passed. Every control is disabled, the start button is
	 * relabelled to confirm, and isCancook is cleared so nothing can be started.
	 */
	private void nodeviceStatus(){
		btn_start.setText("确认");
		setNoclick();
		ll_normal.setVisibility(View.VISIBLE);
		ll_cooking.setVisibility(View.GONE);
		btn_start.setVisibility(View.VISIBLE);
		btn_yuyue.setVisibility(View.GONE);
		btn_stop.setVisibility(View.GONE);
		stopClearBtn.setVisibility(View.GONE);
		btn_baowen.setVisibility(View.GONE);
		rl_errorState.setVisibility(View.GONE);
		isCancook = false;
		mainring.setClickable(false);
		mainring.setImageResource(R.drawable.shutdown_ring);
	}
	/**
	 * Keep-warm layout with the ring set to full. Device states "6" and "7" (emptying the rice
	 * bin, draining the water base) reuse it, but show the stop-clean button and the cooking ring.
	 */
	private void baowenStatus() {
		timeringProgress.setProgress(100);
		setNoclick();
		btn_start.setVisibility(View.GONE);
		btn_yuyue.setVisibility(View.GONE);
		btn_stop.setVisibility(View.GONE);
		btn_baowen.setVisibility(View.VISIBLE);
		ll_normal.setVisibility(View.VISIBLE);
		ll_cooking.setVisibility(View.GONE);
		mainring.setImageResource(R.drawable.thermal_insulation_ring);
		if ("6".equals(devicestate) || "7".equals(devicestate)){
			stopClearBtn.setVisibility(View.VISIBLE);
			mainring.setImageResource(R.drawable.cooking_ring);
		}else{
			stopClearBtn.setVisibility(View.GONE);
		}
	}
	/**
	 * Booked-start layout. The start button becomes INVISIBLE rather than GONE, so it still takes
	 * up its space beside the cancel-booking and stop buttons.
	 */
	private void yuyueStatus(){
		setNoclick();
		btn_start.setVisibility(View.INVISIBLE);
		btn_yuyue.setVisibility(View.VISIBLE);
		btn_stop.setVisibility(View.VISIBLE);
		btn_baowen.setVisibility(View.GONE);
		stopClearBtn.setVisibility(View.GONE);
		ll_normal.setVisibility(View.VISIBLE);
		mainring.setImageResource(R.drawable.thermal_insulation_ring);
		complete.setTextColor(Color.GRAY);
	}
	/**
	 * Cooking layout: the normal block is replaced by the countdown block, only stop is offered,
	 * and the cooking flag is written to preferences.
	 */
	private void cookingStatus(){
		statues.edit().putString("cooking", "isCooking").commit();
		setNoclick();
		btn_start.setVisibility(View.GONE);
		btn_yuyue.setVisibility(View.GONE);
		btn_stop.setVisibility(View.VISIBLE);
		btn_baowen.setVisibility(View.GONE);
		stopClearBtn.setVisibility(View.GONE);
		ll_normal.setVisibility(View.GONE);
		ll_cooking.setVisibility(View.VISIBLE);
		mainring.setImageResource(R.drawable.cooking_ring);
	}
	/**
	 * Sets the content area to 65 percent of the screen height, for example 1248 px on a 1920 px
	 * tall screen.
	 */
	private void setViewHeight(){
		//获取屏幕宽度、高度；
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int deviceWidth = dm.widthPixels;
		int deviceHeight = dm.heightPixels;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
		//重新设置布局高度
		layoutParams.height = (int) (deviceHeight * 0.65);
		//设置控件布局
		rlContent.setLayoutParams(layoutParams);
	}
	/**
	 * Argument 0 shows the loading dialog unless a pull-to-refresh spinner is already running;
	 * argument 1 refreshes silently. Both callbacks dismiss the dialog and stop the spinner first.
	 * A failure then disables the controls and reports either a timeout or no network, depending
	 * on isNetworkAvailable.
	 */
	public void getDeviceInfo(final int i) {
		if (!TextUtils.isEmpty(deviceCode)) {
			if (!loading.isShowing() && !refreshLayout.isRefreshing() && i == 0) {
				loading.show();
			}
			OkHttpClient.getInstance().getNet(DicookUrl.fbDeviceInfo(deviceCode, CommonUtils.getData2(this)), new OkHttpClient.ResultCallback<FbDeviceInfoBean>() {
				@Override
				public void onFailed(Request request, IOException e) {
					loading.dismiss();
					if (refreshLayout.isRefreshing()){
						refreshLayout.setRefreshing(false);
					}
					setNoclick();
					if (isNetworkAvailable(MainActivity.this)) {
						tv_deState.setText("链接超时");
						CommonUtils.showToast(mContext, "链接超时");
					} else {
						tv_deState.setText("网络连接失败");
						CommonUtils.showToast(mContext, "获取信息失败，请检查网络");
					}
				}

				@Override
				public void onSuccess(FbDeviceInfoBean deviceInfoBean) {
					loading.dismiss();
					if (refreshLayout.isRefreshing()){
						refreshLayout.setRefreshing(false);
					}
					// A null body only clears the loading indicators and leaves the screen as it
					// was.
					if (deviceInfoBean == null) {
						return;
					}
					FbDeviceInfoBean.DataBean data = deviceInfoBean.getData();
					devicestate = data.getDevicestate();
					errorstate = data.getErrorstate();
					link = data.getLink();
					ricemun = data.getRicemun();
					workmodel = data.getWorkmodel();
					mouthfeel = data.getMouthfeel();
					functionmenu = data.getFunctionmenu();
					waterremainms = data.getWaterremainml();
					personRice = data.getPersonalRice();
					timemakeremain = data.getTimemakeremain();
					timeappointremain = data.getTimeappointremain();
					finishtime = data.getFinishtime();
					timekeepwarmed = data.getTimekeepwarmed();
					riceremain = data.getRiceremain();
					starttime = data.getStarttime();
					appointremain = data.getAppointremain();
					//设备类型
					deviceType = data.getDeviceType();
					// The shared name from the server replaces the title only when it is
					// non-empty, so the name from the intent stays otherwise.
					deviceName = data.getShareName();
					if (!TextUtils.isEmpty(deviceName)){
						tv_mainname.setText(deviceName);
					}
					rl_errorState.setVisibility(View.GONE);
					// When the text is empty or "null", the previously parsed number is kept, so
					// the screen keeps showing the last known amount.
					if (!waterremainms.equals("null") && !TextUtils.isEmpty(waterremainms)) {
						waterremainml = Integer.parseInt(waterremainms);
					}
					if (!riceremain.equals("null") && !TextUtils.isEmpty(riceremain)) {
						riceremainInt = Integer.parseInt(riceremain);
					}
					if (!TextUtils.isEmpty(personRice) && !"null".equals(personRice)) {
						personRiceValue = Integer.parseInt(personRice);
					}
					//可选择的时间  轮滚选择时间
					if (!timemakeremain.equals("null") && !TextUtils.isEmpty(timemakeremain)){
						Time = Integer.parseInt(timemakeremain.trim());
					}
					//根据服务器返回代码设置界面状态
					setDeviceState(workmodel, ricemun, devicestate, link);
					setErrorState(errorstate, timemakeremain, timekeepwarmed, link,timemakeremain,timeappointremain);
					setMouthfellAndMenu(functionmenu, mouthfeel);
					setInstantText();
				}
			});
		} else {
			nodeviceStatus();
			if (refreshLayout.isRefreshing()){
				refreshLayout.setRefreshing(false);
			}
		}
	}
	/**
	 * When the device is online and its state is not "0", the completion-time block is shown;
	 * otherwise the cook-now label is shown.
	 */
	public void setInstantText(){
		if ("1".equals(link) && !"0".equals(devicestate)){
			complateTimeLayout.setVisibility(View.VISIBLE);
			instantCook.setVisibility(View.GONE);
		}else{
			complateTimeLayout.setVisibility(View.GONE);
			instantCook.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Switches between the cook-now label and the completion-time block from the day-picker label
	 * just chosen.
	 */
	public void setTimeNow(String str){
		if ("立即烹饪".equals(str)){
			complateTimeLayout.setVisibility(View.GONE);
			instantCook.setVisibility(View.VISIBLE);
		}else{
			complateTimeLayout.setVisibility(View.VISIBLE);
			instantCook.setVisibility(View.GONE);
		}
	}
	@Override
	public void onBackPressed() {
		if ("notice".equals(jumpType)){
			startActivity(new Intent(this,HomePageActivity.class));
		}else {
			EventBus.getDefault().postSticky(new EventMsg("201"));
		}
		finish();
	}
	private void initView() {
		// The stop-clean button sends initState "0". That builds the stop request, always with
		// appointState "00".
		stopClearBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendSelectInfo("0");
			}
		});
		introductionLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				introductionLayout.setVisibility(View.INVISIBLE);
			}
		});
		// 使用SharedPreferences来记录程序的使用次数
		SharedPreferences spInfo = getSharedPreferences("shareing", MODE_PRIVATE);
		// 取得相应的值，如果没有该值，说明还未写入，用true作为默认值
		boolean isFirstRun = spInfo.getBoolean("isFirstRun", true);
		// 创建编辑器对象
		SharedPreferences.Editor edit = spInfo.edit();
		// 第一次运行时写入标记，否则隐藏引导页
		if (isFirstRun) {
			edit.putBoolean("isFirstRun", false);
			edit.commit();
		} else {
			introductionLayout.setVisibility(View.INVISIBLE);
		}
		tv_errorDetail.setClickable(true);
		// The action text under the error message decides what a tap does: dial support, open the
		// store page, do nothing, or start cooking at once.
		tv_errorDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String errorDatail = tv_errorDetail.getText().toString();
				if (errorDatail.equals("联系客服")) {
					Intent intent = new Intent(Intent.ACTION_DIAL,
							Uri.parse("tel:" + "4001234567"));
					startActivity(intent);
					setAnim();
				} else if (errorDatail.equals("请及时添加")) {

				} else if (errorDatail.equals("订购")) {
					Intent intent = new Intent(mContext, StoreActivity.class);
					intent.putExtra("tag", "https://store.example/v2/tag/demo");
					startActivity(intent);
					setAnim();
				} else if (errorDatail.equals("立即烹饪")) {
					// Resets to cook now before sending. This lets the user skip the minimum lead
					// time that startCooking enforces for a booked start.
					appointState = "00";
					sendSelectInfo("1");
				}
			}
		});
		// The top-left button behaves like back, except that it always posts the sticky "201"
		// event, even when it also starts the home screen.
		iv_mainopen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ("notice".equals(jumpType)){
					EventBus.getDefault().postSticky(new EventMsg("201"));
					startActivity(new Intent(MainActivity.this,HomePageActivity.class));
				}else{
					EventBus.getDefault().postSticky(new EventMsg("201"));
				}
				finish();
			}
		});
		iv_mainmore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, MoreActivity.class);
				intent.putExtra("deviceName", deviceName);
				intent.putExtra("deviceCode", deviceCode);
				intent.putExtra("priority", priority);
				intent.putExtra("deviceType", deviceType);
				intent.putExtra("deviceStatue", devicestate);
				intent.putExtra("link", link);
				// Request code 3. onActivityResult branches on the result code only, so a result
				// of 3 updates the device name from the "backDename" extra.
				startActivityForResult(intent,3);
				setAnim();
			}
		});
		tb_main.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 切换器的点击是对立的，用于判断手自动的状态
				if (tb_main.isChecked()) {
					tv_toggle.setText("自动");
					setSwitch("0","你已切换到自动进米进水");
					HelpUtils.setAutoClickAble(iv_main3,tv_main3,ll_main3,iv_main1,tv_main1,ll_main1,true);
				} else {
					tv_toggle.setText("手动");
					setSwitch("1","你已切换到手动加米加水");
					HelpUtils.setAutoClickAble(iv_main3,tv_main3,ll_main3,iv_main1,tv_main1,ll_main1,false);
				}
			}
		});
		// A tap on the content area closes the first open panel, checking s1 to s4 in that order.
		// It restores that panel's colours, brings the ring back, slides the panel out with
		// mHideAction and zeroes its counter.
		rlContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (s1 % 2 == 1) {
					iv_main1.setImageResource(R.drawable.icon_weight_not_selected_push);
					tv_main1.setTextColor(Color.parseColor("#000000"));
					showRing(ll_main1);
					pic1.setAnimation(mHideAction);
					pic1.setVisibility(View.INVISIBLE);
					s1 = 0;
				} else if (s2 % 2 == 1) {
					iv_main2.setImageResource(R.drawable.icon_cooking_not_selected_push);
					tv_main2.setTextColor(Color.parseColor("#000000"));
					showRing(ll_main2);
					pic2.setAnimation(mHideAction);
					pic2.setVisibility(View.INVISIBLE);
					s2 = 0;
				} else if (s3 % 2 == 1) {
					iv_main3.setImageResource(R.drawable.icon_taste_not_selected_push);
					tv_main3.setTextColor(Color.parseColor("#000000"));
					showRing(ll_main3);
					pic3.setAnimation(mHideAction);
					pic3.setVisibility(View.INVISIBLE);
					s3 = 0;
				} else if (s4 % 2 == 1) {
					iv_main4.setImageResource(R.drawable.icon_time_not_selected_push);
					tv_main41.setTextColor(Color.parseColor("#000000"));
					tv_main42.setTextColor(Color.parseColor("#000000"));
					complete.setTextColor(Color.parseColor("#000000"));
					completeDays.setTextColor(Color.parseColor("#000000"));
					instantCook.setTextColor(Color.parseColor("#000000"));
					showRing(ll_main4);
					pic4.setAnimation(mHideAction);
					pic4.setVisibility(View.INVISIBLE);
					s4 = 0;
				} else if(s5 %2 == 1) {
					s5 = 0;
				}
			}
		});
		// Every panel click first resets all icons and hides all panels through setIconAndPic,
		// then bumps its own counter. On an odd count the panel opens, with the ring fade and
		// slide-in only when no other panel was already open; on an even count it closes. The
		// other counters are zeroed afterwards, so only this panel can stay marked open.
		ll_main1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setIconAndPic(v);
				s1++;
				// 奇数次点击为选中状态
				if (s1 % 2 == 1) {
					pic2.setVisibility(View.INVISIBLE);
					pic3.setVisibility(View.INVISIBLE);
					pic4.setVisibility(View.INVISIBLE);
					iv_main1.setImageResource(R.drawable.icon_weight_selected_push);
					tv_main1.setTextColor(Color.parseColor("#40C8C4"));
					if (s2 % 2 != 1 && s3 % 2 != 1 && s4 % 2 != 1) {
						// hideRing must run before mShowAction is used, because it creates a fresh
						// mShowAction each time.
						hideRing(v);
						pic1.setAnimation(mShowAction);
						pic1.setVisibility(View.VISIBLE);
					} else {
						pic1.setVisibility(View.VISIBLE);
					}
				} else {
					iv_main1.setImageResource(R.drawable.icon_weight_not_selected_push);
					tv_main1.setTextColor(Color.parseColor("#000000"));
					showRing(v);
					pic1.setAnimation(mHideAction);
					pic1.setVisibility(View.INVISIBLE);
				}
				s2 = 0;
				s3 = 0;
				s4 = 0;
			}
		});
		ll_main2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setIconAndPic(v);
				s2++;
				if (s2 % 2 == 1) {
					pic1.setVisibility(View.INVISIBLE);
					pic3.setVisibility(View.INVISIBLE);
					pic4.setVisibility(View.INVISIBLE);
					iv_main2.setImageResource(R.drawable.icon_cooking_selected_push);
					tv_main2.setTextColor(Color.parseColor("#40C8C4"));
					if (s1 % 2 != 1 && s3 % 2 != 1 && s4 % 2 != 1) {
						hideRing(v);
						pic2.setAnimation(mShowAction);
						pic2.setVisibility(View.VISIBLE);
					} else {
						pic2.setVisibility(View.VISIBLE);
					}
				} else {
					iv_main2.setImageResource(R.drawable.icon_cooking_not_selected_push);
					tv_main2.setTextColor(Color.parseColor("#000000"));
					showRing(v);
					pic2.setAnimation(mHideAction);
					pic2.setVisibility(View.INVISIBLE);
				}
				s1 = 0;
				s3 = 0;
				s4 = 0;
			}
		});
		ll_main3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setIconAndPic(v);
				s3++;
				if (s3 % 2 == 1) {
					pic1.setVisibility(View.INVISIBLE);
					pic2.setVisibility(View.INVISIBLE);
					pic4.setVisibility(View.INVISIBLE);
					iv_main3.setImageResource(R.drawable.icon_taste_selected_push);
					tv_main3.setTextColor(Color.parseColor("#40C8C4"));
					if (s1 % 2 != 1 && s2 % 2 != 1 && s4 % 2 != 1) {
						hideRing(v);
						pic3.setAnimation(mShowAction);
						pic3.setVisibility(View.VISIBLE);
					} else {
						pic3.setVisibility(View.VISIBLE);
					}
				} else {
					iv_main3.setImageResource(R.drawable.icon_taste_not_selected_push);
					tv_main3.setTextColor(Color.parseColor("#000000"));
					showRing(v);
					pic3.setAnimation(mHideAction);
					pic3.setVisibility(View.INVISIBLE);
				}
				s2 = 0;
				s1 = 0;
				s4 = 0;
			}
		});
		ll_main4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setIconAndPic(v);
				s4++;
				if (s4 % 2 == 1) {
					// In cook-now mode the hour and minute wheels shrink to the current time, and
					// the labels show that time as soon as the time panel opens.
					if ("立即烹饪".equals(timeDayOrNow)){
						//不选择今天也不选择明天
						setBeginCookTime();
						tv_main41.setText(DateUtils.getHour()+":");
						tv_main42.setText(getMinute());
					}
					pic1.setVisibility(View.INVISIBLE);
					pic2.setVisibility(View.INVISIBLE);
					pic3.setVisibility(View.INVISIBLE);
					iv_main4.setImageResource(R.drawable.icon_time_selected_push);
					tv_main41.setTextColor(Color.parseColor("#40C8C4"));
					tv_main42.setTextColor(Color.parseColor("#40C8C4"));
					complete.setTextColor(Color.parseColor("#40C8C4"));
					completeDays.setTextColor(Color.parseColor("#40C8C4"));
					instantCook.setTextColor(Color.parseColor("#40C8C4"));
					if (s1 % 2 != 1 && s2 % 2 != 1 && s3 % 2 != 1) {
						hideRing(v);
						pic4.setAnimation(mShowAction);
						pic4.setVisibility(View.VISIBLE);
					} else {
						pic4.setVisibility(View.VISIBLE);
					}
				} else {
					iv_main4.setImageResource(R.drawable.icon_time_not_selected_push);
					tv_main41.setTextColor(Color.parseColor("#000000"));
					tv_main42.setTextColor(Color.parseColor("#000000"));
					complete.setTextColor(Color.parseColor("#000000"));
					completeDays.setTextColor(Color.parseColor("#000000"));
					instantCook.setTextColor(Color.parseColor("#000000"));
					showRing(v);
					pic4.setAnimation(mHideAction);
					pic4.setVisibility(View.INVISIBLE);
				}
				s2 = 0;
				s3 = 0;
				s1 = 0;
				// Keep warm and reheat take no portion or texture, so those two panels stay locked
				// after the time panel is toggled.
				if ("保温".equals(tv_main2.getText().toString()) || "再加热".equals(tv_main2.getText().toString())){
					HelpUtils.setAutoClickAble(iv_main3,tv_main3,ll_main3,iv_main1,tv_main1,ll_main1,false);
				}
			}
		});
	}
	/**
	 * Portions are the strings "1" to "6". The wheel index maps straight to the label, so index 2
	 * shows "3人份".
	 */
	private void initpickview() {
		ricenum = new ArrayList<>();
		for (int i = 1; i < 7; i++) {
			ricenum.add(i + "");
		}
		pv_one.setItems(ricenum);
		pv_one.setNotLoop();
		pv_one.setCurrentPosition(0);
		tv_main1.setText(ricenum.get(0) + "人份");
		pv_one.setListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				if (index >= 0) {
					tv_main1.setText(ricenum.get(index) + "人份");
				}
			}
		});
		String[] cook = {"标准煮饭", "快煮饭", "泡米精煮","煮粥","再加热","保温"};
		final String[] cookFell = {"超硬", "稍硬", "标准", "稍软", "超软"};
		for (int i = 0; i < cookFell.length; i++) {
			cookMouthFell.add(cookFell[i]);
		}
		for (int i = 0; i < cook.length; i++) {
			cookMeth.add(cook[i]);
		}
		pv_two.setItems(cookMeth);
		pv_two.setNotLoop();
		pv_two.setCurrentPosition(0);
		// The menu code is the wheel index plus one, except keep warm, which is "9". For example,
		// congee at index 3 gives "4" and reheat at index 4 gives "5". The texture wheel is then
		// refilled to match the menu.
		pv_two.setListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(int index) {
				if (index >= 0) {
					tv_main2.setText(cookMeth.get(index));
					if (cookMeth.get(index).equals("保温")){
						selectedFunctionMenu = "9";
					}else {
						selectedFunctionMenu = index+1+"";
					}
					if (cookMeth.get(index).equals("煮粥")){
						cookMouthFell.clear();
						cookMouthFell.add("稠");
						cookMouthFell.add("稀");
						pv_three.setItems(cookMouthFell);
						tv_main3.setText(cookMouthFell.get(0));
						pv_three.setInitPosition(0);
					}else if (cookMeth.get(index).equals("保温") || cookMeth.get(index).equals("再加热")) {
						cookMouthFell.clear();
						cookMouthFell.add("无选择");
						pv_three.setItems(cookMouthFell);
						tv_main3.setText(cookMouthFell.get(0));
						pv_three.setInitPosition(0);
					} else {
						cookMouthFell.clear();
						for (int i = 0; i < cookFell.length; i++) {
							cookMouthFell.add(cookFell[i]);
						}
						pv_three.setItems(cookMouthFell);
						tv_main3.setText(cookMouthFell.get(2));
					}
					// Keep warm and reheat lock portion and texture in automatic mode. Other menus
					// unlock them only in automatic mode ("0"), because manual mode always keeps
					// them locked.
					if ("保温".equals(cookMeth.get(index)) || "再加热".equals(cookMeth.get(index))) {
						//保温的时候只能手动                  手动恢复可点击
						if ("0".equals(workmodel)){
							HelpUtils.setAutoClickAble(iv_main3,tv_main3,ll_main3,iv_main1,tv_main1,ll_main1,false);
						}
					} else {
						//不是保温的时候可以点击手自动按钮
						if ("0".equals(workmodel)){
							HelpUtils.setAutoClickAble(iv_main3,tv_main3,ll_main3,iv_main1,tv_main1,ll_main1,true);
						}else{
							HelpUtils.setAutoClickAble(iv_main3,tv_main3,ll_main3,iv_main1,tv_main1,ll_main1,false);
						}
					}
				}
			}
		});
		pv_three.setItems(cookMouthFell);
		pv_three.setNotLoop();
		// Starts on index 2 of the five-item texture list, the standard texture.
		tv_main3.setText(cookMouthFell.get(2));
		pv_three.setListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				if (index >= 0) {
					tv_main3.setText(cookMouthFell.get(index));
				}
			}
		});
		// The day wheel has three labels and starts on index 2, cook now. hour_pv and minute_pv
		// are loaded with the current time only, so nothing can be chosen until today or tomorrow
		// is picked.
		String[] dayNames = {"今天", "明天","立即烹饪"};
		//轮滚时间调试
		year = mCalendar.get(Calendar.YEAR) + "";
		month = mCalendar.get(Calendar.MONTH) + 1 + "";
		this.days = mCalendar.get(Calendar.DATE);
		minutes = mCalendar.get(Calendar.MINUTE) + "";
		milines = mCalendar.get(Calendar.SECOND) + "";
		hours = mCalendar.get(Calendar.HOUR_OF_DAY) + "";
		dataMake = year + "-"+ month +"-"+this.days+" "+tv_main41.getText()+tv_main42.getText()+":"+milines;
		time_day = Calendar.getInstance().get(Calendar.DATE);
		time_hour = 18 + "";
		time_mini = 30 + "";
		for (int i = 0; i < dayNames.length; i++) {
			day.add(dayNames[i]);
		}
		//小时选项
		for (int i = 0; i < 24; i++) {
			if (i==0){
				hour.add("00");
			}else{
				hour.add(i + "");
			}

		}
		//分钟选项
		for (int i = 0; i < 60; i++) {
			minit.add((i < 10 ? "0" : "") + i);
		}
		day_pv.setItems(day);
		day_pv.setInitPosition(2);
		day_pv.setNotLoop();
		// A day choice resets the time labels to the current time, then rebuilds dataMake for
		// today, tomorrow (day plus one) or cook now. Today and tomorrow load the full hour and
		// minute lists.
		day_pv.setListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				tv_main41.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":");
				tv_main42.setText(getMinute());
				if (index >= 0) {
					if (day.get(index).equals("今天")) {
						appointState = "01";
						timeDayOrNow = "今天";
						completeDays.setVisibility(View.GONE);
						dataMake = year + "-" + month + "-"
								+ days + " " + tv_main41.getText() + tv_main42.getText()
								+ ":" + milines;
						completeDays.setTextSize(11f);
						complete.setTextSize(11);
						setHourPicker();
						setMinutePicker();
					} else if (day.get(index).equals("明天")) {
						appointState = "01";
						timeDayOrNow = "明天";
						completeDays.setVisibility(View.VISIBLE);
						completeDays.setText(timeDayOrNow);
						completeDays.setTextSize(11f);
						complete.setTextSize(11);
						tv_main41.setTextSize(11f);
						tv_main42.setTextSize(11f);
						dataMake = year + "-" + month + "-"
								+ (days+1) + " " + tv_main41.getText() +tv_main42.getText()
								+ ":" + milines;
						setHourPicker();
						setMinutePicker();
					}else if (day.get(index).equals("立即烹饪")){
						completeDays.setVisibility(View.GONE);
						appointState = "00";
						timeDayOrNow = "立即烹饪";
						// For cook now, dataMake uses the current hour plus one; at 18:xx the hour
						// part becomes "19".
						String hour1 = mCalendar.get(Calendar.HOUR_OF_DAY) + 1 + "";
						dataMake = year + "-" + month + "-"
								+ days + " " + hour1 + ":"
								+ minutes + ":" + milines;
						completeDays.setTextSize(13f);
						complete.setTextSize(13);
						setBeginCookTime();
					}
					setTimeNow(day.get(index));
				}
			}
		});
		String hourNow = mCalendar.get(Calendar.HOUR_OF_DAY) + "";
		nowHour.add(hourNow);
		hour_pv.setItems(nowHour);
		hour_pv.setCurrentPosition(0);
		hour_pv.setNotLoop();
		// The index refers to the full hour list even while the wheel shows only the current hour.
		// In cook-now mode the wheel is pushed back to the current hour instead of accepting the
		// choice.
		hour_pv.setListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				if (index >= 0) {
					hourSelect = hour.get(index);
				}
				if (timeDayOrNow.equals("今天")){
					tv_main41.setText(hour.get(index) + ":");
					dataMake = year + "-" + month + "-" + days + " "
							+ hour.get(index) + ":" + tv_main42.getText()+":" + milines;
				}else if (timeDayOrNow.equals("明天")){
					tv_main41.setText(hour.get(index) + ":");
					dataMake = year + "-" + month + "-" + (days+1) + " "
							+ hour.get(index) + ":" + tv_main42.getText()+":" + milines;
				}else if (timeDayOrNow.equals("立即烹饪")){
					String hour1 = mCalendar.get(Calendar.HOUR_OF_DAY) + "";
					for (int i = 0; i < hour.size(); i++) {
						if (hour1.equals(hour.get(i))) {
							hour_pv.setCurrentPosition(i);
						}
					}
					dataMake = year + "-" + month + "-" + days + " "
							+ hour1 + ":" + tv_main42.getText()+":" + milines;
				}
			}
		});
		nowMinute.add(getMinute());
		minute_pv.setItems(nowMinute);
		minute_pv.setCurrentPosition(0);
		minute_pv.setNotLoop();
		for (int i = 0; i < minit.size(); i++) {
			if (getMinute().equals(minit.get(i))) {
				minute_pv.setCurrentPosition(i);
			}
		}
		// Same pattern as the hour wheel: today and tomorrow take the picked minute, and cook now
		// snaps back to the current minute.
		minute_pv.setListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				if (index >= 0) {
					minuteSelect = minit.get(index);
				}
				if (timeDayOrNow.equals("今天")){
					tv_main42.setText(minit.get(index));
					dataMake = year + "-" + month + "-" + days + " " + tv_main41.getText()
							+ minit.get(index) + ":" + milines;
				}else if (timeDayOrNow.equals("明天")){
					tv_main42.setText(minit.get(index));
					dataMake = year + "-" + month + "-" + (days+1) + " " + tv_main41.getText()
							+ minit.get(index) + ":" + milines;
				}else if (timeDayOrNow.equals("立即烹饪")){
					for (int i = 0; i < minit.size(); i++) {
						if (getMinute().equals(minit.get(i))) {
							minute_pv.setCurrentPosition(i);
						}
					}
					dataMake = year + "-" + month + "-" + days + " " + tv_main41.getText()
							+ minit +  ":" + milines;
				}
			}
		});
	}
	/**
	 * Shrinks both time wheels to a single entry each: the current hour and the padded current
	 * minute.
	 */
	public void setBeginCookTime(){
		String hour = mCalendar.get(Calendar.HOUR_OF_DAY) + "";
		nowHour.clear();
		nowHour.add(hour);
		hour_pv.setItems(nowHour);
		hour_pv.setCurrentPosition(0);
		nowMinute.clear();
		nowMinute.add(getMinute());
		minute_pv.setItems(nowMinute);
		minute_pv.setCurrentPosition(0);
	}
	/**
	 * Looks up every view and the preference files. The progress ring size is chosen here from
	 * getDimin, so this must run before any progress is drawn.
	 */
	private void findByid() {
		redIconSp = getSharedPreferences("redIcon", MODE_PRIVATE);
		iconEditor = redIconSp.edit();
		btn_bg = findViewById(R.id.btn_bg);
		the_last_time = findViewById(R.id.the_last_time);
		versionPrefs = getSharedPreferences("version", MODE_PRIVATE);
		complete = findViewById(R.id.complete);
		complete.setTextColor(Color.BLACK);
		introductionLayout = findViewById(R.id.introduction);
		introductionLayout.getBackground().setAlpha(90);
		lefthead = findViewById(R.id.left_headicon);
		leftusername = findViewById(R.id.left_username);
		rlShop = findViewById(R.id.rl_shop);
		rlEqui = findViewById(R.id.rl_equi);
		rlMess = findViewById(R.id.rl_message);
		rlFeed = findViewById(R.id.rl_feed);
		rlAbout = findViewById(R.id.rl_about);
		mainRedIcon = findViewById(R.id.circle_image);
		redicon = findViewById(R.id.leftmenu_redicon);
		deviceCircle = findViewById(R.id.leftmenu_device_manager);
		moreRedIcon = findViewById(R.id.circle_image_more);
		leftFeedBack = findViewById(R.id.leftmenu_redicon_feed_back);
		llMain = findViewById(R.id.ll_main);
		rlContent = findViewById(R.id.rl_content);
		iv_mainopen = findViewById(R.id.iv_mainopen);
		iv_mainmore = findViewById(R.id.iv_mainmore);
		pv_one = findViewById(R.id.pv_one);
		pv_two = findViewById(R.id.pv_two);
		pv_three = findViewById(R.id.pv_three);
		rl_errorState = findViewById(R.id.rl_errorState);
		tv_errorstate = findViewById(R.id.tv_errorstate);
		tv_errorDetail = findViewById(R.id.tv_errorDetail);
		ll_main1 = findViewById(R.id.ll_main1);
		ll_main2 = findViewById(R.id.ll_main2);
		ll_main3 = findViewById(R.id.ll_main3);
		ll_main4 = findViewById(R.id.ll_main4);
		tv_main1 = findViewById(R.id.tv_mian1);
		tv_main2 = findViewById(R.id.tv_mian2);
		tv_main3 = findViewById(R.id.tv_mian3);
		tv_main41 = findViewById(R.id.tv_mian41);
		tv_main42 = findViewById(R.id.tv_mian42);
		iv_main1 = findViewById(R.id.iv_mian1);
		iv_main2 = findViewById(R.id.iv_mian2);
		iv_main3 = findViewById(R.id.iv_mian3);
		iv_main4 = findViewById(R.id.iv_mian4);

		completeDays = findViewById(R.id.main_complate_days);
		pic1 = findViewById(R.id.pic1);
		pic2 = findViewById(R.id.pic2);
		pic3 = findViewById(R.id.pic3);
		pic4 = findViewById(R.id.pic4);
		day_pv = findViewById(R.id.day_pv);
		hour_pv = findViewById(R.id.hour_pv);
		minute_pv = findViewById(R.id.minute_pv);
		tb_main = findViewById(R.id.tb_main);
		tv_toggle = findViewById(R.id.tv_toggle);
		tv_togglehint = findViewById(R.id.tv_togglehint);
		btn_start = findViewById(R.id.btn_startCooking);
		btn_stop = findViewById(R.id.btn_stopCooking);
		btn_baowen = findViewById(R.id.btn_baowen);
		btn_yuyue = findViewById(R.id.btn_stopYuyue);
		stopClearBtn = findViewById(R.id.btn_stop_clear);
		rl_normalcooking = findViewById(R.id.rl_normalcooking);
		ll_normal = findViewById(R.id.ll_normal);
		ll_cooking = findViewById(R.id.ll_cooking);
		tv_deState = findViewById(R.id.tv_deState);
		tv_waState = findViewById(R.id.tv_waState);
		tv_cookingtimeremain = findViewById(R.id.tv_cookingtimeremain);
		tv_cookingoktime = findViewById(R.id.tv_cookingoktime);
		mainring = findViewById(R.id.iv_mainring);
		timeringProgress = findViewById(R.id.iv_timering);
		// The ring is set to 368 px square at or below the first screen threshold and to 640 px in
		// the second range. Any other screen keeps the size from the layout.
		RelativeLayout.LayoutParams circleParams = new RelativeLayout.LayoutParams(368, 368);
		circleParams.addRule(RelativeLayout.CENTER_VERTICAL);
		circleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		if (getDimin() <= 3409920){
			timeringProgress.setLayoutParams(circleParams);
		}else if (getDimin()>= 15136065 && getDimin() < 18662400){
			circleParams = new RelativeLayout.LayoutParams(640, 640);
			circleParams.addRule(RelativeLayout.CENTER_VERTICAL);
			circleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			timeringProgress.setLayoutParams(circleParams);
		}
		tv_mainname = findViewById(R.id.tv_mainname);
		ll_main = findViewById(R.id.ll_main);
		refreshLayout = findViewById(R.id.swip_refresh);
		// A pull-to-refresh runs the same fetch as the first load, but the spinner stops the
		// loading dialog from also appearing.
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getDeviceInfo(0);
			}
		});
		refreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg));
	}

	//每一个item点击的时候的设置图标和文字
	private void setIconAndPic(View v) {
		iv_main1.setImageResource(R.drawable.icon_weight_not_selected_push);
		iv_main2.setImageResource(R.drawable.icon_cooking_not_selected_push);
		iv_main3.setImageResource(R.drawable.icon_taste_not_selected_push);
		iv_main4.setImageResource(R.drawable.icon_time_not_selected_push);
		pic1.setVisibility(View.INVISIBLE);
		pic2.setVisibility(View.INVISIBLE);
		pic3.setVisibility(View.INVISIBLE);
		pic4.setVisibility(View.INVISIBLE);
		tv_main1.setTextColor(0xB3000000);
		tv_main3.setTextColor(0xB3000000);
		tv_main2.setTextColor(0xB3000000);
		tv_main41.setTextColor(0xB3000000);
		tv_main42.setTextColor(0xB3000000);
		complete.setTextColor(0xB3000000);
		completeDays.setTextColor(0xB3000000);
		instantCook.setTextColor(0xB3000000);
	}
	/**
	 * Called from the layout with the start button. The button label selects the mode: the
	 * acknowledge label ("已知晓") steps through the warnings using num, and the confirm label ("确认")
	 * opens the confirmation dialog. Any open panel is closed first.
	 */
	public void startCooking(final View v) {
		setPickerInVisibable(v);
		if (btn_start.getText().equals("已知晓")){
			if ("1".equals(workmodel)){
				btn_start.setText("确认");
			}
			noTag = 200;
			// At step 100 in automatic mode, a device that is booked, cooking or keeping warm
			// (states 1, 2 and 4) gets a cancel request. Otherwise the water check runs, and below
			// 600 ml the warning stays up.
			if (num == 100 && "0".equals(workmodel)) {
				if (devicestate.equals("1") || devicestate.equals("2") || devicestate.equals("4")) {
					cancle();
				} else {
					if (errorstate.equals("0000") || "0".equals(errorstate)) {
						setYseclick();
					} else {
						setNoclick();
					}
					num = 200;
					if (waterremainml < 600) {
						isCancook = false;
						tv_errorstate.setText("水仓余量不足600ml");
						tv_errorDetail.setText("");
						btn_start.setText("已知晓");
						rl_errorState.setVisibility(View.VISIBLE);
					} else {
						btn_start.setText("确认");
					}
				}
			} else if (num == 200 && "0".equals(workmodel)) {
				// Step 200 checks rice. A remaining amount of "0" warns as empty, except for
				// device type "4469", and amounts "1" to "3" warn that the bin is low. Both
				// warnings move to step 300, after which the next press just confirms.
				if (riceremain.equals("0") && !"4469".equals(deviceType)) {
					isCancook = false;
					tv_errorstate.setText("米量不足");
					tv_errorDetail.setText("订购");
					btn_start.setText("已知晓");
					rl_errorState.setVisibility(View.VISIBLE);
					num = 300;
				} else if (riceremain.equals("1") || riceremain.equals("2") || riceremain.equals("3") && !riceremain.equals("4")) {
					isCancook = false;
					tv_errorstate.setText("米仓余量不足450g,请及时添加");
					tv_errorDetail.setText("订购");
					btn_start.setText("已知晓");
					rl_errorState.setVisibility(View.VISIBLE);
					num = 300;
				} else {
					btn_start.setText("确认");
				}
			} else if (num == 300) {
				btn_start.setText("确认");
			}
		} else if (btn_start.getText().equals("确认")){
			String riceNum = (String) tv_main1.getText();
			if (riceNum.equals("1人份")) {
				selectedRiceNum = 1;
			} else if (riceNum.equals("2人份")) {
				selectedRiceNum = 2;
			} else if (riceNum.equals("3人份")) {
				selectedRiceNum = 3;
			} else if (riceNum.equals("4人份")) {
				selectedRiceNum = 4;
			} else if (riceNum.equals("5人份")) {
				selectedRiceNum = 5;
			} else if (riceNum.equals("6人份")) {
				selectedRiceNum = 6;
			}
			if (appointState.equals("00")){
				message = "确认立即烹饪";
			}else {
				message = "确认预约烹饪";
			}
			new SuperDialog.Builder(this)
					.setTitle("提示")
					.setMessage(message)
					.setNegativeButton("取消", Color.parseColor("#FF40c8c4"),null)
					.setPositiveButton("确认", Color.parseColor("#FF40c8c4"), new SuperDialog.OnClickPositiveListener() {
						@Override
						public void onClick(View v) {
							// gethours is the time in milliseconds from now until dataMake. Booked
							// starts need at least 3 hours for soaked fine cooking, 2 hours for
							// congee and 1 hour for other menus; cook now skips the check. For
							// example, at 10:00 a standard cook booked for 10:30 is 30 minutes
							// away, so the tip is shown and num returns to 100.
							SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							Calendar calendar = Calendar.getInstance();
							String timeNow = calendar.get(Calendar.YEAR)
									+ "-" + (calendar.get(Calendar.MONTH) + 1)
									+ "-" + calendar.get(Calendar.DAY_OF_MONTH)
									+ " " + calendar.get(Calendar.HOUR_OF_DAY)
									+ ":" +  calendar.get(Calendar.MINUTE)
									+ ":" +  mCalendar.get(Calendar.SECOND);
							try {
								Date dt1 = dateFormat.parse(timeNow);
								Date dt2 = dateFormat.parse(dataMake);
								gethours = dt2.getTime() -dt1.getTime();
							} catch (ParseException e) {
								// If parsing fails, gethours keeps whatever value it held before.
								e.printStackTrace();
							}
							setYseclick();
							if (timeDayOrNow.equals("立即烹饪")){
								startcook(v);
							}else if(tv_main2.getText().equals("泡米精煮") && gethours >= 3*60*60*1000){//三小时
								startcook(v);
							}else if (!tv_main2.getText().equals("泡米精煮") && !tv_main2.getText().equals("煮粥")&& gethours >= 60*60*1000){//一个小时
								startcook(v);
							}else if (tv_main2.getText().equals("煮粥") && gethours >= 2*60*60*1000){//2小时
								startcook(v);
							}else{
								String text = HelpUtils.getTipInfo(tv_main2.getText().toString());
								tv_errorstate.setText(text);
								tv_errorDetail.setText("立即烹饪");
								rl_errorState.setVisibility(View.VISIBLE);
								btn_start.setText("已知晓");
								num = 100;
							}
						}
					}).build();
		}
	}
	/**
	 * Clears the panel highlights and restores the ring before sending the start request with
	 * initState "1".
	 */
	private void startcook(View v) {
		setIconAndPic(v);
		showRing(v);
		sendSelectInfo("1");
	}
	public void setTogleEnable(){
		tb_main.setClickable(true);
		tb_main.setAlpha(1f);
	}
	/**
	 * Disables every selection panel, greys the toggle and text, and resets the start button to
	 * the confirm label while disabled. It writes "isCooking" and "noClick" flags to preferences.
	 * Once an error code has arrived, setAutoClick may re-enable the toggle.
	 */
	private void setNoclick() {
		statues.edit().putString("cooking", "isCooking").commit();
		statues.edit().putString("noClick", "true").commit();
		ll_main1.setClickable(false);
		ll_main2.setClickable(false);
		ll_main3.setClickable(false);
		ll_main4.setClickable(false);
		tb_main.setClickable(false);
		tb_main.setAlpha(0.5f);
		tv_toggle.setAlpha(0.5f);
		iv_main1.setImageResource(R.drawable.icon_weight_dis);
		iv_main2.setImageResource(R.drawable.icon_cooking_dis);
		iv_main3.setImageResource(R.drawable.icon_taste_dis);
		iv_main4.setImageResource(R.drawable.icon_time_dis);
		tv_main1.setTextColor(Color.parseColor("#999999"));
		tv_main2.setTextColor(Color.parseColor("#999999"));
		tv_main3.setTextColor(Color.parseColor("#999999"));
		tv_main41.setTextColor(Color.parseColor("#999999"));
		tv_main42.setTextColor(Color.parseColor("#999999"));
		complete.setTextColor(Color.parseColor("#999999"));
		completeDays.setTextColor(Color.parseColor("#999999"));
		instantCook.setTextColor(Color.parseColor("#999999"));
		btn_start.setEnabled(false);
		btn_bg.setVisibility(View.VISIBLE);
		ll_cooking.setVisibility(View.GONE);
		btn_start.setText("确认");
		if (!TextUtils.isEmpty(errorstate)) {
			setAutoClick();
		}
	}
	/**
	 * Online devices with a recoverable error keep the toggle usable so the mode can still be
	 * switched. Each code appears in both its four-digit and decimal forms, for example "0110" and
	 * "6" (no water bottle in setErrorState). Offline devices always get a greyed toggle.
	 */
	public void setAutoClick() {
		if ("1".equals(link)) {
			if (errorstate.equals("0100") || "4".equals(errorstate) || errorstate.equals("0110") || "6".equals(errorstate) || errorstate.equals("1011") || "11".equals(
					errorstate) || errorstate.equals("1000") || "8".equals(errorstate) || errorstate.equals("0111") || "7".equals(errorstate)) {
				setTogleEnable();
			}
		}else{
			tb_main.setClickable(false);
			tb_main.setAlpha(0.5f);
		}
	}
	// 设置完成的状态下获取正常的状态
	private void setYseclick() {
		statues.edit().putString("cooking", "co").commit();
		statues.edit().putString("noClick", "false").commit();
		ll_main1.setClickable(true);
		ll_main2.setClickable(true);
		ll_main3.setClickable(true);
		ll_main4.setClickable(true);
		tb_main.setClickable(true);
		tb_main.setAlpha(1f);
		tv_toggle.setAlpha(1f);
		iv_main1.setImageResource(R.drawable.icon_weight_not_selected_push);
		iv_main2.setImageResource(R.drawable.icon_cooking_not_selected_push);
		iv_main3.setImageResource(R.drawable.icon_taste_not_selected_push);
		iv_main4.setImageResource(R.drawable.icon_time_not_selected_push);
		tv_main1.setTextColor(0xB3000000);
		tv_main2.setTextColor(0xB3000000);
		tv_main3.setTextColor(0xB3000000);
		tv_main41.setTextColor(0xB3000000);
		tv_main42.setTextColor(0xB3000000);
		completeDays.setTextColor(0xB3000000);
		complete.setTextColor(0xB3000000);
		instantCook.setTextColor(0xB3000000);
		btn_start.setTextColor(Color.parseColor("#ffffff"));
		btn_start.setEnabled(true);
		btn_start.setBackgroundColor(Color.parseColor("#40C8C4"));
		btn_bg.setVisibility(View.GONE);
		HelpUtils.setAutoClickAble(iv_main3,tv_main3,ll_main3,iv_main1,tv_main1,ll_main1,true);
		if ("0".equals(workmodel)){
			HelpUtils.setAutoClickAble(iv_main3,tv_main3,ll_main3,iv_main1,tv_main1,ll_main1,true);
		}else{
			HelpUtils.setAutoClickAble(iv_main3,tv_main3,ll_main3,iv_main1,tv_main1,ll_main1,false);
		}
	}

	//发送发起烹饪和预约烹饪
	private void sendSelectInfo(String initState) {
		this.initState = initState;
		String riceNumCode = "0";
		String riceNum = (String) tv_main1.getText();
		if (riceNum.equals("1人份")) {
			riceNumCode = "0001";
		} else if (riceNum.equals("2人份")) {
			riceNumCode = "0010";
		} else if (riceNum.equals("3人份")) {
			riceNumCode = "0011";
		} else if (riceNum.equals("4人份")) {
			riceNumCode = "0100";
		} else if (riceNum.equals("5人份")) {
			riceNumCode = "0101";
		} else if (riceNum.equals("6人份")) {
			riceNumCode = "0110";
		}
		//煮粥时候的选择口感的时候的方法
		if (tv_main2.getText().equals("煮粥")) {
			selectedFunctionMenu = "4";

			if (tv_main3.getText().equals("稠")) {
				selectedMouthFeel = "6";
			} else if (tv_main3.getText().equals("稀")) {
				selectedMouthFeel = "7";
			}
		}else{
			if (tv_main3.getText().equals("超硬")) {
				selectedMouthFeel = "1";
			} else if (tv_main3.getText().equals("稍硬")) {
				selectedMouthFeel = "2";
			} else if (tv_main3.getText().equals("标准")) {
				selectedMouthFeel = "3";
			} else if (tv_main3.getText().equals("稍软")) {
				selectedMouthFeel = "4";
			} else if (tv_main3.getText().equals("超软")) {
				selectedMouthFeel = "5";
			}else if (tv_main3.getText().equals("无选择")) {
				selectedMouthFeel = "0";
			}
		}
		// Menu codes are applied after the texture mapping, and standard rice is set last. A label
		// matching none of them keeps the value set by the picker listener.
		if (tv_main2.getText().equals("快煮饭")) {
			selectedFunctionMenu = "2";
		} else if (tv_main2.getText().equals("泡米精煮")) {
			selectedFunctionMenu = "3";
		}else if (tv_main2.getText().equals("再加热")) {
			selectedFunctionMenu = "5";
		}else if (tv_main2.getText().equals("保温")) {
			selectedFunctionMenu = "9";
		}
		String shouzi;
		if (tv_toggle.getText().equals("自动")) {
			shouzi = "0";
		} else {
			shouzi = "1";
		}
		if (tv_main2.getText().equals("标准煮饭")) {
			selectedFunctionMenu = "1";
		}
		HttpUtils xutils = new HttpUtils();
		xutils.configDefaultHttpCacheExpiry(0);
		String workInfo = "";
		// The stop request always sends appointState "00". The start request sends the current
		// appointState, so a booked time only applies when today or tomorrow was picked.
		if ("0".equals(initState)){
			workInfo = "{" +
					"\"appointState\":\"00\"," +
					"\"initState\":\"" + this.initState + "\"," +
					"\"workModel\":\"" + shouzi + "\"," +
					"\"mouthFeel\":\"" + selectedMouthFeel + "\"," +
					"\"riceNum\":\"" + riceNumCode + "\"," +
					"\"functionMenu\":\"" + selectedFunctionMenu + "\"," +
					"\"appointTime\":\"" + dataMake + "\"," +
					"\"deviceCode\":\"" + deviceCode + "\"," +
					"\"phone\":\"" + phone + "\"," +
					"\"settingType\":\"" + 0 + "\"" +
					"}";
		}else{
			workInfo = "{" +
					"\"appointState\":\"" + appointState + "\"," +
					"\"initState\":\"" + this.initState + "\"," +
					"\"workModel\":\"" + shouzi + "\"," +
					"\"mouthFeel\":\"" + selectedMouthFeel + "\"," +
					"\"riceNum\":\"" + riceNumCode + "\"," +
					"\"functionMenu\":\"" + selectedFunctionMenu + "\"," +
					"\"appointTime\":\"" + dataMake + "\"," +
					"\"deviceCode\":\"" + deviceCode + "\"," +
					"\"phone\":\"" + phone + "\"," +
					"\"settingType\":\"" + 0 + "\"" +
					"}";
		}
		if (workInfo != null) {
			DialogUtils.MakeLoadDialog(this);
			OkHttpClient.getInstance().getNet(DicookUrl.controlCook(workInfo, CommonUtils.getData2(MainActivity.this)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
				@Override
				public void onFailed(Request request, IOException e) {
					DialogUtils.DimssLoadDialog();
					if (isNetworkAvailable(getApplicationContext())) {
						tv_deState.setText("链接超时");
						Toast.makeText(mContext,"链接超时，请重试",Toast.LENGTH_SHORT).show();
					} else {
						tv_deState.setText("网络连接失败");
						Toast.makeText(mContext,"操作失败，请检查网络",Toast.LENGTH_SHORT).show();
					}
				}
				@Override
				public void onSuccess(CodeMessageBean codeMessageBean) {
					DialogUtils.DimssLoadDialog();
					if (codeMessageBean == null) {
						return;
					}
					// Marks that a command has been answered, which turns on the delayed failure
					// check in onEventMainThread.
					SEND_CODE = 200;
					String loginInfo = codeMessageBean.getData().getLoginInfo();
					// loginInfo "1" means accepted. "-1" shows a retry toast, "-2" switches to the
					// offline layout, "-3" shows the water-shortage dialog over the standby
					// layout, and any other text is shown as a top toast.
					if (!loginInfo.equals("1")) {
						if (loginInfo.equals("-1")) {
							DialogView.closeDialog(dialog);
							Toast.makeText(mContext,"操作失败，请重试",Toast.LENGTH_SHORT).show();
							return;
						}
						if (loginInfo.equals("-2")) {
							rl_errorState.setVisibility(View.VISIBLE);
							tv_errorstate.setText("设备离线");
							tv_errorDetail.setText("");
							tv_deState.setText("设备离线");
							btn_start.setClickable(false);
							setDJTime();
							btn_start.setTextColor(Color.parseColor("#ffffff"));
							mainring.setClickable(false);
							mainring.setImageResource(R.drawable.shutdown_ring);
							setNoclick();
							return;
						}
						if (loginInfo.equals("-3")) {
							setDiaolog();
							normalStatus();
							return;
						}
						CommonUtils.showTopToast(MainActivity.this, loginInfo);
					}
				}
			});
		}
	}
	/**
	 * Stop cooking, cancel keep warm and cancel booking are wired from the layout. Each only asks
	 * for confirmation, then sends the same stop request through showDialog.
	 */
	public void stopCooking(View v) {
		showDialog("提示", "终止本次操作，转为待机状态", "继续烹饪", "确认");
	}
	public void stopKeepwarm(View v) {
		showDialog("提示", "确认取消保温", "继续保温", "确认");
	}
	public void stopYuyue(View v) {
		showDialog("提示", "确认取消预约", "继续预约", "确认");
	}
	/**
	 * The positive button always sends initState "0", whatever the wording; the negative button
	 * just closes the dialog.
	 */
	public void showDialog(String title, String content, String negative, String positive) {
		new SuperDialog.Builder(this)
				.setRadius(20)
				.setTitle(title)
				.setMessage(content)
				.setNegativeButton(negative, Color.parseColor("#FF40c8c4"),null)
				.setPositiveButton(positive, Color.parseColor("#FF40c8c4"), new SuperDialog.OnClickPositiveListener() {
					@Override
					public void onClick(View v) {
						sendSelectInfo("0");
					}
				})
				.build();
	}
	// 转盘隐藏
	public void hideRing(View v) {
		AlphaAnimation alpha = new AlphaAnimation(1, 0);
		alpha.setDuration(300);
		mainring.setAnimation(alpha);
		timeringProgress.setAnimation(alpha);
		mainring.setVisibility(View.INVISIBLE);
		timeringProgress.setVisibility(View.INVISIBLE);
		mShowAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		mShowAction.setDuration(300);
		ObjectAnimator show = ObjectAnimator.ofFloat(rl_normalcooking, "translationY", -150f);
		show.setDuration(300);
		show.start();
	}
	// 转盘显示
	public void showRing(View v) {
		AlphaAnimation alpha = new AlphaAnimation(0, 1);
		alpha.setDuration(300);
		mainring.setVisibility(View.VISIBLE);
		timeringProgress.setVisibility(View.VISIBLE);
		mainring.setAnimation(alpha);
		timeringProgress.setAnimation(alpha);
		mHideAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		mHideAction.setDuration(300);
		ObjectAnimator hide = ObjectAnimator.ofFloat(rl_normalcooking, "translationY", 0f);
		hide.setDuration(300);
		hide.start();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == START_CODE && resultCode == 10){
			if (mMessageList != null)
				mMessageList.clear();
			getDeviceInfo(0);
		}
		if (resultCode == 1) {
			String name = data.getStringExtra("name");
			leftusername.setText(name);
		} else if (resultCode == 3){
			deviceName = data.getStringExtra("backDename");
			tv_mainname.setText(deviceName);
		}
	}
	// 取消
	public void cancle() {
		HttpUtils xutils = new HttpUtils();
		xutils.configDefaultHttpCacheExpiry(0);
		if (deviceCode != null) {
			if (!loading.isShowing()){
				loading.show();
			}
			OkHttpClient.getInstance().getNet(DicookUrl.cancleVoice(deviceCode, CommonUtils.getData2(MainActivity.this)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
				@Override
				public void onFailed(Request request, IOException e) {
					loading.dismiss();
					if (isNetworkAvailable(getApplicationContext())) {
						tv_deState.setText("链接超时");
						CommonUtils.showToast(mContext, "链接超时，请重试");
					} else {
						tv_deState.setText("网络连接失败");
						CommonUtils.showToast(mContext, "操作失败，请检查网络");
					}
				}
				@Override
				public void onSuccess(CodeMessageBean codeMessageBean) {
					loading.dismiss();
					if (codeMessageBean == null) {
						return;
					}
					String loginInfo = codeMessageBean.getData().getLoginInfo();
					if (loginInfo.equals("1")) {
						btn_start.setText("确认");
						timeringProgress.setProgress(0);
					}
				}
			});
		}
	}
	/**
	 * Reads the booked time by fixed positions in a yyyy-MM-dd HH:mm:ss string: characters 8–9 are
	 * the day, 11–12 the hour and 14–15 the minute. A day that differs from today shows the
	 * "tomorrow" tag.
	 */
	public void getCompleteTime() {
		long currentTimeMillis = System.currentTimeMillis();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String systems = format.format(new Date(currentTimeMillis));
		if (!TextUtils.isEmpty(timeappointremain)) {
			String timetoday = systems.substring(8, 10);
			String timeid = timeappointremain.substring(8, 10);
			if (!timetoday.equals(timeid)) {
				completeDays.setVisibility(View.VISIBLE);
				completeDays.setText("明天");
				completeDays.setTextSize(10);
				complete.setTextSize(10);
			} else {
				completeDays.setVisibility(View.GONE);
			}
			main41 = timeappointremain.substring(11, 13) + ":";
			main42 = timeappointremain.substring(14, 16);
			tv_main41.setText(main41);
			tv_main42.setText(main42);
			tv_main41.setTextSize(11f);
			tv_main42.setTextSize(11f);
			// The completion line is updated only while the state label reads cooking ("制作中").
			if (tv_deState.getText().equals("制作中")) {
				tv_cookingoktime.setText(main41 + main42 + "前完成");
			}
		}
	}
	/**
	 * Outside booked, cooking and self-clean states, shows the HH:mm part of finishtime. It
	 * returns early when finishtime is empty or shorter than 16 characters, which is too short to
	 * hold the minute.
	 */
	public void setDJTime(){
		if (!"2".equals(devicestate) && !"1".equals(devicestate) && !"5".equals(devicestate)){
			if (TextUtils.isEmpty(finishtime) || finishtime.length() < 16){
				return;
			}
			main41 = finishtime.substring(11, 13) + ":";
			main42 = finishtime.substring(14, 16);
			tv_main41.setTextSize(13f);
			tv_main42.setTextSize(13f);
			tv_main41.setText(main41);
			tv_main42.setText(main42);
		}
	}
	/**
	 * Reports true only when an active network exists and is connected. The callbacks use it to
	 * tell a timeout apart from having no connection.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Applies the left-push transition to the screen just started or finished.
	 */
	public void setAnim(){
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	//设备状态
	public void setDeviceState(String workmodel, String ricemun, String devicestate, String linkstatue) {
		if (linkstatue.equals("1")){
			if (rl_errorState.getVisibility() == View.INVISIBLE){
				btn_start.setText("确认");
			}
			tv_deState.setText("待机中");
			statues.edit().putString("cooking","").commit();
			complete.setTextColor(Color.BLACK);
			isWorking = false;
			setDJTime();
			tv_waState.setText("剩余水量" + waterremainml + "ml");
			normalStatus();
			myCount.cancel();
			timeringProgress.setProgress(0);
		} else if (linkstatue.equals("0")) {
			tv_deState.setText("设备离线");
			tv_waState.setText("剩余水量" + waterremainml + "ml");
			btn_start.setClickable(false);
			setDJTime();
			btn_start.setTextColor(Color.parseColor("#ffffff"));
			mainring.setClickable(false);
			mainring.setImageResource(R.drawable.shutdown_ring);
			isCancook = false;
			myCount.cancel();
			timeringProgress.setProgress(0);
			setNoclick();
		}
		// Maps the 4-bit portion code back to a wheel index; for example "0100" sets index 3 and
		// "4人份". Unknown codes leave the wheel unchanged.
		if (ricemun.equals("0001")) {
			pv_one.setCurrentPosition(0);
			tv_main1.setText("1人份");
		} else if (ricemun.equals("0010")) {
			pv_one.setCurrentPosition(1);
			tv_main1.setText("2人份");
		} else if (ricemun.equals("0011")) {
			pv_one.setCurrentPosition(2);
			tv_main1.setText("3人份");
		} else if (ricemun.equals("0100")) {
			pv_one.setCurrentPosition(3);
			tv_main1.setText("4人份");
		} else if (ricemun.equals("0101")) {
			pv_one.setCurrentPosition(4);
			tv_main1.setText("5人份");
		} else if (ricemun.equals("0110")) {
			pv_one.setCurrentPosition(5);
			tv_main1.setText("6人份");
		}
		// workmodel "0" is automatic: the toggle is checked and portion and texture are unlocked.
		// Any other value is treated as manual and locks them.
		if (workmodel.equals("0")) {
			k = k + 2;
			tv_toggle.setText("自动");
			tb_main.setChecked(true);
			HelpUtils.setAutoClickAble(iv_main3,tv_main3,ll_main3,iv_main1,tv_main1,ll_main1,true);
		} else {
			k = k + 1;
			tv_toggle.setText("手动");
			tb_main.setChecked(false);
			HelpUtils.setAutoClickAble(iv_main3,tv_main3,ll_main3,iv_main1,tv_main1,ll_main1,false);
		}
	}
	private int k = 0;
	//设备错误状态
	public void setErrorState(final String errorstate, String remaintime, String timekeepwarmed
			, String linkstatue, String timemakeremain,String timeText) {
		if ("1".equals(linkstatue)) {
			if (errorstate.equals("0000") || "0".equals(errorstate)) {
				isCancook = true;
				btn_start.setClickable(true);
				rl_errorState.setVisibility(View.GONE);
				btn_start.setText("确认");
				int time_work;
				if (linkstatue.equals("1")) {
					setYseclick();
				}
				if (devicestate.equals("2")) {
					tv_deState.setText("制作中");
					statues.edit().putString("cooking","isCooking").commit();
					cookingStatus();
					the_last_time.setText("剩余烹饪时间");
					// Remaining minutes split into hours and minutes: 135 shows 2 h 15 min,
					// exactly 60 shows 1 h, and 45 shows 45 min.
					time_work = Integer.parseInt(remaintime.trim());
					int times = time_work / 60;
					int minute = time_work - times * 60;
					if (time_work > 60) {
						tv_cookingtimeremain.setText(times + "小时" + minute + "分钟");
					} else if (time_work == 60) {
						tv_cookingtimeremain.setText(times + "小时");
					} else {
						tv_cookingtimeremain.setText(minute + "分钟");
					}
					showCompleteTime(Time);
					setFinishProgress();
				} else if (devicestate.equals("3")) {
					tv_deState.setText("制作完成");
					tv_waState.setText("剩余水量："+ waterremainml + "ml");
					isWorking = false;
					setDJTime();
					normalStatus();
				}  else if (devicestate.equals("1")) {
					tv_deState.setText("");
					statues.edit().putString("cooking","isCooking").commit();
					yuyueStatus();
					tv_waState.setText("");
					tv_main41.setText("");
					ll_cooking.setVisibility(View.VISIBLE);
					the_last_time.setText("剩余预约时间");
					tv_main41.setText("");
					tv_main42.setText("");
					tv_waState.setText("");
					getCompleteTime();
					time_work = Integer.parseInt(appointremain);
					int times = time_work / 60;
					int minute = time_work - times * 60;
					if (time_work > 60) {
						tv_cookingtimeremain.setText(times + "小时" + minute + "分钟");
					} else if (time_work == 60) {
						tv_cookingtimeremain.setText(times + "小时");
					} else {
						tv_cookingtimeremain.setText(minute + "分钟");
					}
					// If the day of month in timeText differs from today, the end time is prefixed
					// with "tomorrow"; characters 10–15 of the booked time hold the " HH:mm" part.
					if (!DateUtils.getTimeString().substring(8,10).equals(timeText.substring(8,10))) {
						tv_cookingoktime.setText("明天" + timeappointremain.substring(10,16) + "前完成");
					} else {
						tv_cookingoktime.setText(timeappointremain.substring(10,16) + "前完成");
					}
				} else if (devicestate.equals("4")) {
					tv_deState.setText("保温中");
					rl_errorState.setVisibility(View.INVISIBLE);
					statues.edit().putString("cooking","isCooking").commit();
					baowenStatus();
					setDJTime();
					ll_cooking.setVisibility(View.VISIBLE);
					the_last_time.setText("");
					tv_waState.setText("");
					tv_cookingtimeremain.setText("");
					time_work = Integer.parseInt(timekeepwarmed);
					int times = time_work / 60;
					int minute = time_work - times * 60;
					if (time_work > 60) {
						tv_cookingoktime.setText("已保温" + times + "小时" + minute + "分钟");
					} else {
						tv_cookingoktime.setText("已保温" + minute + "分钟");
					}
				} else if (devicestate.equals("5")) {
					tv_deState.setText("自清洁");
					tv_waState.setText("剩余水量：" + waterremainml + "ml");
					clearSelf();
					setDJTime();
				}else if ("6".equals(devicestate)) {
					tv_deState.setText("清空米仓中");
					rl_errorState.setVisibility(View.INVISIBLE);
					statues.edit().putString("cooking","isCooking").commit();
					setDJTime();
					baowenStatus();
					ll_cooking.setVisibility(View.VISIBLE);
					the_last_time.setText("");
					tv_main41.setText("");
					tv_main42.setText("");
					tv_waState.setText("");
					tv_cookingtimeremain.setText("");
					// During emptying, timemakeremain is shown as seconds rather than minutes.
					tv_cookingoktime.setText(timemakeremain + "秒后完成");
				}else if ("7".equals(devicestate)) {
					tv_deState.setText("清空水座积水中");
					rl_errorState.setVisibility(View.INVISIBLE);
					statues.edit().putString("cooking","isCooking").commit();
					setDJTime();
					baowenStatus();
					ll_cooking.setVisibility(View.VISIBLE);
					the_last_time.setText("");
					tv_main41.setText("");
					tv_main42.setText("");
					tv_waState.setText("");
					tv_cookingtimeremain.setText("");
					tv_cookingoktime.setText(timemakeremain + "秒后完成");
				}
				// An idle device in automatic mode is checked at once for water, then rice. num is
				// set so the acknowledge flow in startCooking resumes at the following step.
				if (devicestate.equals("0") && "0".equals(workmodel)) {
					if (waterremainml < 600) {
						isCancook = false;
						tv_errorstate.setText("水仓余量不足600ml");
						tv_errorDetail.setText("");
						btn_start.setText("已知晓");
						rl_errorState.setVisibility(View.VISIBLE);
						num = 200;
					} else if (devicestate.equals("0")) {
						if (riceremain.equals("0") && !"4469".equals(deviceType)) {
							isCancook = false;
							tv_errorstate.setText("缺米");
							tv_errorDetail.setText("订购");
							btn_start.setText("已知晓");
							rl_errorState.setVisibility(View.VISIBLE);
							num = 300;
							tv_waState.setText(" ");
						} else if (riceremain.equals("1") || riceremain.equals("2") ||
								riceremain.equals("3") && !riceremain.equals("4")) {
							isCancook = false;
							tv_errorstate.setText("米仓余量不足450g,请及时添加");
							tv_errorDetail.setText("订购");
							btn_start.setText("已知晓");
							rl_errorState.setVisibility(View.VISIBLE);
							num = 300;
						}
					}
				}
			} else {
				// On a device error, setNoclick disables selection first. The start button is then
				// re-enabled and noClick is written back to false, so the user can still press it
				// to acknowledge the message.
				mainring.setImageResource(R.drawable.shutdown_ring);
				isCancook = false;
				tv_waState.setText("剩余水量" + waterremainml + "ml");
				normalStatus();
				num = 100;
				setNoclick();
				btn_stop.setVisibility(View.GONE);
				btn_start.setVisibility(View.VISIBLE);
				btn_bg.setVisibility(View.GONE);
				btn_start.setEnabled(true);
				btn_start.setBackgroundColor(Color.parseColor("#40C8C4"));
				statues.edit().putString("noClick", "false").commit();
				if (errorstate.equals("0001") || "1".equals(errorstate)) {
					tv_deState.setText("故障中");
					tv_errorstate.setText("顶部传感器故障");
					tv_errorDetail.setText("联系客服");
					btn_start.setText("已知晓");
					rl_errorState.setVisibility(View.VISIBLE);
				} else if (errorstate.equals("0010") || "2".equals(errorstate)) {
					tv_deState.setText("故障中");
					tv_errorstate.setText("底部传感器故障");
					tv_errorDetail.setText("联系客服");
					btn_start.setText("已知晓");
					rl_errorState.setVisibility(View.VISIBLE);
				} else if (errorstate.equals("0011") || "3".equals(errorstate)) {
					tv_deState.setText("未合盖");
					tv_errorstate.setText("未合盖");
					tv_errorDetail.setText("");
					tv_errorDetail.setText("");
					btn_start.setText("已知晓");
				} else if (errorstate.equals("0100") || "4".equals(errorstate)) {
					tv_deState.setText("无内锅");
					btn_start.setText("已知晓");
					tv_errorDetail.setText("");
					setTogleEnable();
				} else if (errorstate.equals("0101") || "5".equals(errorstate)) {
					tv_deState.setText("故障中");
					tv_errorstate.setText("进米量不足");
					tv_errorDetail.setText("联系客服");
					btn_start.setText("已知晓");
					rl_errorState.setVisibility(View.VISIBLE);
				} else if (errorstate.equals("0110") || "6".equals(errorstate)) {
					// No water bottle, dust bin missing, low rice and low water only block
					// starting in automatic mode. In manual mode the toggle stays usable so the
					// user can keep cooking by hand.
					if ("0".equals(workmodel)) {
						tv_deState.setText("无水瓶");
						tv_waState.setText("剩余水量0ml");
						tv_errorDetail.setText("");
						btn_start.setText("已知晓");
					}
					statues.edit().putString("cooking","noWater").commit();
					setTogleEnable();
				} else if (errorstate.equals("1001") || "10".equals(errorstate)) {
					//进米口故障
					tv_deState.setText("故障中");
					tv_errorstate.setText("进米口故障");
					tv_errorDetail.setText("联系客服");
					btn_start.setText("已知晓");
					rl_errorState.setVisibility(View.VISIBLE);
				} else if (errorstate.equals("1010") || "9".equals(errorstate)) {
					//进米口故障
					tv_deState.setText("故障中");
					tv_errorstate.setText("进米口故障");
					tv_errorDetail.setText("联系客服");
					btn_start.setText("已知晓");
				} else if (errorstate.equals("1011") || "11".equals(errorstate)) {
					//集尘仓未安装
					if ("0".equals(workmodel)){
						tv_deState.setText("集尘仓未安装");
						btn_start.setText("已知晓");
						tv_errorDetail.setText("");
					}
					statues.edit().putString("cooking","集尘仓未安装").commit();
					setTogleEnable();
				} else if (errorstate.equals("1000") || "8".equals(errorstate)) {
					//米量不足
					if ("0".equals(workmodel)){
						tv_deState.setText("米量不足");
						btn_start.setText("已知晓");
						tv_errorDetail.setText("订购");
					}
					tv_waState.setText("");
					setTogleEnable();
					statues.edit().putString("cooking","noWater").commit();
				}else if (errorstate.equals("0111") || "7".equals(errorstate)) {
					//肯定是没有水了
					if ("0".equals(workmodel)) {
						tv_deState.setText("水量不足");
						btn_start.setText("已知晓");
						tv_errorDetail.setText("");
					}
					tv_waState.setText("");
					setTogleEnable();
					statues.edit().putString("cooking","noWater").commit();
				}
			}
		} else {
			tv_deState.setText("设备离线");
			tv_waState.setText("剩余水量" + waterremainml + "ml");
			btn_start.setClickable(false);
			setDJTime();
			btn_start.setTextColor(Color.parseColor("#ffffff"));
			mainring.setClickable(false);
			mainring.setImageResource(R.drawable.shutdown_ring);
			isCancook = false;
			myCount.cancel();
			timeringProgress.setProgress(0);
			setNoclick();
		}
	}
	/**
	 * Self-cleaning locks every control and replaces the remaining-time heading with a cleaning
	 * label.
	 */
	private void clearSelf() {
		setNoclick();
		the_last_time.setText("自清洁中");
	}
	/**
	 * Each menu entry starts with its code character, which is compared with Menu. For example,
	 * "4" selects congee and swaps the texture list to thick and thin. Texture codes work the same
	 * way: "6" sets the label to thick. Menu codes "10" and "11" are shown as standard rice.
	 */
	private void setMouthfellAndMenu(String Menu,String Mouth){
		String[] cook1 = {"1标准煮饭", "2快煮饭", "3泡米精煮","4煮粥","5再加热","9保温"};
		String[] cookFell = {"超硬", "稍硬", "标准", "稍软", "超软"};
		String[] cookFell1 = {"1超硬", "2稍硬", "3标准", "4稍软","5超软","6稠","7稀","8标准","0无选择"};
		pv_two.setCurrentPosition(HelpUtils.getCookMethIndex(Menu));
		for (int i = 0; i < cook1.length; i++) {
			if (Menu.equals(cook1[i].substring(0,1))) {
				tv_main2.setText(cook1[i].substring(1));
				if (cook1[i].substring(1).equals("保温")){
					tv_main2.setText("保温");
				}
				if (cook1[i].substring(1).equals("保温") || cook1[i].substring(1).equals("再加热")){
					cookMouthFell.clear();
					cookMouthFell.add("无选择");
					pv_three.setItems(cookMouthFell);
					pv_three.setCurrentPosition(0);
				}else if (cook1[i].substring(1).equals("煮粥")){
					cookMouthFell.clear();
					cookMouthFell.add("稠");
					cookMouthFell.add("稀");
					pv_three.setItems(cookMouthFell);
				}else{
					cookMouthFell.clear();
					for (int j = 0; j < cookFell.length; j++) {
						cookMouthFell.add(cookFell[j]);
					}
					pv_three.setItems(cookMouthFell);
					pv_three.setCurrentPosition(0);
				}
			}
		}
		for (int i = 0; i < cookFell1.length; i++) {
			if (Mouth.equals(cookFell1[i].substring(0,1))) {
				tv_main3.setText(cookFell1[i].substring(1));
				pv_three.setInitPosition(i);
			}
		}
		if ("10".equals(Menu) || "11".equals(Menu)){
			tv_main2.setText("标准煮饭");
		}
	}
	/**
	 * Returns the current minute as two digits, for example "05" at 09:05:30. This matches the
	 * padded entries in the minute list.
	 */
	public String getMinute() {
		long currentTimeMillis = System.currentTimeMillis();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String systems = format.format(new Date(currentTimeMillis));
		return systems.substring(14, 16);
	}

	/**
	 * Before a start press, closes whichever panel is open, restores every label colour and zeroes
	 * all counters. Nothing happens when no panel is visible.
	 */
	public void setPickerInVisibable(View view){
		if (pic1.getVisibility() == View.VISIBLE || pic2.getVisibility() == View.VISIBLE || pic3.getVisibility() == View.VISIBLE
				|| pic4.getVisibility() == View.VISIBLE){
			showRing(view);
			pic1.setVisibility(View.INVISIBLE);
			pic2.setVisibility(View.INVISIBLE);
			pic3.setVisibility(View.INVISIBLE);
			pic4.setVisibility(View.INVISIBLE);
			iv_main4.setImageResource(R.drawable.icon_time_not_selected_push);
			tv_main41.setTextColor(Color.parseColor("#000000"));
			tv_main42.setTextColor(Color.parseColor("#000000"));
			complete.setTextColor(Color.parseColor("#000000"));
			completeDays.setTextColor(Color.parseColor("#000000"));
			instantCook.setTextColor(Color.parseColor("#000000"));
			iv_main3.setImageResource(R.drawable.icon_taste_not_selected_push);
			tv_main3.setTextColor(Color.parseColor("#000000"));
			iv_main2.setImageResource(R.drawable.icon_cooking_not_selected_push);
			tv_main2.setTextColor(Color.parseColor("#000000"));
			iv_main1.setImageResource(R.drawable.icon_weight_not_selected_push);
			tv_main1.setTextColor(Color.parseColor("#000000"));
			s1 = 0;
			s2 = 0;
			s3 = 0;
			s4 = 0;
		}
	}
	private Context mmContext;
	private MyCount myCount;
	/**
	 * Stops the countdown and unregisters from EventBus so no more events reach this screen after
	 * it is gone.
	 */
	@Override
	protected void onDestroy () {
		myCount.cancel();
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Loads the full hour list and moves the wheel to the entry whose text equals the current
	 * hour, for example "7" at 07:xx.
	 */
	public void setHourPicker(){
		// 小时
		String hourNow = mCalendar.get(Calendar.HOUR_OF_DAY) + "";
		hour_pv.setItems(hour);
		for (int i = 0; i < hour.size(); i++) {
			if (hourNow.equals(hour.get(i))) {
				hour_pv.setCurrentPosition(i);
			}
		}
	}
	public void setMinutePicker(){
		minute_pv.setItems(minit);
		minute_pv.setNotLoop();
		for (int i = 0; i < minit.size(); i++) {
			if (getMinute().equals(minit.get(i))) {
				minute_pv.setCurrentPosition(i);
			}
		}
	}

	//设置完成的进度
	public void setFinishProgress(){
		if(timemakeremain == null || timemakeremain =="")
		return;
		int progress = Integer.parseInt(timemakeremain.trim());
		double ratio = (double) progress / (double) getCookTime();
		currentProgress = (int) (ratio * 100);
		timeringProgress.setProgress(currentProgress);
		myCount.start();
	}
	/**
	 * Total cook minutes between starttime and finishtime. For example, a start at 12:00 and a
	 * finish at 13:30 give a difference of minus 1 h 30 min, which becomes 90 after Math.abs. If
	 * either string fails to parse, the result stays at 10.
	 */
	protected long getCookTime(){
		long between = 10;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date d1 = df.parse(starttime);
			Date d2 = df.parse(finishtime);
			long diff = d1.getTime() - d2.getTime();
			long days = diff / (1000 * 60 * 60 * 24);
			long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000* 60 * 60);
			long minutes = (diff-days * (1000 * 60 * 60 * 24)-hours * (1000* 60 * 60))/(1000* 60);
			between = Math.abs(days*24*60+hours*60+minutes);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return between;
	}

	//管理完成的进度
	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture,countDownInterval);
		}
		@Override
		public void onFinish() {
		}
		@Override
		public void onTick(long millisUntilFinished) {
			if (currentProgress > 100 || currentProgress < 0){
				myCount.cancel();
				return;
			}
			timeringProgress.setProgress(100 - currentProgress);
		}
	}

	/**
	 * Returns scaled width times scaled height. For example, a 720x1280 screen at density 2 gives
	 * 1440 × 2560 = 3,686,400.
	 */
	public int getDimin(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		float dens = dm.density;
		int scaledWidth = (int) (screenWidth * dens);
		int scaledHeight = (int) (screenHeight * dens);
		return scaledWidth*scaledHeight;
	}
	//手自动切换接口；
	public void setSwitch(String state,final String content){
		if (devicestate.equals("0")){
			UserInfoBean userInfoBean = new UserInfoBean();
			userInfoBean.setDeviceCode(deviceCode);//设备编码
			userInfoBean.setState(state);
			OkHttpClient.getInstance().getNet(DicookUrl.autoSwitch(new Gson().toJson(userInfoBean), CommonUtils.getData2(this)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
				@Override
				public void onFailed(Request request, IOException e) {
					CommonUtils.showToast(MainActivity.this, "设置失败");
				}
				@Override
				public void onSuccess(CodeMessageBean codeMessageBean) {
					if (codeMessageBean == null) {
						return;
					}
					String loginInfo = codeMessageBean.getData().getLoginInfo();
					if (loginInfo.equals("1")){
						tv_togglehint.setText(content);
						tv_togglehint.setVisibility(View.VISIBLE);
						ObjectAnimator show = ObjectAnimator.ofFloat(tv_togglehint,"alpha",1f,0f,0f);
						show.setDuration(5000);
						show.start();
					}else if (loginInfo.equals("-1")){
						CommonUtils.showToast(MainActivity.this, "设置失败");
					}
				}
			});
		}
	}
	/**
	 * Shown when a command returns "-3". It explains that the chosen portion and texture need more
	 * water than is available.
	 */
	public void setDiaolog(){
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage("该份数及该口感下，水量不足，无法烹饪，请尝试其他口感或份数\n")
				.setNegativeButton("确认",null)
				.show();
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (pic1.getVisibility() == View.VISIBLE || pic2.getVisibility() == View.VISIBLE || pic3.getVisibility() == View.VISIBLE
				|| pic4.getVisibility() == View.VISIBLE){
			refreshLayout.setEnabled(false);
		}else {
			refreshLayout.setEnabled(true);
		}
		return super.dispatchTouchEvent(ev);
	}
}
