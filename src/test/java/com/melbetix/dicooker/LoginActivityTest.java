package com.melbetix.dicooker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.utils.SharePreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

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
        waitUntil(() -> SharePreUtil.GetShareString(activity, "token") != null);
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
}
