/*
 * Offers three exits after a pairing attempt: back_img returns to FailureActivity, left_text goes
 * to ConfirmTipsActivity, and right_text goes to ScanActivity. Each exit finishes this screen. The
 * password from the "wifipass" extra is passed on to FailureActivity, ConfirmTipsActivity and both
 * pairing screens, but not to ScanActivity. The system back button goes to a pairing screen chosen
 * by the "wifiType" preference.
 */
package com.melbetix.dicooker.ui.connect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SharePreUtil;

import connecting.LinkWifiAcvtivity;

public class WiFiColorActivity extends AppCompatActivity {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.left_text)
    RelativeLayout leftText;
    @BindView(R.id.right_text)
    RelativeLayout rightText;
    private Intent mIntent;
    private String wifipass;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wi_fi_color);
        ButterKnife.bind(this);
        Window window = getWindow();
        // Both flags let the layout draw under translucent status and navigation bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        BaseApplication.getInstance().addActivity(this);
        setData();
    }

    private void setData() {
        mIntent = getIntent();
        // Either value may be null when the extra or the preference is missing, and both are only
        // passed on or compared.
        wifipass = mIntent.getStringExtra("wifipass");
        type = SharePreUtil.GetShareString(this, "wifiType");
    }

    @OnClick({R.id.back_img, R.id.left_text, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                Intent intent = new Intent(this, FailureActivity.class);
                intent.putExtra("wifipass", wifipass);
                startActivity(intent);
                this.finish();
                break;
            case R.id.left_text:
                Intent intent2 = new Intent(this, ConfirmTipsActivity.class);
                    intent2.putExtra("wifipass", wifipass);
                startActivity(intent2);
                this.finish();
                break;
            case R.id.right_text:
                Intent intent3 = new Intent(this, ScanActivity.class);
                // Unlike the other two paths, no password is passed on here.
                startActivity(intent3);
                this.finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Written with the literal first, so a null type is not dereferenced and goes to the else
        // branch. The "fb" type reopens LinkWifiAcvtivity, and any other value, including "cb" and
        // null, reopens WASActivity.
        if ("fb".equals(type)) {
            Intent intent2 = new Intent(this, LinkWifiAcvtivity.class);
            intent2.putExtra("wifipass", wifipass);
            startActivity(intent2);
        } else {
            Intent intent = new Intent(this, WASActivity.class);
            intent.putExtra("wifipass", wifipass);
            startActivity(intent);
        }
        this.finish();
    }

}
