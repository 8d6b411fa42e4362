/*
 * Registers a new user by phone number, and also signs users in through Weibo, Taobao or WeChat.
 * The phone path needs the agreement checkbox to be ticked. sendCode then validates the number and
 * asks the server for a verification code, moving on to the next registration step when the server
 * answers "true". Each third-party path stores the provider's profile in the shared fields,
 * serializes it with Gson and passes it to getHttpUtils. getHttpUtils saves it to the "user_info"
 * preferences and asks the server whether the account is already bound. A bound account goes
 * straight to the home page; an unbound one goes to ForgetActivity to bind a phone number.
 */
package com.melbetix.dicooker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.bean.UsersInfo;
import com.google.gson.Gson;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.JudgePoneNum;
import com.melbetix.dicooker.help.JudgeUtils;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.net.PhoneNumberTextWatcher;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.melbetix.dicooker.view.MyToast;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

/**
 * The layout supplies onClick targets such as sinaLogin, TBLogin and wechatLogin, which is why
 * those methods are public and take a View.
 */
public class RegistActivity extends AutoLayoutActivity {

    private EditText username;
    private Button getCode;
    private ImageView back;
    private ImageView iv_Rephone;
    private Dialog dialog;

    /**
     * Editor on the "login_type" preferences, created in initView; getHttpUtils records which
     * provider the user signed in with through it.
     */
    private SharedPreferences.Editor loginEditor;
    private SharedPreferences loginType;
    /**
     * Points at the same "user_info" file that getHttpUtils also reopens by name to store the
     * phone, so both handles see the same keys.
     */
    private SharedPreferences sp;
    private CheckBox regist_check;

    /**
     * These profile fields hold whatever the latest third-party callback wrote; each login flow
     * overwrites them instead of starting fresh.
     */
    private String nickname;
    private String gender;
    private String icon;
    private String uid;
    private String platformType;
    private boolean credential;
    String pathUser;
    private UsersInfo usersInfo;
    private String appData;
    private TextView tv_service;
    private TextView tv_yinsi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window flags are added before setContentView so the layout is drawn under translucent
        // status and navigation bars from the first frame.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_regist);

        BaseApplication.getInstance().addActivity(this);

        // initView must run here, before any click can start a login, because getHttpUtils writes
        // through loginEditor and would fail if it were still null.
        initView();

        regist_check = findViewById(R.id.regist_check);


        username = findViewById(R.id.et_Reusername);
        getCode = findViewById(R.id.btn_getCode);
        back = findViewById(R.id.iv_back);
        iv_Rephone = findViewById(R.id.iv_Reiphone);
        tv_service = findViewById(R.id.tv_service);
        tv_yinsi = findViewById(R.id.tv_yinsi);

        sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);


        // TermsActivity picks which document to show from the "webviewType" extra: "service" here,
        // and "yinsi" from the second link.
        tv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegistActivity.this, TermsActivity.class);
                intent.putExtra("webviewType", "service");
                startActivity(intent);
            }
        });

        tv_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegistActivity.this, TermsActivity.class);
                intent.putExtra("webviewType", "yinsi");
                startActivity(intent);
            }
        });


        // 焦点获取
        username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Swaps the phone icon between its highlighted and normal drawables as the number
                // field gains or loses focus.
                if (hasFocus) {
                    iv_Rephone.setBackgroundResource(R.drawable.icon_iphone_push);
                } else {
                    iv_Rephone.setBackgroundResource(R.drawable.icon_iphone_normal);

                }
            }
        });
        // 获取验证码
        getCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //判断是否勾选
                if (regist_check.isChecked()) {
                    sendCode();

                } else {
                    CommonUtils.showTopToast(RegistActivity.this, "请勾选并且同意 用户协议 以及 隐私协议");
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //添加手机号限制
        username.addTextChangedListener(new PhoneNumberTextWatcher(username));


    }

    /**
     * Opens the "login_type" preferences once and keeps a single editor, so every later loginType
     * write goes through the same object.
     */
    private void initView() {
        loginType = this.getSharedPreferences("login_type", Context.MODE_PRIVATE);
        loginEditor = loginType.edit();
    }

    //获取验证码
    private void sendCode() {

        //去除所有空格
        final String phone = username.getText().toString().replaceAll(" ", "");

        // The bean is sent as JSON inside the registSendCode URL; type "0" goes along with the
        // phone. For example, "138 0013 8000" is sent as phone "13800138000".
        final UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setPhone(phone);
        userInfoBean.setType("0");

        // The checks run in order: an empty field first, then JudgePoneNum's format check; only a
        // number that passes both opens the dialog and hits the network.
        if (TextUtils.isEmpty(phone)) {
            MyToast toast = MyToast.makeText(RegistActivity.this, "手机号不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
            toast.show();
        } else if (!JudgePoneNum.isPhoneNumber(phone)) {
            MyToast toast = MyToast.makeText(RegistActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
            toast.show();

        } else {
            // The dialog is kept in a field so that both network callbacks can close it.
            dialog = DialogView.createLoadingDialog(this, "正在发送");

            OkHttpClient.getInstance().getNet(DicookUrl.registSendCode(new Gson().toJson(userInfoBean)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
                @Override
                public void onFailed(Request request, IOException e) {

                    // On transport failure the spinner is dismissed before the retry toast, so the
                    // screen is never left blocked.
                    DialogView.closeDialog(dialog);
                    CommonUtils.showTopToast(RegistActivity.this, "发送失败,请重试");


                }

                @Override
                public void onSuccess(CodeMessageBean response) {
                    //关闭dialog
                    DialogView.closeDialog(dialog);

                    // A null body ends the flow quietly; the dialog is already closed, but the
                    // user sees no message.
                    if (response == null) {
                        return;
                    }
                    // The server's loginInfo string picks one of three outcomes. "true" moves on
                    // to the second registration step. "false" shows the generic failure toast.
                    // Any other text is shown to the user word for word as the server's message.
                    String loginInfo = response.getData().getLoginInfo();

                    if (loginInfo.equals("true")) {
                        JudgeUtils.judgeToRegistTwo(RegistActivity.this, phone);
                        // Finishing here removes this screen from the back stack, so Back from the
                        // next step does not return to it.
                        finish();
                    } else if (loginInfo.equals("false")) {
                        CommonUtils.showTopToast(RegistActivity.this, "发送失败,请重试");

                    } else {
                        MyToast toast = MyToast.makeText(RegistActivity.this, loginInfo, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
                        toast.show();
                    }


                }
            });

        }
    }

    /**
     * matches() tests the whole string: "1" followed by exactly ten digits, eleven characters in
     * all. "13800138000" passes, while "+8613800138000" or "1380013800" fail.
     */
    public static boolean isMobileNO(String mobiles) {
        Pattern p = Pattern.compile("1[0-9]{10}");
        Matcher m = p.matcher(mobiles);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 新浪登陆
     */
    public void sinaLogin(View view) {
        // The listener has to be set before authorize and showUser, because the results arrive
        // only through its callbacks.
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    // Errors are printed and the user sees a login-failed toast; cancelling does
                    // nothing.
                    throwable.printStackTrace();

                    Toast.makeText(RegistActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                    //输出所有授权信息
                    platform.getDb().exportData();

                    // Only the user-info action goes on to the server lookup; completion of other
                    // actions, such as authorization alone, is ignored here.
                    if (action == Platform.ACTION_USER_INFOR) {
                        PlatformDb platDB = platform.getDb();//获取数据库中的数据
                        //通过DB获取各种数据
                        SharedPreferences.Editor editor = getSharedPreferences("users", Context.MODE_PRIVATE).edit();
                        editor.putString("name", platDB.getUserName());
                        editor.putString("gender", platDB.getUserGender());
                        editor.putString("name", platDB.getUserIcon());

                        editor.commit();

                        // Every profile value comes from the platform's local database, which
                        // ShareSDK fills once authorization and the user-info request succeed.
                        platformType = platDB.getPlatformNname();
                        icon = platDB.getUserIcon();
                        gender = platDB.getUserGender();
                        nickname = platDB.getUserName();
                        uid = platDB.getUserId();
                        credential = platDB.isValid();

                        //新建UserInfo将信息添加
                        usersInfo = new UsersInfo();
                        usersInfo.setCredential(credential);
                        usersInfo.setGender(gender);
                        usersInfo.setNickname(nickname);
                        usersInfo.setUid(uid);
                        usersInfo.setIcon(icon);
                        usersInfo.setPlatformType(platformType);
                        // aboutMe and url are set to a single space rather than left unset, so
                        // both appear in the JSON.
                        usersInfo.setAboutMe(" ");
                        usersInfo.setUrl(" ");

                        Gson gson = new Gson();
                        String userJson = gson.toJson(usersInfo);

                        appData = userJson.toString();

                        // The JSON profile is URL-encoded and appended to LoginActivity.PATH as
                        // the appData query parameter.
                        pathUser = LoginActivity.PATH + "app/bindOrNot.action?appData=" + URLEncoder.encode(appData);

                        // The "weibo" tag is what getHttpUtils stores as loginType if the account
                        // turns out to be bound already.
                        getHttpUtils(pathUser, usersInfo, appData, "weibo");
                    }
                }

                @Override
                public void onCancel(Platform platform, int action) {

                }
            });
            // showUser(null) requests the profile of the authorized account, and its result
            // reaches onComplete as ACTION_USER_INFOR.
            platform.authorize();
            //显示用户信息
            platform.showUser(null);
    }


    /**
     * 淘宝登陆
     */
    public void TBLogin(View view) {
        logintb();
    }

    /**
     * Taobao sign-in goes through the Alibaba login SDK instead of ShareSDK, but ends in the same
     * getHttpUtils call.
     */
    public void logintb() {

        final AlibcLogin alibcLogin = AlibcLogin.getInstance();

        alibcLogin.showLogin(RegistActivity.this, new AlibcLoginCallback() {

            @Override
            public void onSuccess() {

                // The session gives no gender, so a fixed "3" is sent, and platformType is
                // hard-coded to "tb" instead of being read from a platform database.
                icon = alibcLogin.getSession().avatarUrl;
                nickname = alibcLogin.getSession().nick;
                uid = alibcLogin.getSession().openId;
                // credential holds the SDK's isLogin() state at the moment of success, in place of
                // the token validity check the ShareSDK flows use.
                credential = alibcLogin.isLogin();

                //新建UserInfo将信息添加
                usersInfo = new UsersInfo();
                usersInfo.setCredential(credential);
                usersInfo.setGender("3");
                usersInfo.setNickname(nickname);
                usersInfo.setPlatformType("tb");
                usersInfo.setUid(uid);
                usersInfo.setIcon(icon);
                usersInfo.setAboutMe(" ");
                usersInfo.setUrl(" ");

                Gson gson = new Gson();
                String userJson = gson.toJson(usersInfo);

                appData = userJson.toString();

                pathUser = LoginActivity.PATH + "app/bindOrNot.action?appData=" + URLEncoder.encode(appData);

                getHttpUtils(pathUser, usersInfo, appData, "tb");


            }

            // A failed or cancelled Taobao login shows nothing to the user.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 微信登陆
     */
    public void wechatLogin(View view) {
        // Unlike the Weibo flow, no explicit authorize() call is made; showUser(null) alone
        // triggers authorization and then the profile request.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // WeChat errors are only printed; unlike Weibo, no toast is shown.
                throwable.printStackTrace();
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();//获取数据库中的数据
                    //通过DB获取各种数据

                    icon = platDB.getUserIcon();
                    gender = platDB.getUserGender();
                    nickname = platDB.getUserName();
                    uid = platDB.getUserId();
                    credential = platDB.isValid();

                    //新建UserInfo将信息添加
                    usersInfo = new UsersInfo();
                    // platformType is read from the platform database, so the value sent is
                    // whatever ShareSDK reports as this platform's name.
                    platformType = platDB.getPlatformNname();

                    usersInfo.setCredential(credential);
                    usersInfo.setGender(gender);
                    usersInfo.setNickname(nickname);
                    usersInfo.setPlatformType(platformType);
                    usersInfo.setUid(uid);
                    usersInfo.setIcon(icon);
                    usersInfo.setAboutMe(" ");
                    usersInfo.setUrl(" ");

                    Gson gson = new Gson();
                    String userJson = gson.toJson(usersInfo);

                    appData = userJson.toString();

                    pathUser = LoginActivity.PATH + "app/bindOrNot.action?appData=" + URLEncoder.encode(appData);


                    // "wx" is the tag getHttpUtils will store as loginType for a bound WeChat
                    // account.
                    getHttpUtils(pathUser, usersInfo, appData, "wx");
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        });
        //获取微信信息
        platform.showUser(null);//授权并获取用户信息

        //移除授权状态和本地缓存，下次授权会重新授权
        platform.removeAccount(true);



    }


    /**
     * 处理http请求
     */
    public void getHttpUtils(String path, final UsersInfo userInfo, final String appData, final String type) {

        //保存第三方登录信息到本地
        sp.edit().putString("tag", "200").commit();
        // Each key is committed in its own synchronous write, before the network call, so the
        // profile is saved even if the request below fails.
        sp.edit().putString("platformType", userInfo.getPlatformType()).commit();
        sp.edit().putString("uid", userInfo.getUid()).commit();
        sp.edit().putString("manageAddress", userInfo.getIcon()).commit();
        sp.edit().putString("name", userInfo.getNickname()).commit();
        sp.edit().putString("appData", appData).commit();


        // The server lookup uses the same appData JSON the caller built; both outcomes are handled
        // in onSuccess depending on the returned type.
        OkHttpClient.getInstance().getNet(DicookUrl.thirdPartLogin(appData), new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                // On failure the toast depends on connectivity: a plain retry message when a
                // network is up, and a check-your-connection message when none is.
                if (isNetworkAvailable(getApplicationContext())) {
                    CommonUtils.showTopToast(RegistActivity.this, "登录失败，请重试");
                } else {
                    CommonUtils.showTopToast(RegistActivity.this, "登录失败,请检查网络连接");

                }
            }

            @Override
            public void onSuccess(CodeMessageBean bean) {

                // A null body is dropped without any feedback to the user.
                if (bean == null) {
                    return;
                }
                // The phone and token are read for both outcomes but only used when the account is
                // already bound.
                String resultType = bean.getData().getType();
                String phone = bean.getData().getPhone();
                String token = bean.getData().getToken();

                if (resultType.equals("false")) {


                    //当该第三方登录过 并且绑定了手机号 则直接登陆用过手机号 登陆
                    if (type.equals("wx")) {
                        // The stored loginType is the caller's tag unchanged; a tag other than
                        // "wx", "weibo" or "tb" leaves any earlier value in place.
                        loginEditor.putString("loginType", "wx").commit();
                    } else if(type.equals("weibo")){
                        loginEditor.putString("loginType", "weibo").commit();
                    }else if(type.equals("tb")){
                        loginEditor.putString("loginType", "tb").commit();
                    }
                    // The bound phone number goes into "user_info" and the token through
                    // SharePreUtil, presumably for later screens that need the signed-in session.
                    getSharedPreferences("user_info", MODE_PRIVATE).edit().putString("phone", phone).commit();
                    SharePreUtil.SetShareString(RegistActivity.this, "token",token);

                    // The home page opens without finishing this activity, so RegistActivity stays
                    // in the back stack beneath it.
                    Intent intent = new Intent(RegistActivity.this, HomePageActivity.class);
                    startActivity(intent);

                } else {

                    // An unbound account is sent to ForgetActivity with "forgetorbund" set to
                    // "bund", together with the provider tag, the raw appData and the profile
                    // values.
                    Intent intent = new Intent(RegistActivity.this, ForgetActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("platformType", userInfo.getPlatformType());
                    bundle.putBoolean("credential", userInfo.isCredential());
                    bundle.putString("uid", userInfo.getUid());
                    bundle.putString("nickname", userInfo.getNickname());
                    bundle.putString("icon", userInfo.getIcon());
                    bundle.putString("gender", userInfo.getGender());
                    // url and aboutMe are passed as empty strings here, although the JSON in
                    // appData carries single spaces for them.
                    bundle.putString("url","");
                    bundle.putString("aboutMe","");
                    //将信息填到新的页面中
                    intent.putExtras(bundle);
                    intent.putExtra("forgetorbund", "bund");
                    intent.putExtra("type", type);
                    intent.putExtra("appData", appData);

                    startActivity(intent);
                }
            }
        });

    }


    /**
     * 检查网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns true only when the connectivity service exists, there is an active network, and
        // that network reports both isConnected() and state CONNECTED; in every other case it
        // returns false.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

}
