/*
 * Confirmation screen after the server accepts a device. It reads the device family from
 * preferences and the registered device code from the intent. Its button announces the new binding
 * over EventBus and continues to the home page for "cb" devices or to rice setup for all others.
 */
package com.melbetix.dicooker.ui.connect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.EventMsg;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.ui.fb.RiceNumSelectActivity;
import com.melbetix.dicooker.utils.SharePreUtil;

import org.greenrobot.eventbus.EventBus;

public class SucessActivity extends AppCompatActivity {

    private String type;
    private Intent mIntent;
    private String deviceCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sucess);
        ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setData();
    }

    private void setData() {
        type = SharePreUtil.GetShareString(this, "wifiType");
        mIntent = getIntent();
        // Colon-free code passed by DeviceSearchListActivity after a successful add.
        deviceCode=mIntent.getStringExtra("deviceCode");
    }


    @OnClick(R.id.bindDevice)
    public void onViewClicked() {
        // Posted sticky, so subscribers that register later still receive the "201" event.
        EventBus.getDefault().postSticky(new EventMsg("201"));
        // The null-safe comparison sends a missing type to the rice screen. Only that route passes
        // deviceCode along, and this screen stays open after either route starts.
        if (("cb").equals(type)) {
            startActivity(new Intent(this, HomePageActivity.class));
        } else {
            mIntent=new Intent(this, RiceNumSelectActivity.class);
            mIntent.putExtra("deviceCode",deviceCode);
            startActivity(mIntent);
        }
    }
}
