/*
 * Shows the first screen of a phone-number flow, switched by the launching intent's "forgetorbund"
 * extra between recovering a password, changing it, or binding a phone. onCreate reads the saved
 * token and device number, binds the views, then applies the mode to the title and input before
 * wiring the listeners. Pressing the code button validates the typed number, shows a loading
 * dialog and sends a GET request whose URL depends on the mode. When the reply's loginInfo is
 * "true" it opens ForgetActivityTwo with the number, mode, type and request URL; other replies
 * show a toast.
 */
package com.melbetix.dicooker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.help.JudgePoneNum;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.net.PhoneNumberTextWatcher;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.melbetix.dicooker.view.MyToast;

import java.io.IOException;

import okhttp3.Request;

/**
 * 忘记密码
 * 绑定手机第一步
 *
 */

public class ForgetActivity extends Activity {

    private EditText username;
    private Button getCode;
    /**
     * Request body for "update" mode, filled once in setUserData with the stored token and the
     * device phone number.
     */
    private UserInfoBean data2;
    /**
     * URL built by sendCode for the current mode; kept in a field so the success callback can
     * forward the same URL to the next screen.
     */
    private String pathUrl;
    private ImageView back;
    /**
     * Loading dialog shown while a code request is in flight; both callbacks close it before
     * looking at the reply.
     */
    private Dialog dialog;
    private String token;
    private String phone;
    private ImageView iv_Foiphone;
    private Drawable drawable3;
    private Drawable drawable1;
    private SharedPreferences preferences;
    /**
     * Mode from the launching intent: "forget", "update" or "bund"; any other value leaves the
     * title as the layout set it.
     */
    private String forgetorbund;
    private Intent intent;
    /**
     * Number supplied by the caller; in "update" mode it is shown in the field, which is then
     * disabled.
     */
    private String wordphone;
    private TextView fo_title;
    /**
     * Passed through unchanged to ForgetActivityTwo in both success paths.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置一个无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // The window feature and flags above have to be set before the content view is installed,
        // because requestWindowFeature fails once a content view exists.
        setContentView(R.layout.activity_forget);
        BaseApplication.getInstance().addActivity(this);
        setUserData();

        // findByid must run before initData, which writes to fo_title and username; in the other
        // order those fields would still be null.
        findByid();
        initData();
        initView();

    }

    /**
     * 初始化数据
     */
    private void setUserData() {
        // The saved login token and the number from the helper both go into data2, which only the
        // "update" request uses.
        this.token = SharePreUtil.GetShareString(this, "token");
        this.phone = HelpUtils.getPhoneNumber(this);
        data2 = new UserInfoBean();
        data2.setToken(token);
        data2.setPhone(phone);
    }

    private void initData() {
        intent = getIntent();
        forgetorbund = intent.getStringExtra("forgetorbund");
        wordphone = intent.getStringExtra("wordphone");
        type = intent.getStringExtra("type");
        if (forgetorbund.equals("forget")) {
            fo_title.setText("找回密码");
        } else if (forgetorbund.equals("update")) {
            fo_title.setText("修改密码");
            // In "update" mode the number comes from the caller and cannot be edited, so the code
            // goes to that exact number.
            username.setText(wordphone);
            username.setEnabled(false);
        } else if (forgetorbund.equals("bund")) {
            fo_title.setText("绑定手机");
        }
    }


    private void initView() {
        //根据布局设置手机号显示样式
        username.addTextChangedListener(new PhoneNumberTextWatcher(username));
        // Swaps the phone icon between its pressed and normal images as the field gains or loses
        // focus.
        username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    iv_Foiphone.setBackgroundResource(R.drawable.icon_iphone_push);
                } else {
                    iv_Foiphone.setBackgroundResource(R.drawable.icon_iphone_normal);
                }
            }
        });
        //发送验证码
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "bund" takes its own path and carries the extra appData, which is forwarded to
                // the next screen; the other modes go through sendCode.
                if (intent.getStringExtra("forgetorbund").equals("bund")) {
                    String appData = intent.getStringExtra("appData");
                    bundSendCode(appData);
                } else {
                    sendCode();
                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void findByid() {
        BaseApplication.getInstance().addActivity(this);
        username = findViewById(R.id.et_Fousername);
        getCode = findViewById(R.id.btn_FogetCode);
        back = findViewById(R.id.iv_Foback);
        iv_Foiphone = findViewById(R.id.iv_Foiphone);
        fo_title = findViewById(R.id.fo_title);
    }

    /**
     * Requests a code for binding. Spaces left by the input's text watcher are stripped first,
     * e.g. "123 4567" becomes "1234567", then the body gets type "2" and the number is checked
     * before anything is sent.
     */
    private void bundSendCode(final String appData) {
        final String phone = username.getText().toString().replaceAll(" ", "");
        final UserInfoBean data = new UserInfoBean();
        data.setPhone(phone);
        data.setType("2");
        // Emptiness is checked first, so the format check never sees an empty string.
        if (TextUtils.isEmpty(phone)) {
            MyToast toast = MyToast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, this.getResources().getDimensionPixelSize(R.dimen.height_6_80));
            toast.show();
        } else if (!JudgePoneNum.isPhoneNumber(phone)) {
            MyToast toast = MyToast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, this.getResources().getDimensionPixelSize(R.dimen.height_6_80));
            toast.show();
        } else {
            //点击发送验证码弹出正在发送提示
            dialog = DialogView.createLoadingDialog(this, "正在发送");
            //Get请求网络数据
            OkHttpClient.getInstance().getNet(DicookUrl.registSendCode(new Gson().toJson(data)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
                @Override
                public void onFailed(Request request, IOException e) {
                    DialogView.closeDialog(dialog);
                    CommonUtils.showTopToast(ForgetActivity.this, "发送失败,请重试");
                }

                @Override
                public void onSuccess(CodeMessageBean response) {
                    DialogView.closeDialog(dialog);
                    // A null reply only dismisses the dialog and shows no message.
                    if (response == null) {
                        return;
                    }
                    //判断返回消息
                    String loginInfo = response.getData().getLoginInfo();
                    // "true" moves on, "false" shows a generic failure, and any other text is
                    // treated as a message from the server and shown as it is.
                    if (loginInfo.equals("true")) {
                        Intent intent = new Intent(ForgetActivity.this, ForgetActivityTwo.class);
                        // The next screen gets appData under "appDatas" and the number under
                        // "phone", unlike sendCode, which uses "Forgetphone".
                        intent.putExtra("appDatas", appData);
                        intent.putExtra("forgetorbund", "bund");
                        intent.putExtra("phone", phone);
                        intent.putExtra("type", type);
                        intent.putExtra("url", DicookUrl.registSendCode(new Gson().toJson(data)));
                        startActivity(intent);
                    } else if (loginInfo.equals("false")) {
                        CommonUtils.showTopToast(ForgetActivity.this, "发送失败,请重试");
                    } else {
                        MyToast toast = MyToast.makeText(ForgetActivity.this, loginInfo, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, ForgetActivity.this.getResources().getDimensionPixelSize(R.dimen.height_6_80));
                        toast.show();
                    }
                }
            });
        }
    }


    /**
     * Handles "forget" and "update". pathUrl is built from the stripped input before validation,
     * so the URL is set even when validation then fails and nothing is sent. "forget" sends type
     * "1" with the typed number; "update" passes the typed number plus data2's JSON to
     * messageCode.
     */
    private void sendCode() {
        final String phone = username.getText().toString().replaceAll(" ", "");//返回替换后的新字符串//去除所有空格
        if (forgetorbund.equals("forget")) {
            UserInfoBean data = new UserInfoBean();
            data.setPhone(phone);
            data.setType("1");
            pathUrl = DicookUrl.registSendCode(new Gson().toJson(data));
        } else if (forgetorbund.equals("update")) {
            pathUrl = DicookUrl.messageCode(phone, new Gson().toJson(data2));
        }
        //判断手机号的规范性
        if (TextUtils.isEmpty(phone)) {
            MyToast toast = MyToast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, this.getResources().getDimensionPixelSize(R.dimen.height_6_80));
            toast.show();
        } else if (!JudgePoneNum.isPhoneNumber(phone)) {
            MyToast toast = MyToast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, this.getResources().getDimensionPixelSize(R.dimen.height_6_80));
            toast.show();
        } else {
            //点击发送验证码弹出正在发送提示
            dialog = DialogView.createLoadingDialog(this, "正在发送");
            //Get请求网络数据
            OkHttpClient.getInstance().getNet(pathUrl, new OkHttpClient.ResultCallback<CodeMessageBean>() {
                @Override
                public void onFailed(Request request, IOException e) {
                    DialogView.closeDialog(dialog);
                    CommonUtils.showTopToast(ForgetActivity.this, "发送失败,请重试");
                }

                @Override
                public void onSuccess(CodeMessageBean response) {
                    DialogView.closeDialog(dialog);
                    if (response == null) {
                        return;
                    }
                    //判断返回消息
                    String loginInfo = response.getData().getLoginInfo();
                    // Same three-way handling as bundSendCode, except that unknown server text is
                    // shown with showTopToast instead of a MyToast placed by hand.
                    if (loginInfo.equals("true")) {
                        Intent intent = new Intent(ForgetActivity.this, ForgetActivityTwo.class);
                        intent.putExtra("Forgetphone", phone);
                        intent.putExtra("forgetorbund", forgetorbund);
                        intent.putExtra("type", type);
                        intent.putExtra("url", pathUrl);
                        startActivity(intent);
                    } else if (loginInfo.equals("false")) {
                        CommonUtils.showTopToast(ForgetActivity.this, "发送失败,请重试");
                    } else {
                        CommonUtils.showTopToast(ForgetActivity.this, loginInfo);
                    }
                }
            });
        }
    }

}
