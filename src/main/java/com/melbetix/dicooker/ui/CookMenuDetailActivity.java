/*
 * Shows a recipe's detail screen and starts cooking on one of the user's devices. On creation it
 * reads the recipe id from the intent and requests the recipe detail and the device list. The
 * detail reply fills the header, the food list and three minute counters, which all start from the
 * advised time. A tap on the cook area rebuilds the popup views and opens one of three popups: a
 * device chooser, a two-row timer popup for type "2000", or a single-timer popup. Each popup dims
 * the window until it is dismissed, and leaving the screen posts a sticky "200" MessageEvent.
 */
package com.melbetix.dicooker.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.discoveradapter.CookMenuOrininalAdapter;
import com.melbetix.dicooker.adapter.discoveradapter.CookMenuPopuListAdapter;
import com.melbetix.dicooker.adapter.discoveradapter.CookMenuStepAdapter;
import com.melbetix.dicooker.bean.DeviceListBean;
import com.melbetix.dicooker.bean.MenuDetailBean;
import com.melbetix.dicooker.help.DialogUtils;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.help.MessageEvent;
import com.melbetix.dicooker.help.NetUtils;
import com.melbetix.dicooker.net.OkHttpManager;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.cb.CBCookActivity;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.tools.SharePreUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class CookMenuDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.food_image)
    ImageView foodImage;
    @BindView(R.id.food_name)
    TextView foodName;
    @BindView(R.id.cook_menu_collector_img)
    RadioButton cookMenuCollector;
    @BindView(R.id.cook_menu_praise_img)
    RadioButton cookMenuPraise;
    @BindView(R.id.cook_menu_clock_img)
    RadioButton cookMenuClock;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.people_image)
    ImageView peopleImage;
    @BindView(R.id.people_number)
    TextView peopleNumber;
    @BindView(R.id.time_image)
    ImageView timeImage;
    @BindView(R.id.cook_time)
    TextView cookTime;
    @BindView(R.id.cook_type)
    TextView cookType;
    @BindView(R.id.thermo_image)
    ImageView thermoImage;
    @BindView(R.id.temperature)
    TextView temperature;
    @BindView(R.id.introduction)
    TextView introduction;

    /**
     * Minus and plus buttons for the upper and lower rows of the two-row popup and for the
     * single-timer popup. initView binds them again each time it runs, so they always refer to the
     * latest inflated views.
     */
    private ImageView reduceUp, addUp, reduceDown, addDown, reduceTimeFb, addTimeFb;
    private TextView fbClearText;
    private Bitmap textBitmap;

    private LinearLayout downLinearLayout;
    private RadioButton upUpBtn, upDownBtn, downUpBtn, downDownBtn;

    private TextView cookTimeUp, cookTimeDown, cookTimeFB, foodNameUp, foodNameDown, foodNameFB;

    private TextView addText, nextText, clearText;

    /**
     * Minute counters for the upper row, lower row and single timer. setDateAdapter seeds them,
     * onClick changes them by one per tap, and they never go below 0.
     */
    private int cookTimeU, cookTimeD, cookTimeF;

    private PopupWindow popupWindow;
    /**
     * upView holds the two-row timer popup and fBView the single-timer popup. Both are inflated
     * again on every initView.
     */
    private View upView,fBView;
    /**
     * devicePopuWindow serves both the chooser and the two-row popup, and each show replaces the
     * reference. A later dismiss therefore reaches only the most recently shown one. fBPopu holds
     * only the single-timer popup.
     */
    private PopupWindow devicePopuWindow,fBPopu;
    private RadioGroup upRadioGroup, downRadioGroup;

    private RecyclerView deviceChoseList;
    private CookMenuPopuListAdapter cookMenuPopuListAdapter;
    /**
     * Starts empty in initViews, and each device-list reply that carries data replaces it. The
     * cook tap chooses its popup by its size.
     */
    private List<DeviceListBean.DataBean>deviceList;

    private int RESULT_CODE = 200;

    private CookMenuOrininalAdapter cookMenuOrininalAdapter;
    private CookMenuStepAdapter cookMenuStepAdapter;

    private MenuDetailBean menuDetailBean;
    private MenuDetailBean.DataBean dataBean;
    private View view;

    @BindView(R.id.step_recycler)
    RecyclerView stepRecycler;
    @BindView(R.id.cook_original_recycler)
    RecyclerView cookOriginalRecycler;

    private Dialog loadDialog;

    @BindView(R.id.tag_one)
    TextView tagOne;
    @BindView(R.id.tag_two)
    TextView tagTwo;
    @BindView(R.id.tag_three)
    TextView tagThree;

    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.back_image)
    ImageView backImage;

    @BindView(R.id.praise_relative)
    RelativeLayout praiseRelative;

    @BindView(R.id.collect_relative)
    RelativeLayout collectRelative;

    @BindView(R.id.cook_relative)
    RelativeLayout cookRelative;

    private int isPraise,isCollect;
    private String phone;
    /**
     * Taken from the intent extra "recipesId", or 1 when the extra is absent. It is used only to
     * build the detail URL.
     */
    private int  recipesId;
    private String deviceType;
    /**
     * Set either by the single-device path or by a chooser tap, before the two-row popup can be
     * shown. The next button reads it.
     */
    private DeviceListBean.DataBean chosenDevice;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cook_menu);
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);
        initStatueBar();
        // initViews must run before initView, because the device-list reply only stores data once
        // deviceList exists. setUserData comes before both, because the detail URL and the
        // device-list URL include phone.
        initViews();
        setUserData();
        initDatas();
        initView();
    }

    private void setUserData() {
        phone = HelpUtils.getPhoneNumber(getApplicationContext());
    }

    private void initViews() {
        deviceList =new ArrayList<>();
    }

    private void initDatas() {

        recipesId = getIntent().getIntExtra("recipesId",1);
        Log.d("SSSSSSS","initDatas: "+recipesId);
        cookMenuOrininalAdapter=new CookMenuOrininalAdapter(this);
        cookOriginalRecycler.setLayoutManager(new LinearLayoutManager(this,OrientationHelper.VERTICAL,false));
        cookOriginalRecycler.setAdapter(cookMenuOrininalAdapter);

        cookMenuStepAdapter=new CookMenuStepAdapter(this);
        stepRecycler.setLayoutManager(new LinearLayoutManager(this,OrientationHelper.VERTICAL,false));
        stepRecycler.setAdapter(cookMenuStepAdapter);
        getMenuDate();
    }

    private void initStatueBar(){
        SetImmearBar.initTranslucentStatus(this);
    }

    @OnClick({R.id.back_image, R.id.cook_relative,R.id.praise_relative, R.id.collect_relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                // A sticky event stays with EventBus after this screen finishes, so a subscriber
                // that registers later still receives it. onBackPressed posts the same event.
                EventBus.getDefault().postSticky(new MessageEvent("200"));
                finish();
                break;
            case R.id.praise_relative:
                // Praise and collect need the loaded menu: before it loads, or after it failed, a
                // tap does nothing.
                if(dataBean != null){
                    HelpUtils.setPraiseChecked(cookMenuPraise,dataBean.getRecipesId(),phone,this);
                }
                break;
            case R.id.collect_relative:
                if(dataBean != null){
                    HelpUtils.setCollectChecked(cookMenuCollector,dataBean.getRecipesId(),phone,this);
                }
                break;
            case R.id.cook_relative:
                // Rebuilding here gives the popups fresh views, whose minute labels now come from
                // the loaded cookTime. It also sends a new device-list request, while the branch
                // below still reads deviceList from the earlier reply.
                initView();
                // More than one device opens a chooser; exactly one goes straight to its popup,
                // with every type but "2000" (菜宝) getting the single-timer popup; none shows a toast.
                if(deviceList.size()>1){
                    setPopuDeviceWindow();
                }else if(deviceList.size()==1){
                    chosenDevice = deviceList.get(0);

                    if("2000".equals(deviceList.get(0).getDeviceType())){
                        setCookPopu();
                    }else {
                        setFBCookPopuWindow();
                    }

                }else {
                    Toast.makeText(this,"暂无设备快去添加设备吧",Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }


    private void initView() {

        view = LayoutInflater.from(this).inflate(R.layout.cook_menu_popu_window_first, null);

        upView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.cook_menu_chose_up_down, null);

        fBView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.cook_menu_pop_fan_bao_layout, null);

        fbClearText=fBView.findViewById(R.id.clear_text);

        addText=upView.findViewById(R.id.add_text);

        downLinearLayout=upView.findViewById(R.id.down_layout);

        nextText=upView.findViewById(R.id.next_text);

        reduceUp=upView.findViewById(R.id.reduce_time_up);
        addUp = upView.findViewById(R.id.add_time_up);
        cookTimeUp = upView.findViewById(R.id.cook_time_up);
        reduceDown = upView.findViewById(R.id.reduce_time_down);
        addDown = upView.findViewById(R.id.add_time_down);
        cookTimeDown = upView.findViewById(R.id.cook_time_down);
        clearText=upView.findViewById(R.id.clear_all);

        cookTimeUp = upView.findViewById(R.id.cook_time_up);
        cookTimeDown = upView.findViewById(R.id.cook_time_down);

        addTimeFb = fBView.findViewById(R.id.add_time_fb);
        reduceTimeFb = fBView.findViewById(R.id.reduce_time_fb);
        cookTimeFB = fBView.findViewById(R.id.cook_time_fb);
        foodNameFB = fBView.findViewById(R.id.food_name_fb);

        upRadioGroup = upView.findViewById(R.id.up_group);
        upUpBtn = upView.findViewById(R.id.up_up);
        upDownBtn = upView.findViewById(R.id.up_down);

        downRadioGroup = upView.findViewById(R.id.down_group);
        downUpBtn = upView.findViewById(R.id.down_up);
        downDownBtn = upView.findViewById(R.id.down_down);

        addText.setOnClickListener(this);
        nextText.setOnClickListener(this);
        reduceUp.setOnClickListener(this);
        addUp.setOnClickListener(this);
        reduceDown.setOnClickListener(this);
        addDown.setOnClickListener(this);
        clearText.setOnClickListener(this);
        fbClearText.setOnClickListener(this);

        addTimeFb.setOnClickListener(this);
        reduceTimeFb.setOnClickListener(this);

        upUpBtn.setOnClickListener(this);
        upDownBtn.setOnClickListener(this);
        downUpBtn.setOnClickListener(this);
        downDownBtn.setOnClickListener(this);

        // This only fills in once cookTime holds text, which setDateAdapter sets after the menu
        // loads. The leading digits are taken as minutes, so "45分钟" shows "45 分钟".
        if (!TextUtils.isEmpty(cookTime.getText())) {
            cookTimeUp.setText(cookTime.getText().toString().replaceAll("\\D.*", "") + " 分钟");
            cookTimeDown.setText(cookTime.getText().toString().replaceAll("\\D.*", "") + " 分钟");
            cookTimeFB.setText(cookTime.getText().toString().replaceAll("\\D.*", "") + " 分钟");
        }

        // The chooser gets a new adapter on every run. setPopuDeviceWindow attaches its item
        // listener to whichever adapter is current.
        initPopListener();

        deviceChoseList =view.findViewById(R.id.chose_list);
        cookMenuPopuListAdapter=new CookMenuPopuListAdapter(this) ;
        deviceChoseList.setLayoutManager(new LinearLayoutManager(this,OrientationHelper.VERTICAL,false));
        deviceChoseList.setAdapter(cookMenuPopuListAdapter);
        // On success the reply replaces deviceList and fills the new chooser adapter. On failure
        // both keep their current contents.
        getDeviceList(phone);

    }


    private void initPopListener() {
        upRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            }
        });

        downRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            }
        });
    }

    public void setPopuDeviceWindow() {
        // The position is used to index deviceList, so the adapter and deviceList must hold the
        // same list; getDeviceList sets both from the same reply.
        cookMenuPopuListAdapter.setOnDeviceItemClickListener(new CookMenuPopuListAdapter.setDeviceItemClickListener() {
            @Override
            public void setOnDeviceClickListener(int position) {
                chosenDevice = deviceList.get(position);
                deviceType = chosenDevice.getDeviceType();
                if(!"2000".equals(deviceType)){
                    setFBCookPopuWindow();
                    if(devicePopuWindow.isShowing()){
                        devicePopuWindow.dismiss();
                    }
                }else {
                    // For type "2000" the chooser is dismissed before setCookPopu. setCookPopu
                    // overwrites devicePopuWindow, so dismissing afterwards would close the new
                    // popup. This order also lets the chooser's dismiss listener restore the alpha
                    // before the new popup dims the window again.
                    if(devicePopuWindow.isShowing()){
                        devicePopuWindow.dismiss();
                    }
                    setCookPopu();
                }
            }
        });

        // The popup is focusable, so it takes key input such as back. It is centred at the bottom
        // of the screen and raised by 50 pixels.
        devicePopuWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        devicePopuWindow.showAtLocation(cookRelative, Gravity.BOTTOM, 0, 50);
        devicePopuWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        setBackGroundAlpha(devicePopuWindow);
    }


    public void setCookPopu() {
        // The preference "number" is set to "2" by the add button and to "0" by the clear button.
        // With "2" the lower timer row shows. Otherwise it is INVISIBLE, which keeps its space so
        // the popup keeps the same size.
        if (SharePreUtil.GetShareString(this, "number").equals("2")) {
            downLinearLayout.setVisibility(View.VISIBLE);
        } else {
            downLinearLayout.setVisibility(View.INVISIBLE);
        }
        devicePopuWindow = new PopupWindow(upView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        devicePopuWindow.showAtLocation(cookRelative, Gravity.BOTTOM, 0, 50);
        devicePopuWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        setBackGroundAlpha(devicePopuWindow);
    }

    public void setFBCookPopuWindow() {

        // The single-timer popup gets its own field, so closing it never touches the chooser
        // stored in devicePopuWindow.
        fBPopu = new PopupWindow(fBView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        fBPopu.showAtLocation(cookRelative, Gravity.BOTTOM, 0, 50);
        fBPopu.setAnimationStyle(R.style.anim_menu_bottombar);
        setBackGroundAlpha(fBPopu);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reduce_time_up:
                // The counter stops at 0; a tap at 0 leaves it at 0 and still writes "0 分钟". The
                // plus buttons below have no upper limit.
                if (cookTimeU > 0) {
                    cookTimeU--;
                }
                cookTimeUp.setText(cookTimeU + " 分钟");
                break;
            case R.id.add_time_up:
                cookTimeU++;
                cookTimeUp.setText(cookTimeU + " 分钟");
                break;
            case R.id.reduce_time_down:
                if (cookTimeD > 0) {
                    cookTimeD--;
                }
                cookTimeDown.setText(cookTimeD + " 分钟");
                break;
            case R.id.add_time_down:
                cookTimeD++;
                cookTimeDown.setText(cookTimeD + " 分钟");
                break;
            case R.id.clear_all:
                // Resetting "number" to "0" hides the lower row the next time the two-row popup
                // opens. The dismiss listener already restores the alpha, so setBackGroundNormal
                // repeats that step.
                SharePreUtil.SetShareString(this, "number", "0");
                devicePopuWindow.dismiss();
                setBackGroundNormal();
                break;
            case R.id.next_text:
                // CBCookActivity reads the chosen device as KitchenFragment passes it.
                startActivity(new Intent(this, CBCookActivity.class).putExtra("deviceCode", chosenDevice.getDeviceCode())
                        .putExtra("deviceName", chosenDevice.getDeviceName()).putExtra("priority", chosenDevice.getPriority()));
                break;
            case R.id.reduce_time_fb:
                if (cookTimeF > 0) {
                    cookTimeF--;
                }
                cookTimeFB.setText(cookTimeF + " 分钟");
                break;
            case R.id.add_time_fb:
                cookTimeF++;
                cookTimeFB.setText(cookTimeF + " 分钟");
                break;
            case R.id.clear_text:
                // fBPopu is checked before dismissing because this button only exists inside the
                // single-timer popup's view.
                if(fBPopu.isShowing()){
                    fBPopu.dismiss();
                }
                break;
            case R.id.add_text:
                devicePopuWindow.dismiss();
                // Only the preference changes here. The lower row appears the next time
                // setCookPopu shows the popup, not in the popup just closed.
                SharePreUtil.SetShareString(this, "number", "2");
                break;
        }
    }

    //弹出窗口时背景颜色设置为原来的0.7透明度
    public void setBackGroundAlpha(final PopupWindow popupWindow) {
        // The alpha applies to the whole activity window. The change only takes effect once the
        // edited attributes are written back with setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        //监听popupWindow退出时透明度恢复为原来的值
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackGroundNormal();
            }
        });
    }


    public void setBackGroundNormal() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }


    public void getMenuDate() {
        // The loading dialog is closed in both callbacks, whether the request fails or succeeds.
        DialogUtils.MakeLoadDialog(this);

        OkHttpManager.getInstance().getNet(DicookUrl.loadDetailMenuUrl(recipesId,phone), new OkHttpManager.ResultCallback() {
            @Override
            public void onFailed(Request request, IOException e) {
                // On failure dataBean stays null, so the views keep their layout defaults and
                // praise or collect taps do nothing.
                DialogUtils.DimssLoadDialog();
            }

            @Override
            public void onSuccess(String response) {
                DialogUtils.DimssLoadDialog();
                if (!TextUtils.isEmpty(response)) {
                    Gson gson = new Gson();
                    // Gson returns null for a JSON null body, and an error reply has no data, hence
                    // the check below.
                    menuDetailBean = gson.fromJson(response, MenuDetailBean.class);
                    if (menuDetailBean != null && menuDetailBean.getData() != null) {
                        dataBean = menuDetailBean.getData();

                        List<MenuDetailBean.DataBean.FoodListBean> foodListBeans =dataBean.getFoodList();
                        // The food list goes to its adapter before setDateAdapter fills the text
                        // views and seeds the counters.
                        cookMenuOrininalAdapter.addData(foodListBeans);
                        setDateAdapter();

                    }
                }
            }
        });
    }


    public void setDateAdapter(){
        if(dataBean != null){

            foodName.setText(dataBean.getName());

            peopleNumber.setText(dataBean.getAdvicePortrim());

            cookTime.setText(dataBean.getAdviceTime());

            cookType.setText(dataBean.getDevice());

            introduction.setText(dataBean.getIntroduction());

            temperature.setText(dataBean.getTemperature());

            tagOne.setText(dataBean.getTag());

            // RGB_565 stores each pixel in two bytes without alpha, which is half the memory of
            // ARGB_8888.
            Picasso.with(this).load(dataBean.getImgUrl())
                    .config(Bitmap.Config.RGB_565)
                    .into(foodImage);

            // The leading digits are parsed: "20分钟" gives 20, "8 分钟" gives 8, and "120分钟"
            // gives 120. All three timers start from the same value.
            if (!TextUtils.isEmpty(cookTime.getText())) {
                // The text must begin with a digit. Otherwise the replacement leaves an empty
                // string, and Integer.parseInt throws NumberFormatException.
                cookTimeU =  Integer.parseInt(cookTime.getText().toString().replaceAll("\\D.*", ""));
                cookTimeD =  Integer.parseInt(cookTime.getText().toString().replaceAll("\\D.*", ""));
                cookTimeF =  Integer.parseInt(cookTime.getText().toString().replaceAll("\\D.*", ""));
            }
            isPraise =   dataBean.getIsPraise();
            isCollect =  dataBean.getIsCollect();
            // The praise and collect flags are passed as strings, so a value of 1 becomes "1".
            HelpUtils.setCheck(cookMenuPraise, isPraise + "");
            HelpUtils.setCheck(cookMenuCollector, isCollect + "");

            // This call runs once for each successful detail load, including each time the screen
            // is opened.
            NetUtils.setAddBrowseRecipes( dataBean.getRecipesId());

        }


    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity. The sticky event posted after it still
        // reaches any subscriber that registers later.
        super.onBackPressed();
        EventBus.getDefault().postSticky(new MessageEvent("200"));
    }

    /**
     * The phone parameter hides the field of the same name. initView passes that field, so the
     * request is made for the current user.
     */
    public void getDeviceList(String phone) {
        OkHttpManager.getInstance().getNet(DicookUrl.deviceListUrl(phone), new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    Gson gson = new Gson();
                    DeviceListBean deviceListBean = gson.fromJson(response, DeviceListBean.class);
                    // deviceList is created in initViews, so this holds once onCreate has run; a
                    // reply without data keeps the list as it was. The adapter and deviceList then
                    // share the same response list.
                    if (deviceList != null && deviceListBean != null && deviceListBean.getData() != null) {
                        cookMenuPopuListAdapter.setData(deviceListBean.getData());
                        deviceList = deviceListBean.getData();
                    }
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {

            }
        });
    }


}
