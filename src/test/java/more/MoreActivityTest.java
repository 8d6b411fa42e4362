/*
 * Covers the cooker's more screen: share statistics built from the cook history, the entries that
 * open other screens, the name handed back to the cooker screen, and unbinding. Before each test
 * the phone signs in and a cooker of type "fb" is bound under MainActivityTest's phone and code;
 * open builds the screen from the cooker intent and is also used by RenameActivityTest.
 */
package more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import activity.ShareActivity;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.ui.fb.MainActivity;
import com.melbetix.dicooker.ui.fb.MainActivityTest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Cloud;
import standin.Devices;

public class MoreActivityTest extends AppTest {

    /**
     * The bound cooker, whose state map the tests write and read.
     */
    Devices.Device cooker;

    @Before
    public void bindCooker() throws Exception {
        signIn(MainActivityTest.PHONE);
        cooker = Devices.bind(MainActivityTest.PHONE, MainActivityTest.CODE, "厨房饭宝", "fb");
    }

    /**
     * Package-visible so RenameActivityTest can open the same screen.
     */
    static MoreActivity open() {
        return Robolectric.buildActivity(MoreActivity.class, MainActivityTest.intent(MoreActivity.class)).setup().get();
    }

    @Test
    public void shareStatisticsCountTheCooks() {
        // One history entry with a cook method; the share view counts it as one cook and shows 30
        // and 5 minutes saved.
        Map<String, Object> cook = new HashMap<>();
        cook.put("cookMethod", "快煮饭");
        List<Map<String, Object>> history = new ArrayList<>();
        history.add(cook);
        synchronized (Cloud.class) {
            cooker.state.put("history", history);
        }
        MoreActivity activity = open();
        activity.findViewById(R.id.iv_moshare).performClick();
        // The count is filled in after a request, so it is polled; the two times are already set
        // by then.
        waitUntil(() -> "1".equals(MainActivityTest.text(activity, R.id.numbers)));
        assertEquals("30分钟", MainActivityTest.text(activity, R.id.save_cook_time));
        assertEquals("5分钟", MainActivityTest.text(activity, R.id.save_wash_time));
    }

    @Test
    public void entriesOpenTheirScreens() {
        MoreActivity activity = open();
        activity.findViewById(R.id.iv_more3).performClick();
        Intent share = started(activity);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the bound cooker's code as deviceCode.
        assertEquals(MainActivityTest.CODE, share.getStringExtra("deviceCode"));
        activity.findViewById(R.id.iv_more2).performClick();
        assertEquals(SettingActivity.class.getName(), started(activity).getComponent().getClassName());
        activity.findViewById(R.id.iv_more5).performClick();
        assertEquals(IntducActivity.class.getName(), started(activity).getComponent().getClassName());
        activity.findViewById(R.id.iv_modify).performClick();
        assertEquals(RenameActivity.class.getName(), started(activity).getComponent().getClassName());
        // deviceType 1001 cannot change its water bottle.
        activity.findViewById(R.id.iv_more4).performClick();
        assertEquals("该版本设备水瓶容量无法更改", toast());
    }

    @Test
    public void backHandsTheShownNameToTheCookerScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivityTest.intent(MainActivity.class)).create().start().resume().get();
        main.findViewById(R.id.iv_mainmore).performClick();
        // The more screen is started for a result, so the back icon's result code and intent are
        // passed to main, which then shows the bound name.
        Intent more = shadowOf(main).getNextStartedActivityForResult().intent;
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class, more).setup().get();
        activity.findViewById(R.id.iv_moback).performClick();
        shadowOf(main).receiveResult(more, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals("厨房饭宝", MainActivityTest.text(main, R.id.tv_mainname));
    }

    @Test
    public void unbindingRemovesTheCookerAndGoesHome() {
        MoreActivity activity = open();
        activity.findViewById(R.id.iv_more6).performClick();
        // Unbinding asks for confirmation; after the positive button the test waits for the
        // success toast, then expects the home screen started and no device left under the code.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "解除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(HomePageActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals(null, Devices.get(MainActivityTest.CODE));
    }
}
