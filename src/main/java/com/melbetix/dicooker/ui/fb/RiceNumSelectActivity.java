/*
 * Lets the user pick one of three rice amounts, highlights the matching number label, and on the
 * next button sends the choice together with the device code from the launching intent.
 * onCheckedChanged keeps riceValue in step with the checked radio button. onViewClicked turns
 * riceValue into a JSON string and passes it to setRice, which shows the loading dialog and sends
 * two GET requests built from that string. Only a reply with result "1" to the first request opens
 * RiceTypeActivity with the same device code.
 */
package com.melbetix.dicooker.ui.fb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.LoadingUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.net.OkHttpManager;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.SetImmearBar;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class RiceNumSelectActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    private Intent mIntent;
    private String deviceCode;
    private String appData;
    /**
     * Starts at 1, so pressing next before touching the radio group sends 1.
     */
    private int riceValue = 1;
    private LoadingDailog dailog;
    @BindView(R.id.rice_one)
    RadioButton riceOne;
    @BindView(R.id.rice_two)
    RadioButton riceTwo;
    @BindView(R.id.rice_three)
    RadioButton riceThree;
    @BindView(R.id.rice)
    RadioGroup rice;
    @BindView(R.id.num_one)
    TextView numOne;
    @BindView(R.id.num_two)
    TextView numTwo;
    @BindView(R.id.num_three)
    TextView numThree;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rice_select);
        ButterKnife.bind(this);
        //沉浸式状态栏
        SetImmearBar.initTranslucentStatus(this);
        BaseApplication.getInstance().addActivity(this);
        setData();
        setListener();
    }

    private void setData() {
        // Created once here and reused by every setRice call, so repeated clicks share the same
        // dialog.
        dailog = LoadingUtils.makeDialog(this);
        mIntent = getIntent();
        deviceCode = mIntent.getStringExtra("deviceCode");
    }

    private void setListener() {
        rice.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        // The binding passes in the clicked view, so this check lets only the next button through.
        if (view.getId() == R.id.btn_next) {
            // Built by concatenation with riceType always empty; riceValue 2 and device code D1
            // give {"riceNumOfMan":"2","riceType":"","deviceCode":"D1"}.
            appData = "{\"riceNumOfMan\":\"" + riceValue + "\",\"riceType\":\"" + "" + "\",\"deviceCode\":\"" + deviceCode + "\"}";
            setRice(appData, dailog, RiceNumSelectActivity.this);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any id other than the three buttons falls through and leaves riceValue and the colours
        // unchanged.
        switch (checkedId) {
            case R.id.rice_one:
                setColor(numOne, numTwo, numThree);
                riceValue = 1;
                break;
            case R.id.rice_two:
                setColor(numTwo, numOne, numThree);
                riceValue = 2;
                break;
            case R.id.rice_three:
                setColor(numThree, numOne, numTwo);
                riceValue = 3;
                break;
        }
    }

    /**
     * The first argument gets the highlight colour and the other two get grey, so callers pass the
     * chosen label first. The parameter names hide the fields of the same names.
     */
    public void setColor(TextView numOne, TextView numTwo, TextView numThree) {
        numOne.setTextColor(Color.parseColor("#40c8c4"));
        numTwo.setTextColor(Color.parseColor("#999999"));
        numThree.setTextColor(Color.parseColor("#999999"));
    }


    /**
     * Two requests are sent with the same riceData. Each has its own callbacks, which dismiss the
     * dialog; the first one's success starts RiceTypeActivity.
     */
    public void setRice(String riceData, final LoadingDailog dialog, final Context mContext) {
        if (dialog != null) {
            // Skips show when the dialog is already up, for example while an earlier request is
            // still pending.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        OkHttpClient.getInstance().getNet(DicookUrl.sendRiceSet(riceData, CommonUtils.getData2(this)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                dialog.dismiss();
                CommonUtils.showToast(mContext, "选择失败，请重试");
            }

            @Override
            public void onSuccess(CodeMessageBean codeMessageBean) {
                dialog.dismiss();
                // A null reply only dismisses the dialog and shows no message.
                if (codeMessageBean == null) {
                    return;
                }
                if ("1".equals(codeMessageBean.getData().getResult())) {
                    // Reassigns the shared mIntent field, replacing the launching intent read in
                    // setData.
                    mIntent = new Intent(RiceNumSelectActivity.this, RiceTypeActivity.class);
                    mIntent.putExtra("deviceCode", deviceCode);
                    startActivity(mIntent);
                } else {
                    CommonUtils.showToast(mContext, "选择失败，请重试");
                }
            }
        });

        String url = DicookUrl.setRiceNumType(riceData);
        OkHttpManager.getInstance().getNet(url, new OkHttpManager.ResultCallback() {
            @Override
            public void onFailed(final Request request, final IOException e) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(final String response) {
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String result = jsonObject.getString("result");
                    // Only a failure result produces a message here; on success this request does
                    // nothing beyond what the first request does.
                    if (!result.equals("1")) {
                        Toast.makeText(mContext, "选择失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
