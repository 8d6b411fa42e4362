/*
 * Retry screen for a failed connection. It keeps the Wi-Fi password it was started with and hands
 * it to whichever screen comes next, so the user does not type it again. Both exits call finish,
 * so this screen never stays under the screen it opens.
 */
package com.melbetix.dicooker.ui.connect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.melbetix.dicooker.utils.SharePreUtil;

import connecting.LinkWifiAcvtivity;

/**
 * Tips shown from WiFiColorActivity for a failed connection: what to check before trying again.
 * "重新连接" retries the way WiFiColorActivity does ("fb" through LinkWifiAcvtivity, else
 * WASActivity) with the password from "wifipass"; back returns to WiFiColorActivity.
 */
public class ConfirmTipsActivity extends AppCompatActivity implements View.OnClickListener {
    private String wifipass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_tips);
        BaseApplication.getInstance().addActivity(this);
        SetImmearBar.initTranslucentStatus(this);
        // May be null if the starting intent had no such extra; it is passed on exactly as
        // received.
        wifipass = getIntent().getStringExtra("wifipass");
        findViewById(R.id.back_img).setOnClickListener(this);
        findViewById(R.id.btn_tips_retry).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_tips_retry:
                Intent intent;
                // Only an exact "fb" goes through LinkWifiAcvtivity; "fbW", "cb" and an unset
                // (null) type all go to WASActivity. The constant comes first, so a null setting
                // gives false instead of throwing.
                if ("fb".equals(SharePreUtil.GetShareString(this, "wifiType"))) {
                    intent = new Intent(this, LinkWifiAcvtivity.class);
                } else {
                    intent = new Intent(this, WASActivity.class);
                }
                intent.putExtra("wifipass", wifipass);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * The system back key also opens a fresh WiFiColorActivity carrying the password, instead of
     * only returning to whatever lies below.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, WiFiColorActivity.class);
        intent.putExtra("wifipass", wifipass);
        startActivity(intent);
        finish();
    }
}
