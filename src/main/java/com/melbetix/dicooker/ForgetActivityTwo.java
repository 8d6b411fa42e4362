/*
 * Handles the second step of password reset, password change and phone binding. The screen
 * collects a verification code and a password typed twice, checks them locally, then sends them
 * through the shared HTTP client. The intent extra forgetorbund picks the mode, and onCreate must
 * run findByid before initData and initView, because both read the views it fills. Each submit
 * click validates the input and builds the request data, then calls tijiao or bund, which picks a
 * URL and handles the reply. A 60-second TimeCount keeps the resend link disabled; it starts when
 * the screen opens and restarts after a code is sent.
 */
package com.melbetix.dicooker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bean.EventMsg;
import com.google.gson.Gson;
import com.melbetix.dicooker.bean.CodeMessageBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.help.JudgePoneNum;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.DialogView;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.melbetix.dicooker.utils.SystemUtil;
import com.melbetix.dicooker.view.MyToast;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.IOException;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class ForgetActivityTwo extends AutoLayoutActivity {
    private EditText foCode;
    private EditText foPassword, foPasswordAgain;
    private ImageView back;
    private String code, path;
    /**
     * phone is reassigned by several handlers from different intent extras (phone or Forgetphone),
     * so its value at any moment depends on which action ran last.
     */
    private String pswd, phone, typeT;
    private Button btn_tijiao;
    private TimeCount time;
    /**
     * data holds JSON of phone, new password and code; data2 holds JSON of phone and the stored
     * token. Both are filled by the submit click handler before it calls tijiao, which only reads
     * them.
     */
    private String data, data2;
    /**
     * forgetorbund comes from the intent. With bund the bind button is shown. With update, tijiao
     * uses the password-change URL; any other value uses the reset URL. upDateUrl keeps whichever
     * URL tijiao chose.
     */
    private String forgetorbund, upDateUrl;
    private TextView fopetGetcode;
    /**
     * Complete URL for requesting a verification code, taken as-is from the url extra; sendInfo
     * checks the phone but does not add it to this URL.
     */
    private String pathUrl;
    private ImageView iconet1;
    private ImageView iconleft2, iconright2, iconleft3, iconright3;
    private TextView findpassword;
    private String token;
    private Button btn_bund;
    private Dialog dialog;
    /**
     * Editor on the login_type preferences file; bund writes the third-party login kind through it
     * after a successful bind.
     */
    private SharedPreferences.Editor loginEditor;
    private SharedPreferences loginType;
    /**
     * passwordHidden and passwordAgainHidden track whether each password field masks its text. The
     * focus listeners read them to choose the hide or show eye icon, and the eye click listeners
     * flip them.
     */
    private boolean passwordHidden = true;
    private SharedPreferences sp;
    private boolean passwordAgainHidden = true;
    private Context mContext = null;
    private String passWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_forgetwo);
        BaseApplication.getInstance().addActivity(this);
        mContext = this;
        findByid();
        initData();
        initView();
        // 60000 ms in total with 1000 ms ticks, so the resend link stays disabled for one minute
        // as soon as the screen opens.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        time.start();//开始计时函数
    }

    private void findByid() {
        BaseApplication.getInstance().addActivity(this);
        findpassword = findViewById(R.id.findpassword);
        foCode = findViewById(R.id.et_FoCode);
        foPassword = findViewById(R.id.et_Fopassword);
        foPasswordAgain = findViewById(R.id.et_Fopasswordtwo);
        fopetGetcode = findViewById(R.id.tv_fopetgetcode);
        back = findViewById(R.id.iv_fobacktwo);
        iconet1 = findViewById(R.id.iv_focode);
        iconleft2 = findViewById(R.id.iv_folockleft1);
        iconright2 = findViewById(R.id.iv_folockright1);
        iconleft3 = findViewById(R.id.iv_folockleft2);
        iconright3 = findViewById(R.id.iv_folockright2);
        btn_tijiao = findViewById(R.id.btn_fotijiao);
        btn_bund = findViewById(R.id.btn_bund);
    }

    private void initData() {
        // Token from an earlier login. It is serialized into data2, which only the update mode
        // sends.
        token = SharePreUtil.GetShareString(this, "token");
        loginType = getSharedPreferences("login_type", Context.MODE_PRIVATE);
        loginEditor = loginType.edit();
        Intent intent = getIntent();
        typeT = intent.getStringExtra("type");//用于第三方登录绑定
        phone = intent.getStringExtra("phone");
        pathUrl = intent.getStringExtra("url");
        forgetorbund = intent.getStringExtra("forgetorbund");
        // With no forgetorbund extra, the title text and the bind button keep whatever the layout
        // defines.
        if (forgetorbund != null) {
            if (forgetorbund.equals("bund")) {
                findpassword.setText("设定密码");
                btn_bund.setVisibility(View.VISIBLE);
                btn_bund.setText("绑定");
            } else {
                findpassword.setText("重设密码");
                btn_bund.setVisibility(View.GONE);
                btn_bund.setText("提交");
            }
        }
    }

    private void initView() {
        // The code field's focus state only changes colors and icons: white text and the pressed
        // icon while focused, the #B6E6E4 color and the normal icon otherwise.
        foCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    fopetGetcode.setTextColor(Color.WHITE);
                    iconet1.setBackgroundResource(R.drawable.verification_code_push);
                } else {
                    fopetGetcode.setTextColor(Color.parseColor("#B6E6E4"));
                    iconet1.setBackgroundResource(R.drawable.verification_code_normal);
                }

            }
        });
        foPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The eye icon follows passwordHidden, so gaining or losing focus changes only
                    // the pressed or normal look and never the shown or hidden state.
                    if (passwordHidden) {
                        iconleft2.setBackgroundResource(R.drawable.icon_password_lock_push);
                        iconright2.setBackgroundResource(R.drawable.icon_password_eye_hide_push);
                    } else {
                        iconleft2.setBackgroundResource(R.drawable.icon_password_lock_push);
                        iconright2.setBackgroundResource(R.drawable.icon_password_eye_show_push);
                    }
                } else {
                    if (passwordHidden) {
                        iconleft2.setBackgroundResource(R.drawable.icon_password_lock_normal);
                        iconright2.setBackgroundResource(R.drawable.icon_password_eye_hide_normal);
                    } else {
                        iconleft2.setBackgroundResource(R.drawable.icon_password_lock_normal);
                        iconright2.setBackgroundResource(R.drawable.icon_password_eye_show_normal);
                    }
                }

            }
        });
        foPasswordAgain.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (passwordAgainHidden) {
                        iconleft3.setBackgroundResource(R.drawable.icon_password_lock_push);
                        iconright3.setBackgroundResource(R.drawable.icon_password_eye_hide_push);
                    } else {
                        iconleft3.setBackgroundResource(R.drawable.icon_password_lock_push);
                        iconright3.setBackgroundResource(R.drawable.icon_password_eye_show_push);
                    }
                } else {
                    if (passwordAgainHidden) {
                        iconleft3.setBackgroundResource(R.drawable.icon_password_lock_normal);
                        iconright3.setBackgroundResource(R.drawable.icon_password_eye_hide_normal);
                    } else {
                        iconleft3.setBackgroundResource(R.drawable.icon_password_lock_normal);
                        iconright3.setBackgroundResource(R.drawable.icon_password_eye_show_normal);
                    }
                }

            }
        });
        iconright2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the transformation method is what masks or unmasks the text. Both
                // branches set the pressed lock icon; only the eye icon, the masking and the flag
                // flip.
                if (passwordHidden) {
                    iconleft2.setBackgroundResource(R.drawable.icon_password_lock_push);
                    iconright2.setBackgroundResource(R.drawable.icon_password_eye_show_push);
                    foPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordHidden = false;
                } else {
                    iconleft2.setBackgroundResource(R.drawable.icon_password_lock_push);
                    iconright2.setBackgroundResource(R.drawable.icon_password_eye_hide_push);
                    foPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordHidden = true;
                }
            }
        });
        // Same toggle for the confirmation field, with its own flag, so the two fields mask
        // independently.
        iconright3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordAgainHidden) {
                    iconleft3.setBackgroundResource(R.drawable.icon_password_lock_push);
                    iconright3.setBackgroundResource(R.drawable.icon_password_eye_show_push);
                    foPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordAgainHidden = false;
                } else {
                    iconleft3.setBackgroundResource(R.drawable.icon_password_lock_push);
                    iconright3.setBackgroundResource(R.drawable.icon_password_eye_hide_push);
                    foPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordAgainHidden = true;
                }
            }
        });
        fopetGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(ForgetActivityTwo.this);
                // Reads the phone extra first and falls back to Forgetphone when it is absent. The
                // number shown in the dialog is the one that is sent.
                Intent intent = getIntent();
                phone = intent.getStringExtra("phone");
                if (phone == null) {
                    phone = intent.getStringExtra("Forgetphone");
                }
                builder.setMessage("发送验证码到\n" + phone);
                builder.setTitle("确认手机号码");
                // The cancel label sits on the positive button and only dismisses. The confirm
                // label is on the negative button, and that button sends the code request.
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // phone here is the field as set just above; sendInfo checks its format
                        // before any request is made.
                        sendInfo(phone);
                    }
                });
                builder.create().show();

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Submit path for reset and update modes. It reads the inputs, builds the request data,
        // then validates, and calls tijiao only when every check passes.
        btn_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                code = foCode.getText().toString();
                pswd = foPassword.getText().toString();
                String passwordAgain = foPasswordAgain.getText().toString();
                Intent intent = getIntent();
                // Overwrites phone with the Forgetphone extra. If that extra is absent, phone
                // becomes null, and that null goes into both user beans below.
                phone = intent.getStringExtra("Forgetphone");
                path = LoginActivity.PATH + "queryPassword.action?phone=" + phone + "&password=" + pswd + "&messageCode=" + code;

                UserInfoBean userInfo = new UserInfoBean();
                userInfo.setPhone(phone);
                userInfo.setPassword(pswd);
                userInfo.setMessageCode(code);
                // data and data2 are built before validation, so they are ready when tijiao runs.
                // A failed check leaves them built but never sent.
                data = new Gson().toJson(userInfo);

                UserInfoBean user = new UserInfoBean();
                user.setPhone(phone);
                user.setToken(token);
                data2 = new Gson().toJson(user);

                // Checks run in a fixed order: empty code, then either password empty, then
                // length, then equality, and only the first failure is shown. Example: "abc12"
                // typed twice fails the length check with 5 characters; "abcdef" and "abcdeg" pass
                // the length check but fail the match.
                if (TextUtils.isEmpty(code)) {
                    MyToast toast = MyToast.makeText(ForgetActivityTwo.this, "验证码不能为空", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
                    toast.show();
                } else {
                    if (!TextUtils.isEmpty(pswd) && !TextUtils.isEmpty(passwordAgain)) {
                        // Both entries must have at least 6 characters. Since they must also be
                        // equal, this amounts to a 6-character minimum.
                        if (pswd.length() >= 6 && passwordAgain.length() >= 6) {
                            if (pswd.equals(passwordAgain)) {
                                tijiao();
                            } else {
                                MyToast toast = MyToast.makeText(ForgetActivityTwo.this, "两次密码输入不一致", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
                                toast.show();
                            }
                        } else {
                            MyToast toast = MyToast.makeText(ForgetActivityTwo.this, "密码至少六位", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
                            toast.show();
                        }
                    } else {
                        MyToast toast = MyToast.makeText(ForgetActivityTwo.this, "密码不能为空", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
                        toast.show();
                    }
                }
            }
        });
        // Bind path, with the same validation sequence as the submit button, but on success it
        // calls bund, which builds its own request from the fields and extras.
        btn_bund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                code = foCode.getText().toString();
                pswd = foPassword.getText().toString();
                String passwordAgain = foPasswordAgain.getText().toString();
                Intent intent = getIntent();
                // Sets phone from Forgetphone, but bund replaces it with the phone extra before
                // the request is built.
                phone = intent.getStringExtra("Forgetphone");
                if (TextUtils.isEmpty(code)) {
                    MyToast toast = MyToast.makeText(ForgetActivityTwo.this, "验证码不能为空", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
                    toast.show();
                } else {
                    if (!TextUtils.isEmpty(pswd) && !TextUtils.isEmpty(passwordAgain)) {
                        if (pswd.length() >= 6 && passwordAgain.length() >= 6) {
                            if (pswd.equals(passwordAgain)) {
                                bund();
                            } else {
                                MyToast toast = MyToast.makeText(ForgetActivityTwo.this, "两次密码输入不一致", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
                                toast.show();
                            }
                        } else {
                            MyToast toast = MyToast.makeText(ForgetActivityTwo.this, "密码至少六位", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
                            toast.show();
                        }
                    } else {
                        MyToast toast = MyToast.makeText(ForgetActivityTwo.this, "密码不能为空", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
                        toast.show();
                    }
                }
            }
        });
    }

    /**
     * Builds the bind request from the current field text, the phone and appDatas extras, and
     * device system version and model. It does not use data or data2.
     */
    private void bund() {
        Intent intent = getIntent();
        String appData = intent.getStringExtra("appDatas");
        phone = intent.getStringExtra("phone");
        passWord = foPassword.getText().toString();
        UserInfoBean bean = new UserInfoBean();
        bean.setPhone(phone);
        // The code goes in the code property here, while the reset request puts it in messageCode.
        bean.setCode(foCode.getText().toString());
        bean.setPassword(foPassword.getText().toString());
        bean.setSystemType(SystemUtil.getSystemVersion());
        bean.setPhoneType(SystemUtil.getSystemModel());
        bean.setAppData(appData);
        Log.d("SSSSSSSSS", "bund: " + appData);
        dialog = DialogView.createLoadingDialog(this, "正在提交...");
        // The bean JSON is turned into the request URL by DicookUrl.bundPhone. The loading dialog
        // opened above is closed first thing in both callbacks.
        OkHttpClient.getInstance().getNet(DicookUrl.bundPhone(new Gson().toJson(bean)), new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                DialogView.closeDialog(dialog);
                CommonUtils.showTopToast(ForgetActivityTwo.this, "绑定失败,请检查网络连接");
            }

            @Override
            public void onSuccess(CodeMessageBean response) {
                DialogView.closeDialog(dialog);
                // A null response only closes the dialog, with no message to the user.
                if (response == null) return;
                String type = response.getData().getType();
                // value is parsed before type is checked, so a value that is not an integer throws
                // NumberFormatException whatever the type.
                int value = Integer.parseInt(response.getData().getValue());
                // Error codes map to messages: -1 means the account is already bound to this
                // platform, -2 means the platform account is already bound, 0 means the code is
                // wrong. Any other value shows nothing.
                if (type.equals("error")) {
                    if (value == -1) {
                        Toast.makeText(ForgetActivityTwo.this, "该账号已经绑定该平台！！", Toast.LENGTH_SHORT).show();
                    } else if (value == -2) {
                        Toast.makeText(ForgetActivityTwo.this, "该平台账号已被绑定！！", Toast.LENGTH_SHORT).show();
                    } else if (value == 0) {
                        Toast.makeText(ForgetActivityTwo.this, "验证码不正确，请重新输入！！", Toast.LENGTH_SHORT).show();
                    }
                } else if (type.equals("true")) {
                    SharePreUtil.SetShareString(ForgetActivityTwo.this, "token", response.getData().getToken());
                    //保存用户输入号码至sp文件，不存明文密码
                    sp = getSharedPreferences("user_info", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("phone", phone);
                    editor.remove("password");
                    editor.commit();
                    SharePreUtil.SetShareString(ForgetActivityTwo.this, "token", response.getData().getToken());
                    Toast.makeText(ForgetActivityTwo.this, "绑定成功！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ForgetActivityTwo.this, HomePageActivity.class);
                    startActivity(intent);
                    // typeT comes from the type extra. Only wx, weibo and tb are recorded; an
                    // empty or other value leaves loginType as it was.
                    if (!TextUtils.isEmpty(typeT) && typeT.equals("wx")) {
                        loginEditor.putString("loginType", "wx").commit();
                    } else if (!TextUtils.isEmpty(typeT) && typeT.equals("weibo")) {
                        loginEditor.putString("loginType", "weibo").commit();
                    } else if (!TextUtils.isEmpty(typeT) && typeT.equals("tb")) {
                        loginEditor.putString("loginType", "tb").commit();
                    }
                    finish();
                }
            }
        });
    }

    private void tijiao() {
        dialog = DialogView.createLoadingDialog(this, "正在提交...");
        // Literal-first equals keeps a null forgetorbund from throwing and sends it to the reset
        // URL. Update mode passes data2 as well, which carries the stored token.
        if ("update".equals(forgetorbund)) {
            upDateUrl = DicookUrl.upDatePass(data, data2);
        } else {
            upDateUrl = DicookUrl.forgrtUpdate(data);// 重设 重新设置密码
        }
        OkHttpClient.getInstance().getNet(upDateUrl, new OkHttpClient.ResultCallback<CodeMessageBean>() {
            @Override
            public void onFailed(Request request, IOException e) {
                DialogView.closeDialog(dialog);
                CommonUtils.showTopToast(ForgetActivityTwo.this, "密码修改失败，请重试");
            }

            @Override
            public void onSuccess(CodeMessageBean response) {
                DialogView.closeDialog(dialog);
                if (response == null) return;
                // Only the exact text "true" counts as success. Any other loginInfo is shown to
                // the user as the message itself.
                String loginInfo = response.getData().getLoginInfo();
                if (loginInfo.equals("true")) {
                    // The reset mode takes the token returned by the server. The update mode keeps
                    // the token it already had.
                    if (!"update".equals(forgetorbund)) {
                        SharePreUtil.SetShareString(ForgetActivityTwo.this, "token", response.getData().getToken());
                    }
                    CommonUtils.showTopToast(ForgetActivityTwo.this, "密码修改成功");
                    //保存用户输入号码至sp文件，不存明文密码
                    sp = getSharedPreferences("user_info", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("phone", phone);
                    editor.remove("password");
                    editor.commit();
                    // Clears isThreelog in the Threelog preferences, so after a password change or
                    // reset the stored state no longer marks a third-party login.
                    SharedPreferences.Editor editor1 = mContext.getSharedPreferences("Threelog", mContext.MODE_PRIVATE).edit();
                    editor1.putBoolean("isThreelog", false);
                    editor1.commit();
                    // Posted as sticky, so a subscriber that registers after this activity
                    // finishes still receives the "201" message.
                    EventBus.getDefault().postSticky(new EventMsg("201"));
                    Intent intent = new Intent(ForgetActivityTwo.this, HomePageActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Server text is shown as-is, in the same top toast style used by the local
                    // validation messages.
                    MyToast toast = MyToast.makeText(ForgetActivityTwo.this, loginInfo, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getResources().getDimensionPixelSize(R.dimen.height_6_80));
                    toast.show();
                }
            }
        });
    }

    /**
     * Sends a verification code request to pathUrl after checking that the phone argument is a
     * valid number. An invalid number shows a toast and makes no request.
     */
    private void sendInfo(String phone) {
        boolean phoneNumber = JudgePoneNum.isPhoneNumber(phone);
        if (!phoneNumber) {
            MyToast toast = MyToast.makeText(ForgetActivityTwo.this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
            // This toast uses a fixed 90-pixel offset, where the other top toasts use the
            // height_6_80 dimension.
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 90);
            toast.show();
        } else {
            dialog = DialogView.createLoadingDialog(this, "正在发送");
            // The loading dialog is stored in the shared dialog field, which the other requests
            // also use, and is closed in both callbacks.
            OkHttpClient.getInstance().getNet(pathUrl, new OkHttpClient.ResultCallback<CodeMessageBean>() {
                @Override
                public void onFailed(Request request, IOException e) {
                    DialogView.closeDialog(dialog);
                    CommonUtils.showTopToast( ForgetActivityTwo.this, "获取验证码失败请重试");
                }

                @Override
                public void onSuccess(CodeMessageBean response) {
                    DialogView.closeDialog(dialog);
                    if (response == null) return;
                    String loginInfo = response.getData().getLoginInfo();
                    // "true" restarts the 60-second countdown and disables the link. "false" shows
                    // a generic failure message, and any other text is shown verbatim.
                    if (loginInfo.equals("true")) {
                        time.start();
                        fopetGetcode.setClickable(false);//设置不可点击
                    } else if (loginInfo.equals("false")) {
                        CommonUtils.showTopToast( ForgetActivityTwo.this, "发送失败,请重试");
                    } else {
                        CommonUtils.showTopToast( ForgetActivityTwo.this, loginInfo);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further ticks update the views of a destroyed activity; time
        // is always set in onCreate.
        time.cancel();
    }

    //如下是内部类，自定义一个时间倒数类
    class TimeCount extends CountDownTimer {
        /**
         * Wraps CountDownTimer so that ticks and completion drive the resend link's text, color
         * and clickability.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//倒计时完成，需重写此函数
            // When the countdown ends, the link is re-enabled and shown in white, and this is the
            // only place that makes it clickable again.
            fopetGetcode.setText("重获验证码");
            fopetGetcode.setTextColor(Color.WHITE);
            fopetGetcode.setClickable(true);//完成后设置可以点击
        }

        @Override
        public void onTick(long millisUntilfinished) {
            // The seconds come from integer division: 45300 ms remaining shows as (45), and
            // anything under 1000 ms shows as (0).
            fopetGetcode.setText("重获验证码(" + millisUntilfinished / 1000 + ")");
            fopetGetcode.setTextColor(Color.parseColor("#B6E6E4"));
            // Disabling the link again on every tick keeps it unclickable for the whole countdown,
            // even if it was enabled elsewhere in the meantime.
            fopetGetcode.setClickable(false);//开始时设置不能点击
        }
    }
}
