/*
 * Shown after a device link fails, this screen lets the user pick how to retry. It reads the
 * device family from preferences and the Wi-Fi password from the intent. Each button opens a
 * retry, setup or help screen chosen by that family, passes the password along, and closes this
 * screen. Back and the back icon both return to IntoThrActivity.
 */
package com.melbetix.dicooker.ui.connect;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SharePreUtil;

import connecting.ConfigInfoActivity;
import connecting.IntoThrActivity;
import connecting.LinkWifiAcvtivity;

public class FailureActivity extends AppCompatActivity {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.left_text)
    RelativeLayout leftText;
    @BindView(R.id.right_text)
    RelativeLayout rightText;
    @BindView(R.id.look_help)
    TextView lookHelp;
    private String type;
    private Intent mIntent;
    private String wifipass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failure);
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);
        // Translucent status and navigation bars let the layout draw behind the system bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Underlines the help label so it reads as a link.
        lookHelp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        setData();
    }

    private void setData() {
        type = SharePreUtil.GetShareString(this, "wifiType");
        mIntent = getIntent();
        // Kept so every retry route can pass the same "wifipass" extra to the next screen.
        wifipass = mIntent.getStringExtra("wifipass");
        // Closes activities that BaseApplication has registered under these keys.
        BaseApplication.destoryActivity("one");
        BaseApplication.destoryActivity("two");
    }

    @OnClick({R.id.back_img, R.id.left_text, R.id.right_text, R.id.look_help})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back_img:
                intent = new Intent(this, IntoThrActivity.class);
                startActivity(intent);
                 finish();
                break;
            // The "cb".equals form is null-safe, so a missing type falls through to the default
            // route. Here "cb" goes to CbOperateDeviceActivity and every other type goes to
            // WiFiColorActivity.
            case R.id.left_text:
                if (("cb").equals(type)) {
                    intent = new Intent(this, CbOperateDeviceActivity.class);
                    intent.putExtra("wifipass", wifipass);
                    startActivity(intent);
                    finish();
                    // This break ends the cb case so the default route below does not also start.
                    break;
                }
                intent = new Intent(this, WiFiColorActivity.class);
                intent.putExtra("wifipass", wifipass);
                startActivity(intent);
                 finish();
                break;
            case R.id.right_text:
                // "cb" and "fbW" retry through WASActivity. Every other type, including null, goes
                // to LinkWifiAcvtivity.
                if (("cb").equals(type) || ("fbW").equals(type)) {
                    intent = new Intent(this, WASActivity.class);
                    intent.putExtra("wifipass", wifipass);
                    startActivity(intent);
                    finish();
                    break;
                }
                intent = new Intent(this, LinkWifiAcvtivity.class);
                intent.putExtra("wifipass", wifipass);
                startActivity(intent);
                 finish();
                break;
            case R.id.look_help:
                 // Three more registered keys are closed before the help screen opens, so the
                 // setup flow starts fresh from there.
                 BaseApplication.destoryActivity("twoActivity");
                BaseApplication.destoryActivity("threeActivity");
                BaseApplication.destoryActivity("fourActivity");

                // cb devices go to the same operate screen as the left button. All other types get
                // ConfigInfoActivity.
                if (("cb").equals(type)) {
                    intent = new Intent(this, CbOperateDeviceActivity.class);
                    intent.putExtra("wifipass", wifipass);
                    startActivity(intent);
                    finish();
                    break;
                }
                intent = new Intent(this, ConfigInfoActivity.class);
                intent.putExtra("wifipass", wifipass);
                startActivity(intent);
                 finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back ignores the previous screen and goes to IntoThrActivity, the same as the back icon.
        super.onBackPressed();
        Intent i = new Intent(FailureActivity.this, IntoThrActivity.class);
        startActivity(i);
        finish();
    }
}
