/*
 * Tests the first Wi-Fi steps of adding a device. ChoiseDmsActivity stores the chosen kind under
 * wifiType in SharePreUtil, IntoThrActivity takes the network name and password, and the stored
 * kind decides which screen comes next. Setup.onWifi("Home") runs before each test. The tests also
 * cover an empty password, a missing kind, and the guide's no branch, which must keep the Wi-Fi
 * extras.
 */
package com.melbetix.dicooker.ui.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.melbetix.dicooker.ui.connect.Setup.onWifi;
import static com.melbetix.dicooker.ui.connect.Setup.open;

import android.content.Intent;
import android.widget.EditText;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.utils.SharePreUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import connecting.ConfigInfoActivity;
import connecting.IntoThrActivity;
import connecting.IntoTwoActivity;

public class ChoiseDmsActivityTest extends AppTest {

    @Before
    public void onTheHomeWifi() {
        onWifi("Home");
    }

    /**
     * Fills both fields and presses next, returning the same activity so started() can read what
     * it launched.
     */
    private static IntoThrActivity enter(IntoThrActivity thr, String name, String password) {
        ((EditText) thr.findViewById(R.id.et_wifi_user)).setText(name);
        ((EditText) thr.findViewById(R.id.et_wifi_pass)).setText(password);
        thr.findViewById(R.id.btn_next).performClick();
        return thr;
    }

    @Test
    public void theChosenKindLeadsToItsSetupWithTheWifi() {
        // These are parallel arrays: entry i gives the chooser row, the wifiType it stores, and
        // the screen the Wi-Fi step then opens. fb and fbW both lead to ConfigInfoActivity, while
        // cb leads to CbOperateDeviceActivity.
        int[] rows = {R.id.rl_choise_fb, R.id.rl_choise_fbw, R.id.rl_choise_cb};
        String[] kinds = {"fb", "fbW", "cb"};
        Class<?>[] next = {ConfigInfoActivity.class, ConfigInfoActivity.class, CbOperateDeviceActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Each kind gets a new chooser, so every pass starts from the wifiType stored by its
            // own click.
            ChoiseDmsActivity choise = Robolectric.buildActivity(ChoiseDmsActivity.class).setup().get();
            choise.findViewById(rows[i]).performClick();
            assertEquals(kinds[i], SharePreUtil.GetShareString(choise, "wifiType"));
            IntoThrActivity thr = enter(open(started(choise), IntoThrActivity.class), "Home", "secret88");
            Intent intent = started(thr);
            assertEquals(next[i].getName(), intent.getComponent().getClassName());
            assertEquals("Home", intent.getStringExtra("wifiuser"));
            assertEquals("secret88", intent.getStringExtra("wifipass"));
        }
    }

    @Test
    public void anEmptyPasswordIsRefusedWithTheCodesText() {
        // The kind is stored directly, so only the empty password can block the step.
        SharePreUtil.SetShareString(RuntimeEnvironment.getApplication(), "wifiType", "fb");
        IntoThrActivity thr = enter(Robolectric.buildActivity(IntoThrActivity.class).setup().get(), "Home", "");
        assertEquals("Wi-Fi密码不能为空", ShadowToast.getTextOfLatestToast());
        // After the refusal nothing is started.
        assertNull(started(thr));
    }

    /** The personal device list opens the Wi-Fi step directly: without a kind, 上一步 asks for it. */
    @Test
    public void withoutAKindNextWaitsAndPrevAsksForTheKind() {
        // No wifiType is stored in this test, so next starts nothing.
        IntoThrActivity thr = enter(Robolectric.buildActivity(IntoThrActivity.class).setup().get(), "Home", "secret88");
        assertNull(started(thr));
        thr.findViewById(R.id.btn_prev).performClick();
        open(started(thr), ChoiseDmsActivity.class);
    }

    @Test
    public void theGuidesNoStepKeepsTheWifi() {
        Intent wifi = new Intent(RuntimeEnvironment.getApplication(), IntoTwoActivity.class).putExtra("wifiuser", "Home").putExtra("wifipass", "secret88");
        IntoTwoActivity two = open(wifi, IntoTwoActivity.class);
        // btn_no leads to ConfigInfoActivity, whose yes button must forward the same wifiuser and
        // wifipass extras.
        two.findViewById(R.id.btn_no).performClick();
        ConfigInfoActivity config = open(started(two), ConfigInfoActivity.class);
        config.findViewById(R.id.btn_conyes).performClick();
        Intent again = started(config);
        assertEquals("Home", again.getStringExtra("wifiuser"));
        assertEquals("secret88", again.getStringExtra("wifipass"));
    }
}
