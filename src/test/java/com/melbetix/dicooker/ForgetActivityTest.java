/*
 * Tests the forgotten-password, change-password and phone-binding flows, each passing through
 * ForgetActivity (phone and send code) and ForgetActivityTwo (code, password twice, then a submit
 * or bind button). sendCode and fill chain the two screens, with the real SMS code read from
 * Accounts. wrong() gives a code sure to differ from the last one sent. Each test follows started
 * intents with Screens.next and checks toasts and shared preferences, relying on AppTest resetting
 * the cloud before each test.
 */
package com.melbetix.dicooker;

import static com.melbetix.dicooker.Screens.logIn;
import static com.melbetix.dicooker.Screens.next;
import static com.melbetix.dicooker.Screens.open;
import static com.melbetix.dicooker.Screens.tap;
import static com.melbetix.dicooker.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.melbetix.dicooker.ui.HomePageActivity;

import java.util.ArrayList;

import leftmenu.PersonCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;

public class ForgetActivityTest extends AppTest {

    private static ForgetActivityTwo sendCode(Intent forget, String phone) {
        // The intent carries the extras set by whichever screen opened the flow, so one helper
        // serves both reset and bind.
        ForgetActivity first = open(ForgetActivity.class, forget);
        type(first, R.id.et_Fousername, phone);
        tap(first, R.id.btn_FogetCode);
        return open(ForgetActivityTwo.class, next(first, ForgetActivityTwo.class));
    }

    private static void fill(ForgetActivityTwo two, String code, String password, String again, int button) {
        type(two, R.id.et_FoCode, code);
        type(two, R.id.et_Fopassword, password);
        type(two, R.id.et_Fopasswordtwo, again);
        tap(two, button);
    }

    private static String wrong(String phone) {
        // If the last code sent was "000000" this returns "000001", otherwise "000000", so the
        // typed code is wrong either way.
        return "000000".equals(Accounts.lastCode(phone)) ? "000001" : "000000";
    }

    @Test
    public void resetAForgottenPasswordAndLogInWithTheNewOne() throws Exception {
        register("13800000031", "123456");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_forgetpassword);
        ForgetActivityTwo two = sendCode(next(login, ForgetActivity.class), "13800000031");
        fill(two, Accounts.lastCode("13800000031"), "654321", "654321", R.id.btn_fotijiao);
        next(two, HomePageActivity.class);
        assertEquals("密码修改成功", toast());

        // The old password must now fail, refused with the server's wrong-password text.
        logIn("13800000031", "123456");
        waitUntil(() -> "密码错误".equals(toast()));
        next(logIn("13800000031", "654321"), HomePageActivity.class);
    }

    /** The register screen's WeChat button (it has no id: android:onClick="wechatLogin"). */
    private static RegistActivity weChatFromRegister() {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ArrayList<View> button = new ArrayList<>();
        // Content descriptions are searched for the text and the first match is clicked, so
        // another view described with the same text earlier in the tree would be clicked instead.
        regist.getWindow().getDecorView().findViewsWithText(button, "微信", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
        return regist;
    }

    @Test
    public void bindAPhoneAfterAWeChatLoginThenWeChatLoginGoesHome() throws Exception {
        RegistActivity regist = weChatFromRegister();
        Intent bind = next(regist, ForgetActivity.class);
        // WeChat reporting an authorization as well sends no second login
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        // Keeps the current PlatformDb so the wait below can see when authorize has replaced it.
        PlatformDb before = weChat.getDb();
        weChat.authorize();
        waitUntil(() -> weChat.getDb() != before);
        // Lets any request the authorization set off finish, so the null check below would see any
        // screen it started.
        settleCalls();
        assertNull(started(regist));
        ForgetActivityTwo two = sendCode(bind, "13800000032");
        fill(two, Accounts.lastCode("13800000032"), "123456", "123456", R.id.btn_bund);
        next(two, HomePageActivity.class);
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        // Binding keeps no password locally and records the login type as "wx".
        assertNull(two.getSharedPreferences("user_info", 0).getString("password", null));
        assertEquals("wx", two.getSharedPreferences("login_type", 0).getString("loginType", null));

        // A second login of the same account on the same platform now goes straight home, and the
        // bound phone stays in user_info.
        next(weChatFromRegister(), HomePageActivity.class);
        assertEquals("13800000032", two.getSharedPreferences("user_info", 0).getString("phone", null));
    }

    @Test
    public void changeThePasswordFromThePersonCenter() throws Exception {
        signIn("13800000033");
        PersonCenterActivity person = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        tap(person, R.id.rl_person_password);
        ForgetActivity first = open(ForgetActivity.class, next(person, ForgetActivity.class));
        // Opened from the person center, the phone field is disabled, and the code goes to the
        // signed-in number.
        assertFalse(first.findViewById(R.id.et_Fousername).isEnabled());
        tap(first, R.id.btn_FogetCode);
        ForgetActivityTwo two = open(ForgetActivityTwo.class, next(first, ForgetActivityTwo.class));
        fill(two, Accounts.lastCode("13800000033"), "abcdef", "abcdef", R.id.btn_fotijiao);
        next(two, HomePageActivity.class);
        assertEquals("密码修改成功", toast());
        next(logIn("13800000033", "abcdef"), HomePageActivity.class);
    }

    @Test
    public void theCodesChecksAndTheServersRefusalsAreShown() throws Exception {
        Intent forget = new Intent().putExtra("forgetorbund", "forget");
        ForgetActivity first = open(ForgetActivity.class, forget);
        // Each pair is a typed phone and its expected toast: empty, then seven digits. Both are
        // refused on the device, since the toast is checked at once, without waiting.
        for (String[] phoneAndMessage : new String[][]{{"", "手机号不能为空"}, {"1380000", "请输入正确的手机号码"}}) {
            type(first, R.id.et_Fousername, phoneAndMessage[0]);
            tap(first, R.id.btn_FogetCode);
            assertEquals(phoneAndMessage[1], toast());
        }
        type(first, R.id.et_Fousername, "13800000034");
        tap(first, R.id.btn_FogetCode);
        // An unregistered number is refused by the server, so the test polls for the reply.
        waitUntil(() -> "该手机号未注册".equals(toast()));

        register("13800000034", "123456");
        ForgetActivityTwo two = sendCode(forget, "13800000034");
        // Each row holds code, password, repeat and expected toast. They cover an empty code, an
        // empty repeat, a five-character password and a mismatch, all checked at once, without a
        // request.
        String[][] checks = {{"", "123456", "123456", "验证码不能为空"}, {"111111", "123456", "", "密码不能为空"},
                {"111111", "12345", "12345", "密码至少六位"}, {"111111", "123456", "1234567", "两次密码输入不一致"}};
        for (String[] check : checks) {
            fill(two, check[0], check[1], check[2], R.id.btn_fotijiao);
            assertEquals(check[3], toast());
        }
        fill(two, wrong("13800000034"), "123456", "123456", R.id.btn_fotijiao);
        waitUntil(() -> "验证码错误".equals(toast()));

        // A wrong code when binding after a third-party login.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This third-party login leads to the bind flow, where a wrong code gives the bind
        // screen's own wording.
        tap(login, R.id.iv_taobao1);
        ForgetActivityTwo bind = sendCode(next(login, ForgetActivity.class), "13800000034");
        fill(bind, wrong("13800000034"), "123456", "123456", R.id.btn_bund);
        waitUntil(() -> "验证码不正确，请重新输入！！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
