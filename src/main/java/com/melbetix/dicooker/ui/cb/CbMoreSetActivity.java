/*
 * Settings screen for one cooker: four toggles, an auto light-off value and a link to message
 * settings. onCreate reads the device extras and sends every clickable view to onClick. onResume
 * reloads the current settings through getSetInfo, which sets the toggles through
 * HelpUtils.setCBIsChecked, shows the light-off minutes and keeps them in lightStatue. A toggle
 * tap sends that toggle's value with its menu number through sendSet, and the light-off row passes
 * lightStatue on.
 */
package com.melbetix.dicooker.ui.cb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CBSetBean;
import com.melbetix.dicooker.bean.CaiBaoSetBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.help.NetUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.fb.AutoCloseLightActivity;
import com.melbetix.dicooker.utils.SetImmearBar;

import java.io.IOException;

import okhttp3.Request;

/**
 * 菜宝 settings for the device in the "deviceCode"/"deviceName" extras. The current settings come
 * from DicookUrl.setCBSetUrl as a CaiBaoSetBean; each switch is sent like AutoCloseLightActivity
 * sends its choice (CBSetBean through NetUtils.sendSetInfo), numbered in the order of that reply:
 * alarm 1, bell 2, keepWarm 3, light 4 (closeLight is 5). The auto light-off row opens
 * AutoCloseLightActivity with the current value in "lightStatue".
 */
public class CbMoreSetActivity extends AppCompatActivity implements View.OnClickListener {
    private ToggleButton alarm, bell, keepWarm, light;
    private TextView closeLightText;
    private String deviceCode;
    /**
     * The light-off minutes as text, for example "10". It stays null until the first successful
     * load, and in that case AutoCloseLightActivity receives a null extra.
     */
    private String lightStatue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cb_more_set);
        // Registering here lets BaseApplication.exit() finish this screen along with the others.
        BaseApplication.getInstance().addActivity(this);
        SetImmearBar.initTranslucentStatus(this);
        deviceCode = getIntent().getStringExtra("deviceCode");
        ((TextView) findViewById(R.id.tv_cbset_name)).setText(getIntent().getStringExtra("deviceName"));
        alarm = findViewById(R.id.toggle_alarm);
        bell = findViewById(R.id.toggle_bell);
        keepWarm = findViewById(R.id.toggle_keep_warm);
        light = findViewById(R.id.toggle_light);
        closeLightText = findViewById(R.id.tv_close_light);
        alarm.setOnClickListener(this);
        bell.setOnClickListener(this);
        keepWarm.setOnClickListener(this);
        light.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.rl_close_light).setOnClickListener(this);
        findViewById(R.id.rl_message_set).setOnClickListener(this);
    }

    /**
     * Reloaded on every return, so a choice made in AutoCloseLightActivity shows here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSetInfo();
    }

    private void getSetInfo() {
        // The request carries the device code and the user's phone number as JSON inside the URL
        // built by setCBSetUrl.
        UserInfoBean bean = new UserInfoBean();
        bean.setDeviceCode(deviceCode);
        bean.setPhone(HelpUtils.getPhoneNumber(this));
        OkHttpClient.getInstance().getNet(DicookUrl.setCBSetUrl(new Gson().toJson(bean)),
                new OkHttpClient.ResultCallback<CaiBaoSetBean>() {
                    @Override
                    public void onFailed(Request request, IOException e) {
                    }

                    @Override
                    public void onSuccess(CaiBaoSetBean response) {
                        // An empty reply or one without data leaves the screen unchanged.
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        CaiBaoSetBean.DataBean data = response.getData();
                        HelpUtils.setCBIsChecked(bell, alarm, keepWarm, light, data);
                        lightStatue = String.valueOf(data.getCloseLight());
                        // 0 shows 永不, and any other value shows its minutes, for example 10 gives
                        // "10分钟".
                        closeLightText.setText(data.getCloseLight() == 0 ? "永不" : data.getCloseLight() + "分钟");
                    }
                });
    }

    private void sendSet(int menu, ToggleButton toggle) {
        CBSetBean bean = new CBSetBean();
        bean.setMenu(menu);
        // HelpUtils.getSetValue reads the toggle's value, and the + "" concatenation turns it into
        // the string that CBSetBean expects.
        bean.setOnOff(HelpUtils.getSetValue(toggle) + "");
        NetUtils.sendSetInfo(new Gson().toJson(bean), this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // These menu numbers must match the order used by the settings reply. Changing one
            // sends the value to a different setting.
            case R.id.toggle_alarm:
                sendSet(1, alarm);
                break;
            case R.id.toggle_bell:
                sendSet(2, bell);
                break;
            case R.id.toggle_keep_warm:
                sendSet(3, keepWarm);
                break;
            case R.id.toggle_light:
                sendSet(4, light);
                break;
            case R.id.rl_close_light:
                // Passes the value last loaded, so that AutoCloseLightActivity can start from the
                // current choice.
                Intent intent = new Intent(this, AutoCloseLightActivity.class);
                intent.putExtra("lightStatue", lightStatue);
                startActivity(intent);
                break;
            case R.id.rl_message_set:
                startActivity(new Intent(this, AccpectMessageSetActivity.class));
                break;
        }
    }
}
