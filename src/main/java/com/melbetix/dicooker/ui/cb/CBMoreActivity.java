/*
 * Device settings screen: it shows the device name from the starting intent and turns taps on its
 * icons into navigation, rename, unbind and a share popup. onCreate reads the phone number and the
 * intent extras deviceName, deviceCode and priority, and the click handlers pass these on to
 * RenameActivity, CbMoreSetActivity and ShareActivity. The share popup fetches cooking statistics,
 * shows them, draws them onto a share image and saves that image once storage permission is
 * granted, sometimes only after onRequestPermissionsResult. Both the back icon and the back button
 * return result code 1, with the current, possibly renamed, device name in "backName".
 */
package com.melbetix.dicooker.ui.cb;

import activity.ShareActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melbetix.dicooker.LoginActivity;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.help.NetUtils;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.CollectManageActivity;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.melbetix.dicooker.view.CircleImageView;

import more.IntducActivity;
import more.RenameActivity;
import more.UpgradeActivity;

import org.json.JSONException;
import org.json.JSONObject;

import util.ImageUtil;
import util.SecurityHelp;

public class CBMoreActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.notify_name)
    ImageView notifyName;
    @BindView(R.id.menu_image)
    ImageView menuImage;
    @BindView(R.id.share_device_image)
    ImageView shareDeviceImage;
    @BindView(R.id.setting_image)
    ImageView settingImage;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.update_version_image)
    ImageView updateVersionImage;
    @BindView(R.id.info_introduction_image)
    ImageView infoIntroductionImage;
    @BindView(R.id.unBind_image)
    ImageView unBindImage;
    @BindView(R.id.circle_image)
    CircleImageView circleImage;
    private String name;
    private PopupWindow popupWindow;
    /**
     * Screen width in pixels, read once at create time; showPopupWindow sizes the popup from it.
     */
    private int mScreenWidth;
    /**
     * Role string from the intent. "1" selects the longer warning in setUnBind, and null means
     * there is no device, which blocks unbinding.
     */
    private String priority;
    private String deviceCode;
    private String phone;
    /**
     * Only the rename launch sets this, to 100, which is the value onActivityResult checks.
     */
    private int requestCode;
    private TextView tv_cookcount;
    private TextView tv_cooktime;
    private TextView tv_taomitime;
    /**
     * The latest share image with the statistics drawn on it. It is kept in a field so
     * onRequestPermissionsResult can save it after the user grants storage access.
     */
    private Bitmap textBitmap;
    private Intent intent;
    /**
     * Request code for the storage permission request, matched in onRequestPermissionsResult.
     */
    private int REQUESTCODE=66;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cbmore);
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);
        initStatueBar();
        // setUserInfo and setDate fill the fields that every click handler reads, so they run
        // before any click can arrive.
        setUserInfo();
        setDate();
    }

    private void setUserInfo() {
        phone = HelpUtils.getPhoneNumber(getApplicationContext());
    }

    private void setDate() {
        intent = getIntent();
        name = intent.getStringExtra("deviceName");
        deviceCode = intent.getStringExtra("deviceCode");
        priority = intent.getStringExtra("priority");
        deviceName.setText(name);
    }

    private void initStatueBar() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mScreenWidth = wm.getDefaultDisplay().getWidth();
        SetImmearBar.initTranslucentStatus(this);

    }

    @OnClick({R.id.back, R.id.share, R.id.notify_name, R.id.menu_image, R.id.setting_image, R.id.share_device_image, R.id.update_version_image, R.id.info_introduction_image, R.id.unBind_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                Intent intent = new Intent();
                // The current name is returned because the rename flow may have changed it;
                // onBackPressed returns the same result.
                intent.putExtra("backName", name);
                setResult(1, intent);
                finish();
                break;
            case R.id.share:
                showPopupWindow(share);
                break;
            case R.id.notify_name:
                Intent intent3 = new Intent(this, RenameActivity.class);
                intent3.putExtra("deviceCode", deviceCode);
                intent3.putExtra("deviceName", name);
                // onActivityResult checks for 100 together with result code 1 to pick up the new
                // name.
                requestCode = 100;
                startActivityForResult(intent3, requestCode);
                break;
            case R.id.menu_image:
                startActivity(new Intent(this, CollectManageActivity.class));
                break;
            case R.id.setting_image:
                Intent intent1 = new Intent(this, CbMoreSetActivity.class);
                intent1.putExtra("deviceCode", deviceCode);
                intent1.putExtra("deviceName", name);
                startActivity(intent1);
                break;
            case R.id.share_device_image:
                Intent intent2 = new Intent(this, ShareActivity.class);
                intent2.putExtra("deviceCode", deviceCode);
                intent2.putExtra("deviceName", name);
                intent2.putExtra("priority", priority);
                startActivity(intent2);
                break;
            case R.id.update_version_image:
                startActivity(new Intent(this, UpgradeActivity.class));
                break;
            case R.id.info_introduction_image:
                startActivity(new Intent(this, IntducActivity.class));
                break;
            case R.id.unBind_image:
                setUnBind();
                break;
        }
    }

    public void setUnBind() {
        // A null priority means the intent carried none; the user gets a toast instead of a
        // dialog.
        if (priority != null) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            if (priority.equals("1")) {
                // Priority "1" gets the message saying that unbinding also removes the device from
                // every user it was shared with. Any other value gets a plain confirmation.
                builder.setMessage("您是" + deviceName.getText() + "的主用户，解除该设备链接后，该设备也会从所有共享此设备的用户中删除\n");
            } else {
                builder.setMessage("确认解除该设备链接");
            }
            builder.setCancelable(true).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button unbinds, passing the phone, the device code and the
                    // application context to NetUtils.unBindDevice.
                    NetUtils.unBindDevice(phone, deviceCode, getApplicationContext());
                }

            }).setNegativeButton("取消", null);
            builder.create().show();
        } else {
            Toast.makeText(this, "暂无设备", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a rename result (request 100, result 1) is handled. The name field is overwritten
        // even when the returned string is empty; in that case only the label update is skipped.
        if (requestCode == 100 && resultCode == 1) {
            name = data.getStringExtra("backDevicename");
            if (!TextUtils.isEmpty(name)) {
                deviceName.setText(name);
            }
        }
    }

    private void showPopupWindow(View parent) {
        View mView = LayoutInflater.from(this).inflate(R.layout.popwindow, null);
        // These three views are kept in fields because the HTTP callback below fills them in after
        // the popup is already showing.
        tv_cookcount = mView.findViewById(R.id.tv_cookcount);
        tv_cooktime = mView.findViewById(R.id.tv_cooktime);
        tv_taomitime = mView.findViewById(R.id.tv_taomitime);

        LinearLayout ib_wechat = mView.findViewById(R.id.ib_wechat);
        LinearLayout ib_friend = mView.findViewById(R.id.ib_friend);
        LinearLayout ib_weibo = mView.findViewById(R.id.ib_weibo);
        // Each share button calls HelpUtils.showShare with the name of a different ShareSDK
        // platform.
        ib_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelpUtils.showShare(ShareSDK.getPlatform(Wechat.NAME).getName(), getApplicationContext());
            }
        });
        ib_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelpUtils.showShare(ShareSDK.getPlatform(WechatMoments.NAME).getName(), getApplicationContext());
            }
        });
        ib_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelpUtils.showShare(ShareSDK.getPlatform(SinaWeibo.NAME).getName(), getApplicationContext());
            }
        });
        String TAG = "com.melbetix.dicook";
        // The phone for this request comes from the "user_info" preferences and is passed through
        // SecurityHelp.desEncrypt with TAG before going into the query string. It is separate from
        // the phone field set in setUserInfo.
        String phoneDesc = getSharedPreferences("user_info", MODE_PRIVATE).getString("phone", null);
        String phone = SecurityHelp.desEncrypt(phoneDesc, TAG);
        final HttpUtils httpUtils = new HttpUtils();
        httpUtils.configDefaultHttpCacheExpiry(10);
        httpUtils.send(HttpRequest.HttpMethod.GET, LoginActivity.PATH + "loadUserCookSaveTime.action?phone=" + phone, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // All three keys are read before any view is changed. If one is missing,
                    // org.json throws JSONException, which is caught below, and then nothing is
                    // shown, drawn or saved.
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    String cookCount = jsonObject.getString("cookCount");
                    final String saveWashriceTime = jsonObject.getString("saveWashriceTime");
                    final String saveCookriceTime = jsonObject.getString("saveCookriceTime");
                    tv_cookcount.setText(cookCount);
                    tv_cooktime.setText(saveCookriceTime);
                    tv_taomitime.setText(saveWashriceTime);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // An inSampleSize of 2 decodes the drawable at half its width and height, a
                    // quarter of the pixels, so the drawing calls below work on that reduced
                    // bitmap.
                    options.inSampleSize = 2;
                    // draw the statistics onto the share image
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shareimg, options);
                    // Each call takes the previous call's result, so all three values end up on
                    // one image: cookCount at size 30, then the two times at size 20.
                    textBitmap = ImageUtil.drawTextToTopCenter(CBMoreActivity.this, bitmap, cookCount, 30, Color.WHITE, 409, 393);
                    textBitmap = ImageUtil.drawTextToTopCenter(CBMoreActivity.this, textBitmap, saveCookriceTime, 20, Color.WHITE, 227, 626);
                    textBitmap = ImageUtil.drawTextToTopCenter(CBMoreActivity.this, textBitmap, saveWashriceTime, 20, Color.WHITE, 541, 626);
                    // Saving needs WRITE_EXTERNAL_STORAGE. Without it, permission is requested
                    // here and the save happens in onRequestPermissionsResult instead.
                    int storagePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (storagePermission == PackageManager.PERMISSION_GRANTED) {
                        HelpUtils.saveMyBitmap("shareimg",textBitmap);
                    } else {
                        ActivityCompat.requestPermissions(CBMoreActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUESTCODE);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(CBMoreActivity.this, "访问分享资料失败", Toast.LENGTH_SHORT).show();
            }
        });
        // The popup is 80% of the screen width: on a 1080-pixel display, 1080 * 8 / 10 = 864.
        // Multiplying first keeps the integer division from turning 8 / 10 into 0. The final true
        // makes the popup focusable.
        popupWindow = new PopupWindow(mView, mScreenWidth * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mView.setFocusable(true);
        mView.setFocusableInTouchMode(true);
        // While the popup's view has focus, the back key dismisses only the popup and does not
        // reach the activity.
        mView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        ImageView iv_popdelete = mView.findViewById(R.id.iv_popdelete);
        iv_popdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // The dismiss listener sets the window alpha back to 1, undoing the dimming applied after
        // the popup is shown.
        popupWindow.setOnDismissListener(new poponDismissListener());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // The window is dimmed only if the popup is actually showing, so alpha is not left at 0.5
        // with no dismiss to reset it.
        if (popupWindow.isShowing()) {
            backgroundAlpha(0.5f);
        }
    }

    /**
     * Sets the activity window's alpha: 0.5 while the popup is open and 1 after it is dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUESTCODE) {
            // An empty grantResults array counts as a denial and falls into the else branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               HelpUtils.saveMyBitmap("shareimg",textBitmap);
            } else {
                // On denial, the popup is closed, which restores the alpha through
                // poponDismissListener. A non-cancelable dialog then offers to open the app's
                // settings through HelpUtils.startAppSettings.
                popupWindow.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(CBMoreActivity.this);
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

    @Override
    public void onBackPressed() {
        // Gives the same result as the back icon, code 1 with backName, and sets it before finish
        // so the caller receives it.
        Intent intent = new Intent();
        intent.putExtra("backName", name);
        setResult(1, intent);
        finish();
        super.onBackPressed();
    }
}
