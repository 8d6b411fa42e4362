/*
 * Device "more" screen: it reads the device details from the launching Intent and the user's phone
 * and token from preferences, then routes taps to rice, settings, sharing, water, introduction and
 * unlink actions. The shared isCook, priority and deviceType values decide whether a tap opens a
 * screen or shows a toast instead. Opening the share popup asks the server for cooking statistics,
 * writes them into the page and popup, and then saves the share layout as a picture, requesting
 * storage permission first if needed. Unlinking sends a delete request and, on success, notifies
 * listeners through EventBus and returns to the home page. Leaving hands the current device name
 * back with result code 0x03.
 */
package more;

import activity.ShareActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bean.EventMsg;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melbetix.dicooker.LoginActivity;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.BaseBean;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.ui.fb.WaterSetActivity;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.melbetix.dicooker.view.CircleImageView;
import com.melbetix.dicooker.view.MyToast;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.DeviceInfo;

public class MoreActivity extends AutoLayoutActivity implements View.OnClickListener {

    /**
     * Comes from the Intent extra; passed on to the settings and rename screens.
     */
    private String deviceName;
    private Context mContext = null;
    private TextView tv_efanbao;
    private CircleImageView circleImageView;
    private ImageView more1;
    private ImageView more2;
    private ImageView more3;
    private ImageView more4;
    private ImageView more5;
    private ImageView more6;
    private ImageView imgModify;
    private ImageView back;
    //分享界面的领域
    private View shareView;
    /**
     * Null when the launching Intent has no "deviceCode" extra; modify checks for that before
     * opening the rename screen.
     */
    private String deviceCode;
    private String phone;
    private SharedPreferences phoneSp;
    private String link;
    private String deviceStatue;
    //屏幕宽度
    private int mScreenWidth;
    private SharedPreferences statues;
    //是否处于烹饪状态
    private String isCook;
    /**
     * JSON holding the token and phone, sent with every DicookUrl request this class makes.
     */
    private String data2;
    private String token;
    private ImageView share;
    private PopupWindow popupWindow;
    private UserInfoBean infoBean;
    private TextView tv_cookcount;
    private TextView tv_cooktime;
    private TextView tv_taomitime;
    private TextView cookNumbers;
    private TextView saveTims;
    private TextView saveWashRice;
    /**
     * Request code for the storage permission; onRequestPermissionsResult acts only on this value.
     */
    private int REQUESTCODE = 66;
    private Bitmap textBitmap;
    //设备类型
    private String deviceType;
    /**
     * "1" gets the main-user warning in the unlink dialog; null or empty makes the unlink button
     * show a toast instead.
     */
    private String priority;
    private Intent mIntent;
    //设备列表
    private List<DeviceInfo> infoList;
    /**
     * Reused for each array element in getShareData; each pass replaces it with a new DeviceInfo.
     */
    private DeviceInfo item;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_more);
        BaseApplication.getInstance().addActivity(this);
        BaseApplication.addDestoryActivity(this, "set1");
        //初始化sharesdk
        ShareSDK.initSDK(this);
        mContext = this;
        // findByid must run before initDatas, which writes the device name into tv_efanbao, and
        // before initView, which sets listeners on the views it found.
        findByid();
        initDatas();
        initView();
        getShareData();
        //获得屏幕宽度
        mScreenWidth = ((WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
    }

    /**
     * Loads the saved status and phone, takes the device fields from the Intent, shows the name,
     * and builds data2 for later requests.
     */
    private void initDatas() {
        infoBean = new UserInfoBean();
        //基本信息
        phoneSp = getSharedPreferences("user_info", MODE_PRIVATE);
        statues = getSharedPreferences("cook_statue", MODE_PRIVATE);
        // Missing preference keys fall back to "co" and "123554", so neither field is null after
        // this.
        isCook = statues.getString("cooking", "co");
        phone = phoneSp.getString("phone", "123554");
        //设备信息
        mIntent = getIntent();
        // Any of these four extras is null when the caller did not put it.
        deviceCode = mIntent.getStringExtra("deviceCode");
        deviceName = mIntent.getStringExtra("deviceName");
        priority = mIntent.getStringExtra("priority");
        deviceType = mIntent.getStringExtra("deviceType");
        tv_efanbao.setText(deviceName);

        //token
        token = SharePreUtil.GetShareString(this, "token");
        UserInfoBean modfy = new UserInfoBean();
        modfy.setToken(token);
        modfy.setPhone(phone);
        // Only token and phone are set on this bean; deletDevice serializes a separate bean for
        // the device data.
        data2 = new Gson().toJson(modfy);
    }


    /**
     * Requests the device list for the stored phone with HTTP caching off (expiry 0). It adds one
     * DeviceInfo to infoList for each element of the returned JSON array. Every element must have
     * all seven keys: a missing key throws JSONException, which is printed and stops the loop, but
     * the items already added stay. onFailure does nothing, so infoList stays empty.
     */
    private void getShareData() {
        infoList = new ArrayList<>();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configDefaultHttpCacheExpiry(0);
        if (phone != null) {
            // The phone goes into the query string as it is, without URL encoding.
            String path = LoginActivity.PATH + "loadDevice.action?phone=" + phone;
            httpUtils.send(HttpRequest.HttpMethod.GET, path, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    try {
                        JSONArray array = new JSONArray(responseInfo.result);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            String shareName = object.getString("shareName");
                            String deviceCode = object.getString("deviceCode");
                            String isShare = object.getString("shareing");
                            String link = object.getString("link");
                            String sureShare = object.getString("sureShare");
                            String deviceStatus = object.getString("status");
                            String tip = object.getString("tip");
                            item = new DeviceInfo();
                            item.setShareName(shareName);
                            item.setDeviceCode(deviceCode);
                            item.setLink(link);
                            item.setShare(isShare);
                            item.setSureShare(sureShare);
                            item.setStatus(deviceStatus);
                            item.setTip(tip);
                            infoList.add(item);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {

                }
            });
        }

    }

    private void findByid() {
        back = findViewById(R.id.iv_moback);
        more1 = findViewById(R.id.iv_more1);
        more2 = findViewById(R.id.iv_more2);
        more3 = findViewById(R.id.iv_more3);
        more4 = findViewById(R.id.iv_more4);
        more5 = findViewById(R.id.iv_more5);
        more6 = findViewById(R.id.iv_more6);
        share = findViewById(R.id.iv_moshare);
        circleImageView = findViewById(R.id.circle_image);
        tv_efanbao = findViewById(R.id.tv_efanbao);
        imgModify = findViewById(R.id.iv_modify);
        shareView = findViewById(R.id.share_layout);
        cookNumbers = findViewById(R.id.numbers);
        saveTims = findViewById(R.id.save_cook_time);
        saveWashRice = findViewById(R.id.save_wash_time);
    }

    /**
     * Handles the six menu images registered in initView; the share and back images have their own
     * listeners.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_more1:
                // Only the "isCooking" status blocks the rice screen; every other value opens it
                // with the device code.
                if (isCook.equals("isCooking")) {
                    showToast("工作中及设备离线米种米量无法更改");
                } else {
                    intent = new Intent(this, RicechoseActivity.class);
                    intent.putExtra("deviceCode", deviceCode);
                    startActivity(intent);
                }
                break;

            case R.id.iv_more2:
                intent = new Intent(this, SettingActivity.class);
                intent.putExtra("deviceCode", deviceCode);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("priority", priority);
                intent.putExtra("deviceName", deviceName);
                startActivity(intent);
                break;

            case R.id.iv_more3:
                intent = new Intent(this, ShareActivity.class);
                intent.putExtra("deviceCode", deviceCode);
                intent.putExtra("priority", priority);
                startActivity(intent);
                break;

            case R.id.iv_more4:
                if (!isCook.equals("isCooking")) {
                    // With the status allowed, deviceType "1001" gets a toast and any other type,
                    // null included, opens the water screen.
                    if ("1001".equals(deviceType)) {
                        //1001类型的设备不支持更改水容量
                        showToast("该版本设备水瓶容量无法更改");
                    } else {
                        intent = new Intent(this, WaterSetActivity.class);
                        intent.putExtra("deviceCode", deviceCode);
                        startActivity(intent);
                    }
                } else {
                    showToast("工作中及设备离线水瓶容量无法更改");
                }
                break;

            case R.id.iv_more5:
                startActivity(new Intent(this, IntducActivity.class));
                break;

            case R.id.iv_more6:
                // An empty priority stands for "no device", so the toast replaces the confirmation
                // dialog.
                if (!TextUtils.isEmpty(priority)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MoreActivity.this);
                    // The main user (priority "1") is warned that unlinking also removes the
                    // device from every user it is shared with.
                    if (priority.equals("1")) {
                        builder.setMessage("您是" + tv_efanbao.getText() + "的主用户，解除该设备链接后，该设备也会从所有共享此设备的用户中删除\n");
                    } else {
                        builder.setMessage("确认解除该设备链接");
                    }
                    // Only the positive button calls deletDevice; cancelling or tapping outside
                    // just closes the dialog.
                    builder.setCancelable(true).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deletDevice();
                        }
                    }).setNegativeButton("取消", null);
                    builder.create().show();
                } else {
                    Toast.makeText(mContext, "暂无设备", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Shows the message at the top, spanning the width, pushed down by the height_6_80 dimension.
     */
    public void showToast(String showStr) {
        MyToast myToast = MyToast.makeText(this, showStr, Toast.LENGTH_SHORT);
        myToast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
        myToast.show();
    }

    /**
     * The share image opens the popup; the back image returns the shown name with result 0x03
     * before finishing.
     */
    private void initView() {
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the name currently shown, which onActivityResult may have changed after a
                // rename.
                String deName = tv_efanbao.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("backDename", deName);
                setResult(0x03, intent);
                finish();
                // Called after finish so the slide-out animation applies to this closing
                // transition.
                setAnim();
            }
        });

        more1.setOnClickListener(this);
        more2.setOnClickListener(this);
        more3.setOnClickListener(this);
        more4.setOnClickListener(this);
        more5.setOnClickListener(this);
        more6.setOnClickListener(this);
    }

    //  修改设备名
    public void modify(View view) {
        tv_efanbao.getText().toString();
        // Without a device code there is nothing to rename. Otherwise the rename screen opens with
        // request code 1, and onActivityResult handles its reply.
        if (deviceCode == null) {
            Toast.makeText(mContext, "暂无设备", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(mContext, RenameActivity.class);
            intent.putExtra("deviceCode", deviceCode);
            intent.putExtra("deviceName", deviceName);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 分享弹出框布局
     */
    @SuppressWarnings("deprecation")
    private void showPopupWindow(View view) {
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.popwindow, null);
        // These popup views are filled in later by the statistics callback below, not here.
        tv_cookcount = contentView.findViewById(R.id.tv_cookcount);
        tv_cooktime = contentView.findViewById(R.id.tv_cooktime);
        tv_taomitime = contentView.findViewById(R.id.tv_taomitime);
        // 分享布局的点击事件
        LinearLayout wechat = contentView.findViewById(R.id.ib_wechat);
        LinearLayout friends = contentView.findViewById(R.id.ib_friend);
        LinearLayout weibo = contentView.findViewById(R.id.ib_weibo);


        // Each share option hands a platform name to HelpUtils.showShare with the application
        // context.
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpUtils.showShare(ShareSDK.getPlatform(Wechat.NAME).getName(), getApplicationContext());
            }
        });

        friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpUtils.showShare(ShareSDK.getPlatform(WechatMoments.NAME).getName(), getApplicationContext());
            }
        });

        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpUtils.showShare(ShareSDK.getPlatform(SinaWeibo.NAME).getName(), getApplicationContext());
            }
        });

        //累计烹饪次数，节省的时间和淘米的时间
        OkHttpClient.getInstance().getNet(DicookUrl.saveTime(phone, data2), new OkHttpClient.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                CommonUtils.showToast(MoreActivity.this, "访问分享资料失败");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // A null result is ignored; otherwise getData() must be non-null for the three
                // reads below.
                if (baseBean == null) {
                    return;
                }
                String cookCount = baseBean.getData().getCookCount();
                String saveWashTime = baseBean.getData().getSaveWashriceTime();
                String saveCooktime = baseBean.getData().getSaveCookriceTime();

                // Each value is written to the page's counters and to the popup copies, so the
                // saved layout and the popup match.
                cookNumbers.setText(cookCount);
                tv_cookcount.setText(cookCount);
                saveTims.setText(saveCooktime);
                tv_cooktime.setText(saveCooktime);
                saveWashRice.setText(saveWashTime);
                tv_taomitime.setText(saveWashTime);

                /**
                 *  保存图片
                 */
                int permission = ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                //判断权限
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    // Saved only after the texts are set, so the picture holds the new values.
                    HelpUtils.savePicture(shareView);
                } else {
                    // The result comes back through onRequestPermissionsResult with code 66.
                    ActivityCompat.requestPermissions(MoreActivity.this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTCODE);
                }
            }
        });

        //设置宽度
        popupWindow = new PopupWindow(contentView, mScreenWidth * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置SelectPicPopupWindow弹出窗体可点击
        contentView.setFocusable(true);
        // The popup is 80% of the screen width in whole pixels, e.g. 1080 * 8 / 10 = 864. The
        // content view takes focus so its key listener below receives the back key.
        contentView.setFocusableInTouchMode(true);
        contentView.setOnKeyListener(new View.OnKeyListener() {// 按了返回键则窗体消失
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consuming the back key here closes only the popup, leaving the activity open.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        (contentView.findViewById(R.id.iv_popdelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // The listener resets the window alpha to 1 when the popup closes by any route: back key,
        // close image or permission denial.
        popupWindow.setOnDismissListener(new poponDismissListener());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // The screen is dimmed to 0.5 only once the popup is actually showing.
        if (popupWindow.isShowing()) {
            backgroundAlpha(0.5f);//设置屏幕透明度
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's whole window; 0.0 is fully transparent and 1.0
        // opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Undoes the 0.5 dimming set in showPopupWindow.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * 返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result with code 0x01 updates the title, whatever the request code; data must
        // then carry a non-null Intent.
        if (resultCode == 0x01) {
            String deviceName = data.getStringExtra("backDevicename");
            tv_efanbao.setText(deviceName);
        }
    }

    /**
     * 回调结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the superclass call above.
        if (requestCode == REQUESTCODE) {
            // If request is cancelled, the result arrays are empty. 请求被取消，结果数组是空的
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 授予权限
                HelpUtils.savePicture(shareView);
            } else {
                // 没有被授权
                //关闭popupWindow
                popupWindow.dismiss();
                // 弹出对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // On denial the popup is closed and a non-cancelable dialog offers the app
                // settings page; the picture is not saved.
                builder.setTitle("提示");
                builder.setMessage("当前应用没有存储权限,不能使用分享功能，请前往设置");
                builder.setNegativeButton("知道了", null);
                builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HelpUtils.startAppSettings(getApplicationContext());
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    /**
     * 删除设备解除绑定
     */
    public void deletDevice() {
        // Reuses the infoBean field, so the phone and device code set here replace any earlier
        // ones.
        infoBean.setPhone(phone);
        infoBean.setDeviceCode(deviceCode);
        String path = DicookUrl.deleteDevice(new Gson().toJson(infoBean), data2);
        OkHttpClient.getInstance().getNet(path, new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                CommonUtils.showToast(MoreActivity.this, "删除设备失败,请检查网络");
            }

            @Override
            public void onSuccess(CodeMessageBean response) {
                if (response == null) {
                    return;
                }
                String description = response.getData().getLoginInfo();
                // The server's loginInfo decides: "1" means unlinked, "-1" failed, and any other
                // text is shown as it stands. A null loginInfo throws here.
                if (description.equals("1")) {
                    Toast.makeText(MoreActivity.this, "解除成功", Toast.LENGTH_SHORT).show();
                    // The sticky "201" event stays available to subscribers that register after
                    // this post, such as the home page opened next.
                    EventBus.getDefault().postSticky(new EventMsg("201"));
                    startActivity(new Intent(MoreActivity.this, HomePageActivity.class));
                    // Stops push messages for this device by unsubscribing from the topic named by
                    // its code.
                    MiPushClient.unsubscribe(MoreActivity.this, deviceCode, null);
                } else if (description.equals("-1")) {
                    Toast.makeText(MoreActivity.this, "解除失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MoreActivity.this, description, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Returns the same name and result code 0x03 as the back image, but without the slide
        // animation.
        String deName = tv_efanbao.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("backDename", deName);
        setResult(0x03, intent);
        finish();
        super.onBackPressed();
    }

    /**************************************************
     * 跳转动画效果
     **************************************************/
    public void setAnim() {
        // Slides in from the left and out to the right for the transition that was just started.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
    }

}
