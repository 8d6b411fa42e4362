// Stand-in for Alibaba Baichuan's AlibcLogin (not the SDK): a simulated Taobao sign-in. showLogin
// signs in at once as a user whose openId is generated once and kept with the signed-in flag in the
// app's SharedPreferences ("alibc_stub"), then reports onSuccess on the main thread.
package com.alibaba.baichuan.android.trade.adapter.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;

import java.util.UUID;

public class AlibcLogin {
    /** The signed-in user; fields stay null when nobody is signed in. */
    public static class Session {
        public String avatarUrl;
        public String nick;
        public String openId;
    }

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        SharedPreferences sp = prefs(null);
        return sp != null && sp.getBoolean("login", false);
    }

    public void showLogin(Activity activity, final AlibcLoginCallback callback) {
        SharedPreferences sp = prefs(activity);
        String openId = sp.getString("openId", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
        }
        sp.edit().putString("openId", openId).putBoolean("login", true).commit();
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    public Session getSession() {
        Session session = new Session();
        if (isLogin()) {
            session.openId = prefs(null).getString("openId", null);
            session.nick = "tb_" + session.openId.substring(0, 6);
            session.avatarUrl = System.getProperty("dicooker.server", "") + "/sim/avatar/" + session.openId + ".png";
        }
        return session;
    }

    // Without a context given, the running application's (SplashActivity asks before any sign-in).
    private static SharedPreferences prefs(Context context) {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return context == null ? null : context.getSharedPreferences("alibc_stub", Context.MODE_PRIVATE);
    }
}
