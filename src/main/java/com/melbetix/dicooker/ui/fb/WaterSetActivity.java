/*
 * Lets the user view and change the water bottle size for a device. onCreate reads deviceCode from
 * the Intent and builds a phone-and-token JSON, then loads the stored size to check the matching
 * button, or shows a toast when there is no device. Clicking a choice sends "1500", "3000" or "1"
 * (for more_water) through saveWaterBottom, which shows the server's message. Left and right sit
 * in radioGroup, while the click handler unchecks more_water or clears the group by hand so only
 * one of the three shows checked.
 */
package com.melbetix.dicooker.ui.fb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.FbWaterBottomBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.SetImmearBar;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.io.IOException;

import okhttp3.Request;

public class WaterSetActivity extends AppCompatActivity {

    @BindView(R.id.radio_left)
    RadioButton radioLeft;
    @BindView(R.id.radio_right)
    RadioButton radioRight;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.more_water)
    RadioButton moreWater;
    private Intent mIntent;
    /**
     * value is the size last chosen for saving, valueWater the size loaded from the server, and
     * data2 the phone-and-token JSON used by the load request.
     */
    private String deviceCode, value, valueWater, token, phone,data2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_set);
        ButterKnife.bind(this);
        SetImmearBar.initTranslucentStatus(this);
        BaseApplication.getInstance().addActivity(this);
        BaseApplication.addDestoryActivity(this,"set4");
        // Must run before setChecked, which reads deviceCode and sends data2.
        setDeviceInfo();
        setChecked();
    }

    private void setDeviceInfo() {
        mIntent = getIntent();
        deviceCode = mIntent.getStringExtra("deviceCode");
        token = SharePreUtil.GetShareString(this, "token");
        phone = HelpUtils.getPhoneNumber(this);
        UserInfoBean bean = new UserInfoBean();
        bean.setPhone(phone);
        bean.setToken(token);
        // The load request sends this phone-and-token JSON; saveWaterBottom builds its own JSON
        // instead.
        data2 = new Gson().toJson(bean);
    }

    private void setChecked() {
        if (!TextUtils.isEmpty(deviceCode)) {
            getWaterBottomValue();
        } else {
            Toast.makeText(this, "暂无设备", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.back_img, R.id.radio_left, R.id.radio_right, R.id.more_water})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.radio_left:
                // Saving happens only if the click left the button checked; afterwards more_water
                // is unchecked so only one choice shows.
                if (radioLeft.isChecked()) {
                    //设置 1500
                    value = "1500";
                    saveWaterBottom();
                    moreWater.setChecked(false);
                }
                break;
            case R.id.radio_right:
                if (radioRight.isChecked()) {
                    //设置 3000
                    value = "3000";
                    saveWaterBottom();
                    moreWater.setChecked(false);
                }
                break;
            case R.id.more_water:
                // Picking more_water clears both sizes, and the value sent is "1".
                radioGroup.clearCheck();
                if (moreWater.isChecked()) {
                    value = "1";
                    saveWaterBottom();
                }
                break;
        }
    }
//获取水瓶的大小

    public void getWaterBottomValue() {
        OkHttpClient client = OkHttpClient.getInstance(); //创建OkHttpClient对象
        client.getNet(DicookUrl.waterSetValue(deviceCode, data2), new OkHttpClient.ResultCallback<FbWaterBottomBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                CommonUtils.showToast(WaterSetActivity.this, "加载水瓶信息失败");
            }

            @Override
            public void onSuccess(FbWaterBottomBean bean) {
                // A null bean leaves every button unchanged.
                if(bean==null){
                    return;
                }
                valueWater = bean.getData().getWaterBottle();
                // A null or empty value leaves all buttons unchecked. "1" checks more_water, any
                // other value but "1500" the right button.
                if (!TextUtils.isEmpty(valueWater)){
                    // setChecked does not fire the click listener, so showing the loaded size does
                    // not save it again.
                    if(valueWater.equals("1500")){
                        radioLeft.setChecked(true);
                    }else if(valueWater.equals("1")){
                        moreWater.setChecked(true);
                    }else{
                        radioRight.setChecked(true);
                    }
                }
            }
        });
    }
//设置水瓶的大小

    public void saveWaterBottom() {
        UserInfoBean bean = new UserInfoBean();
        bean.setDeviceCode(deviceCode);
        bean.setWaterBottle(value);
        // This local data2 holds only deviceCode and the chosen size and shadows the field, so the
        // phone-and-token JSON is left as it was; the user data goes as the second argument.
        String data2 = new Gson().toJson(bean);
        OkHttpClient client = OkHttpClient.getInstance(); //创建OkHttpClient对象
        client.getNet(DicookUrl.setWaterValue(data2, CommonUtils.getData2(this)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onSuccess(CodeMessageBean bean) {
                if(bean==null){
                    return;
                }
                CommonUtils.showToast(WaterSetActivity.this, bean.getMessage());
            }

            // On failure no message is shown, and the button stays checked as clicked.
            @Override
            public void onFailed(Request request, IOException e) {
            }
        });
    }


}
