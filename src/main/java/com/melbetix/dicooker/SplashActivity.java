/*
 * Gates app start on a remote flag, then sends the user to login or the home screen. onCreate goes
 * full screen and calls jy, which fetches a JSON text through OkHttpClient. A failed request or a
 * false isIsJy flag ends the process, and only a true flag runs initview. initview reads the
 * 'firstInto', 'user_info' and 'login_type' preferences: once 'isFirst' holds 'isFirst', a task
 * delayed by 100 ms picks the next screen from the stored login type; until then a non-cancelable
 * SplashDialog must be accepted, and accepting it writes that flag. Both paths then clear the Mi
 * push topics through setMipush.
 */
package com.melbetix.dicooker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.google.gson.Gson;
import com.melbetix.dicooker.bean.JyBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.net.OkHttpClient;
import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.utils.SharePreUtil;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiemiao.guidepagelib.view.GuidePage;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Request;

import util.SplashDialog;

public class SplashActivity extends AutoLayoutActivity {
    private GuidePage guidePage;
    /**
     * Three startup drawables, in display order, handed to the guide pager by initGuidePage.
     */
    private Integer[] images = {R.drawable.startup_page1, R.drawable.startup_page2, R.drawable.startup_page3};
    private SharedPreferences sp;

    /**
     * Read by initUpGradle as the previous version name; any value that is not equal to the
     * installed name triggers the 'up_version' broadcast.
     */
    private String version;
    private SharedPreferences versionPrefs;
    private SharedPreferences.Editor edit;
    private ImageView image;
    /**
     * Reassigned by both onboarding handlers just before they write the first-run flag.
     */
    private SharedPreferences.Editor firstIntoEditor;
    private SharedPreferences firstInto;
    private String phone;
    private SharedPreferences loginType;
    /**
     * Login type read in initview and captured by the delayed routing task; the values matched
     * there are phone, tb, wx and weibo.
     */
    private String types;
    private SharedPreferences redIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        BaseApplication.getInstance().addActivity(this);
        // Nothing else is set up here; every view lookup and preference read waits for jy's
        // success callback.
        jy();
    }

    @SuppressLint("CommitPrefEdits")
    private void initview() {
        image = findViewById(R.id.splash_image);

        firstInto = getSharedPreferences("firstInto", Context.MODE_PRIVATE);
        versionPrefs = getSharedPreferences("version", Context.MODE_PRIVATE);
        edit = versionPrefs.edit();

        sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // phone is null when no user is stored, and it is passed on to the Mi push alias removal
        // as is.
        phone = sp.getString("phone", null);
        MiPushClient.unsetAlias(this, phone, null);

        loginType = getSharedPreferences("login_type", Context.MODE_PRIVATE);
        types = loginType.getString("loginType", null);
        // The default 'is' sends a missing key to the else branch, so a fresh install shows the
        // consent dialog; only the exact value 'isFirst', written by the dialog or the guide page,
        // skips it.
        if (firstInto.getString("isFirst", "is").equals("isFirst")) {
            image.setVisibility(View.VISIBLE);
            // Handler() binds to the Looper of the calling thread; the 100 ms delay gives the
            // splash image a chance to draw before the next screen starts.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // A null or empty type goes to LoginActivity; a type that matches none of the
                    // four known values starts nothing.
                    if (types != null && !TextUtils.isEmpty(types)) {
                        if (types.equals("phone")) {
                            // login() also finishes this activity, while the other branches leave
                            // it on the back stack.
                            login();
                        } else if (types.equals("tb")) {
                            // For 'tb', the current AlibcLogin session decides between the home
                            // screen and LoginActivity.
                            if (AlibcLogin.getInstance().isLogin()) {
                                startActivity(new Intent(SplashActivity.this, HomePageActivity.class));
                            } else {
                                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                            }
                        } else if (types.equals("wx")) {
                            startActivity(new Intent(SplashActivity.this, HomePageActivity.class));
                            // The ShareSDK Wechat platform is fetched after the home screen
                            // starts, and the returned object is not kept.
                            ShareSDK.getPlatform(Wechat.NAME);
                        } else if (types.equals("weibo")) {
                            startActivity(new Intent(SplashActivity.this, HomePageActivity.class));
                        }
                    } else {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    }
                }
            }, 100);
        } else {
            // First run: the image stays behind the consent dialog, and routing waits for the
            // user's choice there.
            image.setVisibility(View.VISIBLE);
            dialog();
        }
        // Runs on both branches right after scheduling, so the topic cleanup does not wait for the
        // delayed route or the dialog.
        setMipush();
    }

    private void jy() {
        OkHttpClient.getInstance().getNet(DicookUrl.server("http://203.0.113.10:92/jy.txt"), new OkHttpClient.ResultCallback<String>() {
            @Override
            public void onFailed(Request request, IOException e) {
                // Any request failure, including no network, ends the process before any screen is
                // chosen.
                System.exit(0);
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                JyBean jyBean = gson.fromJson(result, JyBean.class);
                // Only the boolean isIsJy of the parsed JyBean is used by this gate.
                Log.d("sss", jyBean.isIsJy() + "=====");

                // True continues to initview; false exits the same way a failed request does.
                if (jyBean.isIsJy()) {
                    initview();
                } else {
                    System.exit(0);
                }
            }
        });
    }

    private void dialog() {
        SplashDialog splashDialog = new SplashDialog(SplashActivity.this);
        // With cancel disabled, back presses and outside taps do not close the dialog, so the user
        // must pick one of the two callbacks.
        splashDialog.setCancelable(false);
        splashDialog.setOnClick(new SplashDialog.OnListener() {
            @Override
            public void onCompleted() {
                firstIntoEditor = getSharedPreferences("firstInto", Context.MODE_PRIVATE).edit();
                firstIntoEditor.putString("isFirst", "isFirst");
                // commit writes synchronously, so the flag is stored before LoginActivity starts
                // and the next launch takes the routing branch.
                firstIntoEditor.commit();
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onCancel() {
                splashDialog.dismiss();
                // Declining ends the process; the flag stays unset, so the dialog returns on the
                // next start.
                System.exit(0);
            }
        });
        splashDialog.show();
    }

    private void setMipush() {
        // A null topic list skips the loop; otherwise every topic currently returned is
        // unsubscribed.
        if (MiPushClient.getAllTopic(SplashActivity.this) != null) {
            for (String topic : MiPushClient.getAllTopic(SplashActivity.this)) {
                MiPushClient.unsubscribe(SplashActivity.this, topic, null);
            }
        }

    }

    /**
     * Sets up the three-page guide pager with a white active dot and a translucent white inactive
     * dot, plus an entry button that, like the consent dialog, writes the first-run flag and opens
     * LoginActivity.
     */
    private void initGuidePage() {
        guidePage = findViewById(R.id.guidePage);
        guidePage.setLocalImageResList(Arrays.asList(images))
                .setOvalIndicator(Color.parseColor("#ffffff"), Color.parseColor("#4dffffff"), 20);
        guidePage.setOnEntryClickListener("立即体验", Color.parseColor("#000000"), 16, R.drawable.welcome_button_entry, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstIntoEditor = getSharedPreferences("firstInto", Context.MODE_PRIVATE).edit();
                firstIntoEditor.putString("isFirst", "isFirst");
                firstIntoEditor.commit();
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            }
        });

    }


    /**
     * Stores the installed version name under 'currentVersion'; edit is created in initview, so
     * that method must have run first.
     */
    private void initUpGradle() {
        String currentVersionName = getCurrentVersionName(); // 当前版本号
        edit.putString("currentVersion", currentVersionName).commit();
        if (!currentVersionName.equals(version)) {
            sendBroadcast(new Intent("up_version"));
        }

    }

    /**
     * Phone login: a non-empty 'token' from SharePreUtil leads to the home screen, and a null or
     * empty one leads to LoginActivity; in both cases this activity then finishes.
     */
    private void login() {
        String token = SharePreUtil.GetShareString(this, "token");
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, HomePageActivity.class));
        }
        finish();
    }

    /**
     * 获取当前版本号
     *
     * @return 当前版本号
     */
    private String getCurrentVersionName() {
        // Reads versionName from the package manifest and falls back to an empty string if the
        // package lookup fails.
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            int code = packageInfo.versionCode;// 版本号
            return packageInfo.versionName;// 版本名
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
