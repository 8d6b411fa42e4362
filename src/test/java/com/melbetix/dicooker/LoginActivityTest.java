/*
 * Exercises LoginActivity against the cloud. It covers refusal of an empty phone and a phone login
 * that saves the token but not the password and starts home. It also covers the server's
 * wrong-password refusal, the bind-a-phone detour for an unbound Wechat login and the
 * expired-session path. fill() ticks the agreement box, types both fields and taps login, leaving
 * each test to wait for the reply.
 */
package com.melbetix.dicooker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;

import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.utils.SharePreUtil;

import leftmenu.PersonCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LoginActivityTest extends AppTest {

    private LoginActivity fill(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.login_check)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_username)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void emptyPhoneIsRefusedWithTheCodesMessage() {
        fill("", "123456");
        assertEquals("手机号或密码不能为空", toast());
    }

    @Test
    public void logInSavesTheTokenAndOpensHome() throws Exception {
        register("13800000001", "123456");
        LoginActivity activity = fill("13800000001", "123456");
        // The reply is handled asynchronously, so the test polls until the token has been saved.
        waitUntil(() -> SharePreUtil.GetShareString(activity, "token") != null);
        assertNull(activity.getSharedPreferences("user_info", 0).getString("password", null));
        Intent home = started(activity);
        assertNotNull(home);
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersText() throws Exception {
        register("13800000002", "123456");
        fill("13800000002", "654321");
        waitUntil(() -> "密码错误".equals(toast()));
    }

    @Test
    public void weChatLoginOfAnUnboundAccountAsksToBindAPhone() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.login_check)).setChecked(true);
        activity.findViewById(R.id.iv_wechat1).performClick();
        Intent bind = Screens.next(activity, ForgetActivity.class);
        // These extras put ForgetActivity into bind mode for the "wx" login type, which also sets
        // its title.
        assertEquals("bund", bind.getStringExtra("forgetorbund"));
        assertEquals("wx", bind.getStringExtra("type"));
        ForgetActivity forget = Screens.open(ForgetActivity.class, bind);
        assertEquals("绑定手机", ((TextView) forget.findViewById(R.id.fo_title)).getText().toString());
    }

    @Test
    public void anExpiredSessionBringsLoginWithItsNotice() throws Exception {
        signIn("13800000003");
        UserInfoBean elsewhere = new UserInfoBean();
        elsewhere.setPhone("13800000003");
        elsewhere.setPassword("123456");
        get(DicookUrl.loginUrl(new Gson().toJson(elsewhere)));
        // Creating the person center sends a request with the old token. The login screen it leads
        // to is looked for on the application, not on this activity.
        Robolectric.buildActivity(PersonCenterActivity.class).setup();
        Intent[] login = new Intent[1];
        waitUntil(() -> (login[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("410", login[0].getStringExtra("errorCode"));
        // the expired session's screens close behind the one login screen
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login[0].getFlags());
        Screens.open(LoginActivity.class, login[0]);
        // text() returns the first TextView text found in the dialog's view tree, so the notice
        // must be that first text.
        assertEquals("登录已过期，请重新登录", text(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }
}
