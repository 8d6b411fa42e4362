/*
 * Hosts the four main tabs. A bottom radio group picks which of four fragments is visible in
 * main_fragment_container, and the status bar style changes for each tab. setFragmentSelected
 * hides the fragment at mIndex and adds or shows the one at the requested index, so each fragment
 * keeps its state across switches. onCreate also sets up push and registers for sticky EventMsg
 * events. It shows a notification-permission dialog when notifications are off.
 */
package com.melbetix.dicooker.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bean.EventMsg;
import com.gyf.barlibrary.ImmersionBar;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.fragment.DiscoverFragment;
import com.melbetix.dicooker.fragment.KitchenFragment;
import com.melbetix.dicooker.fragment.MallFragment;
import com.melbetix.dicooker.fragment.PersonalFragment;
import com.melbetix.dicooker.help.JudgeUtils;
import com.melbetix.dicooker.help.NetUtils;
import com.melbetix.dicooker.help.NotificationsUtils;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.main_fragment_container)
    FrameLayout mainFragmentContainer;
    @BindView(R.id.kitchen_btn)
    RadioButton kitchenBtn;
    @BindView(R.id.discover_btn)
    RadioButton discoverBtn;
    @BindView(R.id.mall_btn)
    RadioButton mallBtn;
    @BindView(R.id.personal_btn)
    RadioButton personalBtn;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Index in fList of the fragment currently shown; it starts at 0 to match the kitchen fragment
     * that initFragment adds directly.
     */
    private int mIndex;
    private FragmentTransaction ternsation;
    private KitchenFragment kitchenFragment;
    private List<Fragment> fList;
    private DiscoverFragment discoverFragment;
    private MallFragment mallFragment;
    private PersonalFragment personalFragment;
    private String messageTopic="CLEARRUBBISH_TAG";
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        // Views must be bound before EventBus registration, because a sticky EventMsg that was
        // already posted is delivered during register and onEvent uses personalBtn.
        ButterKnife.bind(this);
        MiPushClient.resumePush(this,"pause");
        BaseApplication.getInstance().addActivity(this);
        BaseApplication.addDestoryActivity(this,"home");
        EventBus.getDefault().register(this);
        // initFragment must come before setBackIntent, which indexes fList and reads mIndex.
        initFragment();
        initListener();
        setBackIntent();
        SetImmearBar.setBgColorStatue(this);
        JPushInterface.stopPush(this);
        MiPushClient.subscribe(this,messageTopic,null);
        boolean notificationEnabled = NotificationsUtils.isNotificationEnabled(this);
        if (notificationEnabled == false){
            setAlertDialog(this);
        }
    }

    /**
     * Because the subscription is sticky, the latest EventMsg posted before registration also
     * arrives, on the main thread. Only 201, NEW_DEVICE_MANAGE and NEW_MESSAGE_CENTER trigger
     * NetUtils.isNewMessage; any other text, including the refresh event this class posts, is
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        message = msg.getMsg();
        if ("201".equals(message)||"NEW_DEVICE_MANAGE".equals(message)||"NEW_MESSAGE_CENTER".equals(message)) {
            NetUtils.isNewMessage(this, personalBtn);
        }
    }



    private void setBackIntent() {
        Intent intent = getIntent();
        // The position extra picks the starting tab and defaults to 0; it is used both as an fList
        // index and as a radioGroup child index, so it must be 0 to 3.
        int checkedTag = intent.getIntExtra("position",0);
        setFragmentSelected(checkedTag);
        ((RadioButton)radioGroup.getChildAt(checkedTag)).setChecked(true);
        NetUtils.isNewMessage(this,personalBtn);
    }

    private void initListener() {
        radioGroup.setOnCheckedChangeListener(this);
    }

    private void initFragment() {
        fList = new ArrayList<>();
        kitchenFragment = new KitchenFragment();
        discoverFragment = new DiscoverFragment();
        mallFragment = new MallFragment();
        personalFragment = new PersonalFragment();
        fList.add(kitchenFragment);
        fList.add(discoverFragment);
        fList.add(mallFragment);
        fList.add(personalFragment);
        ternsation = getSupportFragmentManager().beginTransaction();
        // Adding the kitchen fragment directly matters because the following
        // setFragmentSelected(0) returns early while mIndex is still 0; without this add nothing
        // would be shown at start.
        ternsation.add(R.id.main_fragment_container, kitchenFragment).commit();
        setFragmentSelected(0);
    }

    public void setFragmentSelected(int index) {
        // Example: going from kitchen (mIndex 0) to mall (2) hides kitchen, adds mall on first use
        // or shows it again later, and sets mIndex to 2; asking for the current index changes
        // nothing.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if(index==mIndex){
            return;
        }
        ft.hide(fList.get(mIndex));//隐藏当前的fragment
        //对index处的fragment进行判断，是否添加过
        if(!fList.get(index).isAdded()){
            ft.add(R.id.main_fragment_container,fList.get(index)).show(fList.get(index));
        }else{
            ft.show(fList.get(index));
        }
        ft.commit();
        mIndex=index;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Tab ids map to fList indexes 0 to 3, and each case first sets the status bar look for
        // its tab.
        switch (checkedId) {
            case R.id.kitchen_btn:
                SetImmearBar.setBgColorStatue(this);
                setFragmentSelected(0);
                break;
            case R.id.discover_btn:
                SetImmearBar.setWhiteColorStatue(this);
                setFragmentSelected(1);
                break;
            case R.id.mall_btn:
                SetImmearBar.setBgColorStatue(this);
                setFragmentSelected(2);
                break;
            case R.id.personal_btn:
                ImmersionBar.with(this).transparentStatusBar().statusBarAlpha(0.2f).init();
                setFragmentSelected(3);
                // Opening the personal tab posts a sticky refresh EventMsg and rechecks messages
                // on the personal button.
                EventBus.getDefault().postSticky(new EventMsg("refresh"));
                NetUtils.isNewMessage(this,personalBtn);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Only the kitchen and personal tabs ask before exiting. The mall tab passes the press to
        // MallFragment.keyBack, and on the discover tab the press does nothing, since
        // super.onBackPressed is never called.
        if (kitchenBtn.isChecked() || personalBtn.isChecked()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示")
                    .setMessage("确认退出程序")
                    .setCancelable(false);
            builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BaseApplication.getInstance().exit();
                    finish();
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();
        } else if (mallBtn.isChecked()) {
            mallFragment.keyBack();
        }

    }


    public void setAlertDialog(final Context mContext){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("请打开通知栏消息权限").setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JudgeUtils.judgeToSet(mContext);
            }
        }).setNegativeButton("取消", null).setNeutralButton("不再提示", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing "don't remind again" stores isShow as no, so the check below never
                // shows the dialog on later launches.
                SharePreUtil.SetShareString(mContext,"isShow","no");
            }
        }).create();
        String isShow = SharePreUtil.GetShareString(mContext, "isShow");
        if (!"no".equals(isShow)) {
            builder.show();
        }
    }
}
