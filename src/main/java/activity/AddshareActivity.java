/*
 * Lets the user share a device with another phone number. onCreate reads the device code and
 * priority from the launching intent and the token from preferences, then finds the views and
 * wires their listeners. On submit, addShare strips spaces from the typed number, validates it,
 * and sends one request built from two JSON beans: the share (own phone, other phone, device code)
 * and the credentials (own phone, token). A reply whose loginInfo is "true" hands the number,
 * priority and device code back to the caller as result code 1 and closes the screen. Any other
 * loginInfo is shown as a toast.
 */
package activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.addpeople.AddpeopleActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.JudgePoneNum;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.net.PhoneNumberTextWatcher;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.io.IOException;

import okhttp3.Request;

public class AddshareActivity extends Activity {

    private EditText mEditText;
    private ImageView back;
    private String deviceCode;
    private UserInfoBean infoBean;
    private String priority;
    private Button addShare;
    private Intent mIntent;
    private String token;
    private Dialog dialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_addshare);
        BaseApplication.addDestoryActivity(this, "addShare");
        // setData can run before the views exist because it only reads intent and preference
        // values. findById must come before initView, which attaches listeners to the views it
        // finds.
        setData();
        findById();
        initView();
    }

    private void setData() {
        mIntent = getIntent();
        deviceCode = mIntent.getStringExtra("deviceCode");
        priority = mIntent.getStringExtra("priority");
        token = SharePreUtil.GetShareString(this, "token");
    }

    /**
     * 初始化布局
     */
    private void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddshareActivity.this.finish();
            }
        });
        mEditText.addTextChangedListener(new PhoneNumberTextWatcher(mEditText));

        addShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addShare();
            }
        });
    }

    /**
     * 根据Id获取相应的控件
     */
    private void findById() {
        mEditText = findViewById(R.id.et_share);
        back = findViewById(R.id.iv_addshareback);
        addShare = findViewById(R.id.btn_shadd2);
    }

    private void addShare() {
        String string = mEditText.getText().toString();
        // Spaces are removed before both checks, so input made only of spaces is reported as empty
        // rather than as a wrong number.
        string = string.replaceAll(" ", "");
        if(TextUtils.isEmpty(string)){
            Toast.makeText(AddshareActivity.this, "输入框不能为空",
                    Toast.LENGTH_SHORT).show();
        }else if(!JudgePoneNum.isPhoneNumber(string)){
            Toast.makeText(AddshareActivity.this, "请输入正确的手机号",
                    Toast.LENGTH_SHORT).show();
        }else {

            // The loading dialog stays up until one of the two callbacks closes it. The two
            // validation branches above never show it.
            dialog = DialogView.createLoadingDialog(AddshareActivity.this, "加载中...");

            HttpUtils utils = new HttpUtils();
            utils.configDefaultHttpCacheExpiry(200L);
            SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
            // Own phone comes from the user_info preferences and is null when it was never stored.
            // It goes into both beans.
            final String phone = sp.getString("phone", null);

            // This is the same stripped text that passed validation. It is final so the callback
            // can hand it back.
            final String otherPhone = mEditText.getText().toString().replaceAll(" ", "");
            infoBean = new UserInfoBean();
            infoBean.setPhone(phone);
            infoBean.setOtherPhone(otherPhone);
            infoBean.setCode(deviceCode);
            UserInfoBean user = new UserInfoBean();
            user.setPhone(phone);
            user.setToken(token);
            // infoBean describes the share and user carries the credentials. Both are serialized
            // with Gson and given to DicookUrl, which builds the request target.
            OkHttpClient.getInstance().getNet(
                    DicookUrl.addShareDevice(new Gson().toJson(infoBean), new Gson().toJson(user)),
                    new OkHttpClient.ResultCallback<CodeMessageBean>() {
                        @Override
                        public void onFailed(Request request, IOException e) {
                            DialogView.closeDialog(dialog);
                        }

                        @Override
                        public void onSuccess(CodeMessageBean result) {
                            DialogView.closeDialog(dialog);
                            // A null parse result only dismisses the dialog and shows the user
                            // nothing.
                            if(result == null){
                                return;
                            }
                            String loginInfo = result.getData().getLoginInfo();
                            // Success is signalled by the literal text "true". In every other case
                            // loginInfo holds the text that the else branch shows.
                            if (loginInfo.equals("true")) {
                                DialogView.closeDialog(dialog);
                                Intent intent = new Intent();
                                intent.putExtra("addshare", otherPhone);
                                intent.putExtra("priority", priority);
                                intent.putExtra("deviceCode", deviceCode);
                                CommonUtils.showTopToast(AddshareActivity.this, "添加成功，等待对方确认");
                                // Result code 1 carries the added number under "addshare",
                                // together with the priority and device code this screen was
                                // given.
                                setResult(1, intent);
                                finish();
                            } else {
                                DialogView.closeDialog(dialog);
                                CommonUtils.showTopToast(AddshareActivity.this, loginInfo);
                            }
                        }
                    });
        }
    }

    /**
     * Opens AddpeopleActivity with the same device code and priority. The View parameter is not
     * used.
     */
    public void addPeople(View v){
        Intent intent = new Intent(this,AddpeopleActivity.class);
        intent.putExtra("deviceCode",deviceCode);
        intent.putExtra("priority",priority);
        startActivity(intent);
    }
}
