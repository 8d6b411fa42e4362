package com.melbetix.dicooker.ui.connect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.melbetix.dicooker.utils.SharePreUtil;

import connecting.IntoThrActivity;

/**
 * First step of adding a device: the kind of device to connect. The choice is stored as "wifiType"
 * ("fb" rice cooker, "fbW" newer rice cooker, "cb" 菜宝), which every later setup screen reads,
 * and the Wi-Fi step (IntoThrActivity) follows. Registered as "one", which the pairing and failure
 * screens close.
 */
public class ChoiseDmsActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choise_dms);
        BaseApplication.getInstance().addActivity(this);
        BaseApplication.addDestoryActivity(this, "one");
        SetImmearBar.initTranslucentStatus(this);
        findViewById(R.id.back_img).setOnClickListener(this);
        findViewById(R.id.rl_choise_fb).setOnClickListener(this);
        findViewById(R.id.rl_choise_fbw).setOnClickListener(this);
        findViewById(R.id.rl_choise_cb).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.rl_choise_fb:
                choise("fb");
                break;
            case R.id.rl_choise_fbw:
                choise("fbW");
                break;
            case R.id.rl_choise_cb:
                choise("cb");
                break;
        }
    }

    private void choise(String type) {
        SharePreUtil.SetShareString(this, "wifiType", type);
        startActivity(new Intent(this, IntoThrActivity.class));
    }
}
