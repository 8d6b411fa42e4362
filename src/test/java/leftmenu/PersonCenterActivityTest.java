/*
 * Exercises the person centre after sign-in: changing sex and phone number, a rejected SMS code,
 * uploading a camera picture as the avatar, opening the password form and logging out. Screens are
 * chained by taking the intent one activity started and building the next from it with open, and
 * results travel back through receiveResult. askCode and takePicture wrap the multi-step dialogs,
 * and pass keeps the main looper running for a fixed time so late replies are handled before the
 * checks.
 */
package leftmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.ForgetActivity;
import com.melbetix.dicooker.LoginActivity;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.PersonBean;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.utils.CommonUtils;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import standin.Accounts;
import standin.Cloud;

public class PersonCenterActivityTest extends AppTest {

    /**
     * Every test signs in with this phone, and the centre shows it in the name field.
     */
    private static final String PHONE = "13800000030";
    /**
     * Toast text for a failed request; the tests assert it never appears.
     */
    private static final String FAILED = "请求失败，请检查网络";

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The person centre once the profile has arrived. */
    private static PersonCenterActivity centre() {
        PersonCenterActivity centre = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        waitUntil(() -> PHONE.equals(text(centre, R.id.tv_person_name)));
        return centre;
    }

    /**
     * Fails at once if the intent targets another class, then builds and sets up that activity
     * from it.
     */
    private static <T extends Activity> T open(Intent started, Class<T> type) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Types the new number, asks for the code and confirms it in the dialog. */
    private static UpdatephoneTwoActivity askCode(Intent started, String newPhone) {
        UpdatephoneTwoActivity change = open(started, UpdatephoneTwoActivity.class);
        ((EditText) change.findViewById(R.id.et_upphone)).setText(newPhone);
        change.findViewById(R.id.tv_upphonegetCode).performClick();
        // The negative button of the confirmation dialog is the one that sends the code; the wait
        // ends once Accounts holds a code for the new number.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> Accounts.lastCode(newPhone) != null);
        return change;
    }

    @Test
    public void changesSexAndPhoneWithTheSmsCode() throws Exception {
        signIn(PHONE);
        ActivityController<PersonCenterActivity> below = Robolectric.buildActivity(PersonCenterActivity.class).setup();
        PersonCenterActivity centre = below.get();
        waitUntil(() -> PHONE.equals(text(centre, R.id.tv_person_name)));
        assertEquals("男", text(centre, R.id.tv_person_sex));

        centre.findViewById(R.id.rl_person_sex).performClick();
        Intent sexIntent = started(centre);
        UpdatesexActivity sex = open(sexIntent, UpdatesexActivity.class);
        sex.findViewById(R.id.rl_woman).performClick();
        sex.findViewById(R.id.send_sex).performClick();
        waitUntil(sex::isFinishing);
        // The sex screen finishes with result code 5, which is handed back to the centre with its
        // result intent so the label changes.
        assertEquals(5, shadowOf(sex).getResultCode());
        shadowOf(centre).receiveResult(sexIntent, 5, shadowOf(sex).getResultIntent());
        assertEquals("女", text(centre, R.id.tv_person_sex));

        String newPhone = "13900000031";
        centre.findViewById(R.id.rl_person_phone).performClick();
        UpdatephoneTwoActivity change = askCode(started(centre), newPhone);
        ((EditText) change.findViewById(R.id.et_UpphoneCode)).setText(Accounts.lastCode(newPhone));
        change.findViewById(R.id.btn_updatephone).performClick();
        // both of its requests (getInfo009 and the older modifyPhone) are answered "true"; one opens the centre
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = started(change)) != null);
        // Once both replies are settled and another second has passed, the second "true" answer
        // must not have started another screen.
        settleCalls();
        pass(1000);
        assertNull(started(change));
        assertFalse(ShadowToast.showedToast(FAILED));
        PersonCenterActivity after = open(next[0], PersonCenterActivity.class);
        waitUntil(() -> PHONE.equals(text(after, R.id.tv_person_name)));
        assertEquals(newPhone, text(after, R.id.tv_person_phone));
        assertEquals(newPhone, RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).getString("phone", null));
        // The screen left below shows the new number too, and tells the personal tab to reload.
        below.pause().resume();
        assertEquals(newPhone, text(centre, R.id.tv_person_phone));
        centre.finish();
        // Finishing after a phone change gives result code 50, against 100 in
        // aWrongSmsCodeKeepsTheNumber where nothing changed.
        assertEquals(50, shadowOf(centre).getResultCode());
    }

    @Test
    public void aWrongSmsCodeKeepsTheNumber() throws Exception {
        signIn(PHONE);
        PersonCenterActivity centre = centre();
        centre.findViewById(R.id.rl_person_phone).performClick();
        UpdatephoneTwoActivity change = askCode(started(centre), "13900000032");
        ((EditText) change.findViewById(R.id.et_UpphoneCode)).setText("000000".equals(Accounts.lastCode("13900000032")) ? "111111" : "000000");
        change.findViewById(R.id.btn_updatephone).performClick();
        // Two toasts in all are expected, the latest being the wrong-code message, and the stored
        // phone must stay the old one.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast(FAILED));
        assertEquals(PHONE, RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).getString("phone", null));
        centre.finish();
        assertEquals(100, shadowOf(centre).getResultCode());
    }

    @Test
    public void uploadsTheCameraPictureAsTheAvatar() throws Exception {
        signIn(PHONE);
        Context app = RuntimeEnvironment.getApplication();
        PersonCenterActivity centre = centre();
        // Eight fixed bytes, compared byte for byte with what the image URL serves after the
        // upload.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        takePicture(centre, picture);

        UserInfoBean me = new UserInfoBean();
        me.setPhone(PHONE);
        // The profile query is built from a bean holding only the phone, plus the auth value from
        // getData2.
        String ask = DicookUrl.userInfo(new Gson().toJson(me), CommonUtils.getData2(app));
        // Polls the profile until manageAddress is set, which shows the upload was stored.
        waitUntil(() -> {
            try {
                return new Gson().fromJson(get(ask), PersonBean.class).getData().getManageAddress() != null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        String address = new Gson().fromJson(get(ask), PersonBean.class).getData().getManageAddress();
        // Downloads the stored avatar from imagePathUrl plus that address and requires exactly the
        // bytes sent.
        try (InputStream in = new URL(DicookUrl.imagePathUrl + address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                out.write(b);
            }
            assertArrayEquals(picture, out.toByteArray());
        }
        // an error page in reply to the next upload is left alone (its reply is read on the main looper)
        Cloud.putFile(new URL(DicookUrl.savePicture()).getPath(), "<html><body>502 Bad Gateway</body></html>".getBytes(), "text/html");
        takePicture(centre, picture);
        // The test passes if handling the HTML reply during this second throws nothing.
        pass(1000);
    }

    /** Takes a camera picture with these bytes for the avatar, which starts its upload. */
    private static void takePicture(PersonCenterActivity centre, byte[] picture) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        centre.findViewById(R.id.rl_person_head).performClick();
        // Item 0 of the chooser dialog is the camera, as the ACTION_IMAGE_CAPTURE check below
        // requires.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = started(centre);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The bytes go to head.jpg in the cache directory before RESULT_OK arrives with no data,
        // so the screen finds the picture in that file.
        Files.write(new File(centre.getCacheDir(), "head.jpg").toPath(), picture);
        shadowOf(centre).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Runs the main looper for this long (replies that change nothing on screen). */
    private static void pass(long millis) {
        // Uses wall-clock time, so the wait lasts about millis however fast the looper turns.
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void passwordEntryOpensTheUpdateFormAndLogOutEndsTheSession() throws Exception {
        signIn(PHONE);
        Context app = RuntimeEnvironment.getApplication();
        PersonCenterActivity centre = centre();
        centre.findViewById(R.id.rl_person_password).performClick();
        Intent password = started(centre);
        assertEquals(ForgetActivity.class.getName(), password.getComponent().getClassName());
        // The password row reuses ForgetActivity in "update" mode with the current phone.
        assertEquals("update", password.getStringExtra("forgetorbund"));
        assertEquals(PHONE, password.getStringExtra("wordphone"));

        // Keeps the auth value from before logout to show afterwards that the server refuses it.
        String oldAuth = CommonUtils.getData2(app);
        centre.findViewById(R.id.btn_logout).performClick();
        waitUntil(centre::isFinishing);
        Intent login = started(centre);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logout clears the saved token to an empty string.
        assertEquals("", SharePreUtil.GetShareString(app, "token"));
        UserInfoBean me = new UserInfoBean();
        me.setPhone(PHONE);
        // A profile query with the old auth now gets a reply containing "410".
        assertTrue(get(DicookUrl.userInfo(new Gson().toJson(me), oldAuth)).contains("\"410\""));
    }
}
