/*
 * Shows the user's device list and lets them delete devices or open the add-device flow. onCreate
 * reads the phone and token into the data2 JSON, and getDeviceInfo sends it to load the list into
 * a LeftDeviceManagerAdapter. The adapter's delete callback goes through deleteDevice, which shows
 * a confirmation dialog, and then setDeleteDevice, which sends the request. setDeleteDevice edits
 * mMessageList, the same list object the adapter holds, and then notifies the adapter. Leaving the
 * screen either starts HomePageActivity (when jumpType is "notice") or posts a sticky EventMsg
 * "201" so the home page reloads its devices.
 */
package com.melbetix.dicooker.left;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bean.EventMsg;
import com.google.gson.Gson;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.LeftDeviceBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.help.MessageEvent;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import connecting.IntoThrActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.DeviceInfo;

public class LeftDeviceManagerActivity extends AppCompatActivity {
    private SharedPreferences deviceShare;
    private RecyclerView mRecyclerViewDevice;
    /**
     * Device entries from the last successful load. The adapter is given this same reference, so a
     * removal here changes what the adapter shows.
     */
    private List<LeftDeviceBean.DataBean> mMessageList;
    private String phone;
    /**
     * JSON of phone and token, built once in setUserData and passed as the second argument of the
     * load request.
     */
    private String data2;
    private DeviceInfo item;
    private String link;
    private LeftDeviceManagerAdapter leftDeviceAdapter;
    /**
     * Hidden, together with tishi being shown, whenever the list is empty, either after loading or
     * after the last delete.
     */
    private static RelativeLayout attention;
    private Dialog dialog;
    private ImageView back;
    private ImageView iv_demageradd;
    private int RESULT_CODE;
    private String token;
    private RelativeLayout tishi;
    private TextView explain;
    /**
     * Intent extra. The value "notice" makes back navigation start HomePageActivity instead of
     * posting the refresh event.
     */
    private String jumpType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_left_device_manager);
        BaseApplication.getInstance().addActivity(LeftDeviceManagerActivity.this);
        // Unregistered in onDestroy. EventBus registration needs at least one @Subscribe method,
        // and onEvent provides it.
        EventBus.getDefault().register(this);
        // Order matters: getDeviceInfo, reached from initDatas, reads phone and data2 from
        // setUserData, and uses the views looked up in initView.
        setUserData();
        initView();
        initDatas();
        initListener();
    }


    private void setUserData() {
        //接收intent传递而来的数据
        Intent intent = getIntent();
        jumpType = intent.getStringExtra("jumpType");
        token = SharePreUtil.GetShareString(LeftDeviceManagerActivity.this, "token");
        // May be null; getDeviceInfo then sends no request and the list stays empty.
        phone = HelpUtils.getPhoneNumber(LeftDeviceManagerActivity.this);
        UserInfoBean info = new UserInfoBean();
        info.setPhone(phone);
        info.setToken(token);
        Gson gson = new Gson();
        data2 = gson.toJson(info);
    }

    /**
     * @desc 点击
     */
    private void initListener() {
        iv_demageradd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeftDeviceManagerActivity.this, IntoThrActivity.class);
                startActivity(intent);
            }
        });
        // Does the same as onBackPressed, so the toolbar arrow and the system back key leave the
        // screen the same way.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否来自于首页
                if ("notice".equals(jumpType)) {
                    Intent intent = new Intent(LeftDeviceManagerActivity.this, HomePageActivity.class);
                    startActivity(intent);
                } else {
                    //更新首页设备数据
                    EventBus.getDefault().postSticky(new EventMsg("201"));
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * @desc 返回键
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The constant is on the left of equals, so a missing extra (null jumpType) takes the
        // refresh branch and does not throw.
        if ("notice".equals(jumpType)) {
            Intent intent = new Intent(LeftDeviceManagerActivity.this, HomePageActivity.class);
            startActivity(intent);
        } else {
            //更新首页设备数据
            EventBus.getDefault().postSticky(new EventMsg("201"));
        }
        finish();
    }

    private void initDatas() {
        mMessageList = new ArrayList<>();
        getDeviceInfo();
        //手指抬起时处理缓存的侧滑菜单
        mRecyclerViewDevice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger-up, the open swipe menu cached by SwipeMenuLayout, if there is one, is
                // animated.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if (viewCache != null) {
                        viewCache.smoothClose();
                        viewCache.smoothExpand();
                    }
                }
                // Returning false leaves the event to the RecyclerView, so scrolling and row
                // clicks keep working.
                return false;
            }
        });
    }

    private void initView() {
        deviceShare = getSharedPreferences("deviceCode", MODE_PRIVATE);
        mRecyclerViewDevice = findViewById(R.id.device_recycler_view);
        attention = findViewById(R.id.device_attention);
        back = findViewById(R.id.iv_demagerback);
        iv_demageradd = findViewById(R.id.iv_demageradd);
        tishi = findViewById(R.id.dm_tishi);
        explain = findViewById(R.id.dm_explain);
    }

    /**
     * 获取设备信息
     */
    public void getDeviceInfo() {
        // Both network callbacks close this dialog.
        dialog = DialogView.createLoadingDialog(LeftDeviceManagerActivity.this, "加载中。。");
        if (phone != null) {
            OkHttpClient.getInstance().getNet(DicookUrl.loadDevice(phone, data2), new OkHttpClient.ResultCallback<LeftDeviceBean>() {
                @Override
                public void onSuccess(LeftDeviceBean bean) {
                    DialogView.closeDialog(dialog);
                    if (bean == null)
                        return;
                    // A non-empty result replaces mMessageList and attaches a new adapter. An
                    // empty one hides attention and shows the tishi hint instead. getData() must
                    // be non-null here.
                    if (bean.getData().size() > 0) {
                        mMessageList = bean.getData();
                        LinearLayoutManager manager = new LinearLayoutManager(LeftDeviceManagerActivity.this);
                        mRecyclerViewDevice.setLayoutManager(manager);
                        leftDeviceAdapter = new LeftDeviceManagerAdapter(LeftDeviceManagerActivity.this, mMessageList);
                        mRecyclerViewDevice.setAdapter(leftDeviceAdapter);

                        leftDeviceAdapter.setDeleteDeviceListener(new LeftDeviceManagerAdapter.deleteListener() {
                            @Override
                            public void onDelete(int position) {
                                //删除设备，传设备编码DeviceCode和要删除的设备在列表的位置list。
                                String deviceCode = mMessageList.get(position).getDeviceCode();
                                // The share flag and share name chosen here decide which warning
                                // deleteDevice shows.
                                String Share = mMessageList.get(position).getShare();
                                String shareName = mMessageList.get(position).getShareName();
                                deleteDevice(position, deviceCode, Share, shareName);
                            }
                        });
                    } else {
                        attention.setVisibility(View.GONE);
                        tishi.setVisibility(View.VISIBLE);
                        explain.setText("暂无设备哦，快去添加吧");
                        // The hint only shows text, so taps on it do nothing.
                        tishi.setClickable(false);
                    }
                }

                @Override
                public void onFailed(Request request, IOException e) {
                    DialogView.closeDialog(dialog);
                    CommonUtils.showToast(LeftDeviceManagerActivity.this, "获取设备信息失败，请检查网络");
                }
            });
        }
    }

    /**
     * 删除设备时弹框
     */


    public void deleteDevice(final int position, final String deviceCode, final String Share, String shareName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Share "1" shows a message that names shareName and warns that deleting also removes the
        // device from every user it was shared with. Any other value shows a plain confirmation.
        // Share must be non-null.
        if (Share.equals("1")) {
            builder.setMessage("您是" + shareName + "的主用户，删除该设备后，该设备也会从所有共享此设备的用户中删除");

        } else {
            builder.setMessage("确认删除设备");
        }
        builder.setTitle("提示");
        // An AlertDialog button dismisses the dialog itself, so cancelling needs no code.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Only this button sends the delete request. The position is the one captured when the
        // dialog was opened.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //删除
                setDeleteDevice(position, deviceCode);
            }
        });
        builder.show();

    }

    /**
     * 删除设备
     */
    public void setDeleteDevice(final int position, final String deviceCode) {
        // The first JSON argument carries only phone and deviceCode. The auth JSON comes from
        // CommonUtils.getData2, not from data2.
        UserInfoBean deleteType = new UserInfoBean();
        deleteType.setPhone(phone);
        deleteType.setDeviceCode(deviceCode);
        Gson gson = new Gson();
        OkHttpClient.getInstance().getNet(DicookUrl.deleteDevice(gson.toJson(deleteType), CommonUtils.getData2(LeftDeviceManagerActivity.this)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onSuccess(CodeMessageBean bean) {
                if (bean == null) {
                    return;
                }
                // Runs for every non-null response, before loginInfo is checked, so push for this
                // device code is unsubscribed even if deletion fails.
                MiPushClient.unsubscribe(LeftDeviceManagerActivity.this, deviceCode, null);
                String loginInfo = bean.getData().getLoginInfo();
                // loginInfo "1" means success and "-1" a generic failure. Any other string is
                // shown to the user as it is.
                if (loginInfo.equals("1")) {
                    Toast.makeText(LeftDeviceManagerActivity.this, "设备删除成功", Toast.LENGTH_SHORT).show();
                    // Removing from the shared list and then calling notifyItemRemoved keeps the
                    // two in step. For example, deleting position 2 of 4 leaves 3 entries and
                    // animates row 2 out.
                    mMessageList.remove(position);
                    leftDeviceAdapter.notifyItemRemoved(position);
                    EventBus.getDefault().postSticky(new EventMsg("201"));//更新首页设备数据
                    // Deleting the last device shows the same empty state that getDeviceInfo shows
                    // for an empty result.
                    if (mMessageList.isEmpty()) {
                        attention.setVisibility(View.GONE);
                        tishi.setVisibility(View.VISIBLE);
                        explain.setText("暂无设备哦，快去添加吧");
                        tishi.setClickable(false);
                    }
                } else if (loginInfo.equals("-1")) {
                    Toast.makeText(LeftDeviceManagerActivity.this, "设备删除失败，请重试", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LeftDeviceManagerActivity.this, loginInfo, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(Request request, IOException e) {
                CommonUtils.showToast(LeftDeviceManagerActivity.this, "设备删除失败，请重试");
            }
        });

    }


    /**
     * Empty handler. Being sticky, it also receives a MessageEvent that was posted before this
     * activity registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
    }


}
