/*
 * Tests registration. One test is a full run from the login screen through a resent code to home,
 * then logout and login with the new password. The other covers the local checks and server
 * refusals on both register screens. send() ticks the agreement box, types the phone and asks for
 * a code; fill() enters the code and both passwords and taps register. PHONE is registered only
 * within a test, since the cloud is reset before each one.
 */
package com.melbetix.dicooker;

import static com.melbetix.dicooker.Screens.logIn;
import static com.melbetix.dicooker.Screens.next;
import static com.melbetix.dicooker.Screens.open;
import static com.melbetix.dicooker.Screens.tap;
import static com.melbetix.dicooker.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.time.Duration;

import leftmenu.PersonCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Accounts;

public class RegistActivityTest extends AppTest {

    private static final String PHONE = "13800000021";

    private static RegistActivity send(RegistActivity regist, String phone) {
        ((CheckBox) regist.findViewById(R.id.regist_check)).setChecked(true);
        type(regist, R.id.et_Reusername, phone);
        tap(regist, R.id.btn_getCode);
        return regist;
    }

    private static void fill(RegistActivityTwo two, String code, String password, String again) {
        type(two, R.id.et_ReCode, code);
        type(two, R.id.et_Repassword, password);
        type(two, R.id.et_Repassword2, again);
        tap(two, R.id.btn_regist);
    }

    @Test
    public void registerWithAResentCodeThenLogOutAndLogInAgain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_regist);
        RegistActivity regist = send(open(RegistActivity.class, next(login, RegistActivity.class)), PHONE);
        RegistActivityTwo two = open(RegistActivityTwo.class, next(regist, RegistActivityTwo.class));
        // Keeps the first code so the wait below can tell when the resend has produced a different
        // one.
        String first = Accounts.lastCode(PHONE);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        tap(two, R.id.tv_repetgetcode);
        // The resend tap raises a dialog, and its negative button is the one that sends the new
        // code here.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> !first.equals(Accounts.lastCode(PHONE)));
        fill(two, Accounts.lastCode(PHONE), "abc123", "abc123");
        next(two, HomePageActivity.class);
        assertEquals("注册成功", toast());
        // Registration leaves no password in user_info.
        assertNull(two.getSharedPreferences("user_info", 0).getString("password", null));

        PersonCenterActivity person = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        tap(person, R.id.btn_logout);
        next(person, LoginActivity.class);
        // After logout GetShareString gives an empty string, so the check after logging in again
        // compares against "".
        assertEquals("", SharePreUtil.GetShareString(person, "token"));

        next(logIn(PHONE, "abc123"), HomePageActivity.class);
        assertNotEquals("", SharePreUtil.GetShareString(person, "token"));
    }

    @Test
    public void theCodesChecksAndTheServersRefusalsAreShown() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        tap(regist, R.id.btn_getCode);
        // Asking for a code without ticking the agreement box is refused before the phone is
        // looked at.
        assertEquals("请勾选并且同意 用户协议 以及 隐私协议", toast());
        send(regist, "");
        assertEquals("手机号不能为空", toast());
        send(regist, "12345");
        assertEquals("请输入正确的手机号码", toast());
        register("13800000022", "123456");
        send(regist, "13800000022");
        // The number is registered through the cloud first, so only this server refusal needs a
        // wait.
        waitUntil(() -> "该手机号已注册".equals(toast()));

        RegistActivityTwo two = open(RegistActivityTwo.class, next(send(regist, PHONE), RegistActivityTwo.class));
        // a space typed amid the password is dropped, and the keys after it follow on
        EditText password = two.findViewById(R.id.et_Repassword);
        for (char key : "abc 123".toCharArray()) {
            // Each key replaces the current selection as typing would, so anything watching the
            // field sees the keys one by one.
            password.getText().replace(password.getSelectionStart(), password.getSelectionEnd(), String.valueOf(key));
        }
        assertEquals("abc123", password.getText().toString());
        fill(two, "", "123456", "123456");
        assertEquals("验证码不能为空", toast());
        fill(two, "111111", "", "123456");
        assertEquals("密码不能为空", toast());
        fill(two, "111111", "12345", "12345");
        assertEquals("密码至少六位", toast());
        fill(two, "111111", "123456", "1234567");
        assertEquals("两次输入的密码不同", toast());
        // Gives "000001" if the last code was "000000", otherwise "000000", so the code is wrong
        // either way.
        String wrong = Accounts.lastCode(PHONE).equals("000000") ? "000001" : "000000";
        fill(two, wrong, "123456", "123456");
        waitUntil(() -> "验证码错误".equals(toast()));
    }
}
