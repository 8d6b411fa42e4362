package com.melbetix.dicooker.ui.connect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SetImmearBar;

/**
 * 菜宝 setup step: how to put the device into pairing mode. "下一步" goes on to WASActivity with
 * the Wi-Fi password it was given ("wifipass"). Registered as "two", which WASActivity and
 * FailureActivity close.
 */
public class CbOperateDeviceActivity extends AppCompatActivity implements View.OnClickListener {
    private String wifipass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cb_operate_device);
        BaseApplication.getInstance().addActivity(this);
        BaseApplication.addDestoryActivity(this, "two");
        SetImmearBar.initTranslucentStatus(this);
        // Null when started from FailureActivity's help link, which passes no extras.
        wifipass = getIntent().getStringExtra("wifipass");
        findViewById(R.id.back_img).setOnClickListener(this);
        findViewById(R.id.btn_cb_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_cb_next:
                Intent intent = new Intent(this, WASActivity.class);
                intent.putExtra("wifipass", wifipass);
                startActivity(intent);
                break;
        }
    }
}
