/*
 * Collects the Wi-Fi network name and password for device setup and starts the next screen with
 * them as the wifiuser and wifipass extras. The name field starts with the current SSID. A
 * connectivity receiver, registered in onCreate and unregistered in onDestroy, keeps that field in
 * step with Wi-Fi changes. Fine-location permission is requested at start. A denial brings up a
 * dialog that either closes the screen or opens the app's system settings. The next screen depends
 * on the "wifiType" preference, loaded in findById.
 */
package connecting;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.connect.CbOperateDeviceActivity;
import com.melbetix.dicooker.ui.connect.ChoiseDmsActivity;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.zhy.autolayout.AutoLayoutActivity;

public class IntoThrActivity extends AutoLayoutActivity {
    private ImageView thrBack;
    private ImageView passRight;
    private ImageView passLeft;
    private ImageView userLeft;
    private EditText user;
    private EditText pass;
    private Button btnNext;
    private Button btnPrev;
    private String type;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_CODE_ACCESS_FINE_LOCATION = 0;
    private AlertDialog.Builder builder;
    private TextView tv_changewifi;
    private BroadcastReceiver mWifiChangedReceiver;
    /**
     * True while the password is masked. The eye-icon click handler and the password focus
     * listener both read it, so they pick matching icons.
     */
    private boolean passwordHidden=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //全透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_intothr);
        // Must run first: the lines below use the views it looks up, and it also loads type.
        findById();
        builder = new AlertDialog.Builder(this);
        // The request is asynchronous, so the SSID read just below can run before the user
        // answers. Later connectivity broadcasts rewrite the name field.
        requestLocation();
        tv_changewifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        user.setText(getSSid());
        BaseApplication.getInstance().addActivity(this);
        BaseApplication.addDestoryActivity(this, "oneActivity");
        // On each connectivity change the name field is rewritten: the current SSID when Wi-Fi is
        // connected, otherwise a fixed no-connection message. In both cases focus then moves to
        // the password field.
        mWifiChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (networkInfo != null && networkInfo.isConnected()) {
                    user.setText(getSSid());
                    pass.requestFocus();;
                } else {
                    user.setText("无wifi连接");
                    pass.requestFocus();
                }
            }
        };
        // Registered at runtime for CONNECTIVITY_ACTION; it stays active until the
        // unregisterReceiver call in onDestroy.
        registerReceiver(mWifiChangedReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        initView();
    }


    /**
     * Asks for ACCESS_FINE_LOCATION only when it is not already granted. The answer arrives in
     * onRequestPermissionsResult tagged with PERMISSION_CODE_ACCESS_FINE_LOCATION.
     */
    private void requestLocation() {
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_CODE_ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Attaches every listener; findById must already have filled the view fields.
     */
    private void initView(){
        user.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
              if (hasFocus) {
                  userLeft.setBackgroundResource(R.drawable.icon_wifi_push);
              }else{
                  userLeft.setBackgroundResource(R.drawable.icon_wifi_normal);
              }
            }
        });

        // Picks the lock icon from focus alone and one of four eye icons from focus and
        // passwordHidden. Example: focused while shown gives icon_password_eye_show_push;
        // unfocused while hidden gives icon_password_eye_hide_normal.
        pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
              if (hasFocus) {
                  passLeft.setBackgroundResource(R.drawable.icon_password_lock_push);
                  if (passwordHidden){
                      passRight.setBackgroundResource(R.drawable.icon_password_eye_hide_push);
                  }else {
                      passRight.setBackgroundResource(R.drawable.icon_password_eye_show_push);
                  }

              }else {
                  passLeft.setBackgroundResource(R.drawable.icon_password_lock_normal);
                  if (passwordHidden){
                      passRight.setBackgroundResource(R.drawable.icon_password_eye_hide_normal);
                  }else {
                      passRight.setBackgroundResource(R.drawable.icon_password_eye_show_normal);
                  }
              }
            }
        });

        passRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Toggles masking: HideReturnsTransformationMethod shows plain text,
               // PasswordTransformationMethod masks it. The icon and passwordHidden change together so the
               // focus listener picks the matching icon.
               if (passwordHidden){
                   passRight.setBackgroundResource(R.drawable.icon_password_eye_show_push);
                   pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                   passwordHidden=false;
               }else {
                   passRight.setBackgroundResource(R.drawable.icon_password_eye_hide_push);
                   pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                   passwordHidden=true;
               }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty password stops here with a toast and starts nothing. The network name
                // field is not checked at all.
                if (TextUtils.isEmpty(pass.getText())){
                    Toast.makeText(IntoThrActivity.this,"Wi-Fi密码不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    // When no wifiType is stored, the click does nothing.
                    if (TextUtils.isEmpty(type)){
                    }else {
                        // The values "fb" and "fbW" lead to ConfigInfoActivity, and any other
                        // non-empty value leads to CbOperateDeviceActivity. Both targets get the
                        // current field texts as wifiuser and wifipass.
                        if (type.equals("fb") || type.equals("fbW")) {
                            Intent goIntent = new Intent(IntoThrActivity.this, ConfigInfoActivity.class);
                            goIntent.putExtra("wifiuser", user.getText().toString());
                            goIntent.putExtra("wifipass", pass.getText().toString());
                            startActivity(goIntent);
                        } else {
                            Intent goIntent = new Intent(IntoThrActivity.this, CbOperateDeviceActivity.class);
                            goIntent.putExtra("wifiuser", user.getText().toString());
                            goIntent.putExtra("wifipass", pass.getText().toString());
                            startActivity(goIntent);
                        }
                    }

                }

            }
        });

        // Opens ChoiseDmsActivity without finishing, so this screen stays on the back stack
        // beneath it.
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goIntent=new Intent(IntoThrActivity.this,ChoiseDmsActivity.class);
                startActivity(goIntent);
            }
        });

        thrBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the system Wi-Fi settings. If the user switches networks there, the connectivity
        // receiver updates the name field.
        tv_changewifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goIntent=new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                startActivity(goIntent);
            }
        });
    }

    private void findById(){
        btnNext=findViewById(R.id.btn_next);
        btnPrev=findViewById(R.id.btn_prev);
        user=findViewById(R.id.et_wifi_user);
        pass=findViewById(R.id.et_wifi_pass);
        thrBack=findViewById(R.id.iv_thrback);
        passLeft=findViewById(R.id.iv_wifipass_left);
        passRight=findViewById(R.id.iv_wifipass_right);
        userLeft=findViewById(R.id.iv_wifiuser_left);
        tv_changewifi=findViewById(R.id.tv_changewifi);
        // The only place type is set, so it holds the preference value from when the screen was
        // created.
        type=SharePreUtil.GetShareString(this,"wifiType");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The catch logs any exception and lets destruction go on.
        try {
            unregisterReceiver(mWifiChangedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the SSID with one pair of surrounding quotes removed, or "" when WifiManager or its
     * connection info is null. Values of length 2 or less are returned as they are.
     */
    private String getSSid() {
        WifiManager mWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (mWifiManager != null) {
            WifiInfo info = mWifiManager.getConnectionInfo();
            if (info != null) {
                String ssid = info.getSSID();
                // strip the surrounding quotes the system adds
                if(ssid.length()>2 && ssid.startsWith("\"") && ssid.endsWith("\"")){
                    return ssid.substring(1,ssid.length()-1);
                }
                return ssid;
            }
        }
        return "";
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * overridePendingTransition affects the transition of the startActivity or finish call made
     * just before it.
     */
    public void setAnim(){
        // 第一个参数：activity的切换效果
        // 第2个参数：activity退出的切换效果
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    public void setManageAnim(){
        // 第一个参数：activity的切换效果
        // 第2个参数：activity退出的切换效果
        overridePendingTransition(R.anim.left_in, R.anim.push_left_out);

    }

    /**
     * Any activity result, whatever its request or result code, re-runs the permission check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        requestLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result array from an interrupted request, shows the dialog. Its
        // negative button closes this screen and its positive button opens the app's settings
        // page.
        if (requestCode == PERMISSION_CODE_ACCESS_FINE_LOCATION) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                builder.setTitle("提示");
                builder.setMessage("为了获取更好的优质服务请打开定位权限(如果拒绝不能进行配网)");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });
                // Not cancelable, so the dialog can only be left through one of its two buttons.
                // The builder is a field, so a later denial shows a dialog with the same settings.
                builder.setCancelable(false);
                builder.show();
            }
        }
    }
    /**
     * Builds a "package:" URI for this app so the system opens its details page, where permissions
     * can be changed. FLAG_ACTIVITY_NEW_TASK starts that page in its own task.
     */
    private void startAppSettings() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
