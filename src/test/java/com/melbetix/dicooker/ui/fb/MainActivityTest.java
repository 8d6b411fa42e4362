/*
 * Robolectric tests of MainActivity, the control page of a bound "fb" cooker. Each test signs in,
 * binds a cooker, and changes its cloud state. It drives the screen through its buttons, the
 * SuperDialog confirm and the pull-to-refresh listener. Then it checks both the cooker's stored
 * state and the labels shown. A state change reaches the page only by push or by pull, so tests
 * call pull after changing state. The static helpers are public for use by other screen tests.
 */
package com.melbetix.dicooker.ui.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.view.loopview.LoopView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import activity.StoreActivity;
import standin.Cloud;
import standin.Devices;
import standin.Messages;

public class MainActivityTest extends AppTest {

    /**
     * Phone and device code shared by every test and by intent.
     */
    public static final String PHONE = "13800000081";
    public static final String CODE = "C8934601A1B2";
    /**
     * Set anew by bindCooker before each test. Tests read its state map to see what the app sent.
     */
    Devices.Device cooker;

    @Before
    public void bindCooker() throws Exception {
        signIn(PHONE);
        cooker = Devices.bind(PHONE, CODE, "厨房饭宝", "fb");
    }

    /**
     * The write holds the Cloud.class lock, so it is not interleaved with other code that locks on
     * Cloud.class.
     */
    void set(String key, Object value) {
        synchronized (Cloud.class) {
            cooker.state.put(key, value);
        }
    }

    /**
     * Extras the cooker screens read: code, name, priority and device type.
     */
    public static Intent intent(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("deviceCode", CODE);
        intent.putExtra("deviceName", "厨房饭宝");
        intent.putExtra("priority", "1");
        intent.putExtra("deviceType", "1001");
        return intent;
    }

    private MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).create().start().resume().get();
        // The water label starts empty, so non-empty text means the first status has reached the
        // screen.
        waitUntil(() -> !"".equals(text(activity, R.id.tv_waState)));
        return activity;
    }

    public static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view showing this text in the open SuperDialog (or anywhere under root). */
    public static void tapDialog(FragmentActivity activity, String label) {
        // The dialog fragment is added asynchronously, so the test waits for the tag before
        // looking inside it.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SuperDialog") != null);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("SuperDialog");
        View view = find(dialog.getView(), label);
        view.performClick();
    }

    /**
     * Depth-first search for a TextView with exactly this text. Children are scanned last to
     * first, so the last-added match wins. Returns null when nothing matches.
     */
    public static View find(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls the page down: status changes reach the screen by push, or by this refresh. */
    public static void pull(MainActivity activity) throws Exception {
        // The refresh listener is a private field of SwipeRefreshLayout. Calling its onRefresh
        // runs the same reload as a swipe, without the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swip_refresh))).onRefresh();
    }

    /** Turns the wheel to the item and lets go, as a finger does. */
    public static void pick(LoopView wheel, int index) {
        // Sets the position, then sends a down and an up 50 ms apart at one point, so the wheel
        // sees a finger let go and reports the item.
        wheel.setCurrentPosition(index);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void showsTheCookersStateAndName() throws Exception {
        cooker.name = "灶台饭宝";
        MainActivity activity = open();
        // Default state of a freshly bound cooker: standby, 1500 ml of water and automatic
        // feeding.
        assertEquals("待机中", text(activity, R.id.tv_deState));
        assertEquals("剩余水量1500ml", text(activity, R.id.tv_waState));
        assertEquals("灶台饭宝", text(activity, R.id.tv_mainname));
        assertEquals("自动", text(activity, R.id.tv_toggle));
    }

    @Test
    public void cookNowRunsThenStopReturnsToStandby() throws Exception {
        MainActivity activity = open();
        activity.findViewById(R.id.btn_startCooking).performClick();
        tapDialog(activity, "确认");
        // "2" is the cooking status the confirm sends. The page shows it only after pull.
        waitUntil(() -> "2".equals(cooker.state.get("deviceStatus")));
        pull(activity);
        waitUntil(() -> "制作中".equals(text(activity, R.id.tv_deState)));
        assertEquals("45分钟", text(activity, R.id.tv_cookingtimeremain));
        // Starting a cook takes 340 ml from the 1500 ml and adds a history entry with the cooking
        // method.
        assertEquals("1160", cooker.state.get("waterremainml"));
        List<Map<String, Object>> history = (List<Map<String, Object>>) cooker.state.get("history");
        assertEquals("标准煮饭", history.get(0).get("cookMethod"));

        activity.findViewById(R.id.btn_stopCooking).performClick();
        tapDialog(activity, "确认");
        waitUntil(() -> "0".equals(cooker.state.get("deviceStatus")));
        pull(activity);
        waitUntil(() -> "待机中".equals(text(activity, R.id.tv_deState)));
    }

    @Test
    public void aFinishedCookKeepsWarmAndTellsTheOwner() throws Exception {
        MainActivity activity = open();
        activity.findViewById(R.id.btn_startCooking).performClick();
        tapDialog(activity, "确认");
        waitUntil(() -> "2".equals(cooker.state.get("deviceStatus")));
        set("finishedTime", "2000-01-01 12:00:00");
        pull(activity);
        waitUntil(() -> "保温中".equals(text(activity, R.id.tv_deState)));
        assertEquals("烹饪完成", Messages.of(PHONE, "饭宝管家").get(0).title);
    }

    @Test
    public void bookTomorrowThenCancelTheBooking() throws Exception {
        MainActivity activity = open();
        activity.findViewById(R.id.ll_main4).performClick();
        // Index 1 on the day wheel is tomorrow. Confirming then books the cook, so the status
        // becomes "1" rather than "2".
        pick((LoopView) activity.findViewById(R.id.day_pv), 1);
        activity.findViewById(R.id.btn_startCooking).performClick();
        tapDialog(activity, "确认");
        waitUntil(() -> "1".equals(cooker.state.get("deviceStatus")));
        pull(activity);
        waitUntil(() -> "剩余预约时间".equals(text(activity, R.id.the_last_time)));
        assertTrue(text(activity, R.id.tv_cookingoktime).startsWith("明天"));

        activity.findViewById(R.id.btn_stopYuyue).performClick();
        tapDialog(activity, "确认");
        waitUntil(() -> "0".equals(cooker.state.get("deviceStatus")));
    }

    @Test
    public void tooLittleWaterForTheServingsIsRefused() throws Exception {
        set("waterremainml", "700");
        set("fanbaoRenfen", "0110");
        MainActivity activity = open();
        activity.findViewById(R.id.btn_startCooking).performClick();
        tapDialog(activity, "确认");
        waitUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("0", cooker.state.get("deviceStatus"));
    }

    @Test
    public void anOfflineCookerCannotStart() throws Exception {
        MainActivity activity = open();
        set("link", "0");
        activity.findViewById(R.id.btn_startCooking).performClick();
        tapDialog(activity, "确认");
        waitUntil(() -> "设备离线".equals(text(activity, R.id.tv_errorstate)));
    }

    @Test
    public void acknowledgingAFaultWhileCookingSilencesTheAlarm() throws Exception {
        MainActivity activity = open();
        activity.findViewById(R.id.btn_startCooking).performClick();
        tapDialog(activity, "确认");
        waitUntil(() -> "2".equals(cooker.state.get("deviceStatus")));
        set("errorStatus", "0011");
        pull(activity);
        waitUntil(() -> "已知晓".equals(text(activity, R.id.btn_startCooking)));
        activity.findViewById(R.id.btn_startCooking).performClick();
        waitUntil(() -> "确认".equals(text(activity, R.id.btn_startCooking)));
    }

    @Test
    public void switchingToManualFeedingIsKept() throws Exception {
        MainActivity activity = open();
        // The toggle stores workModel "1" on the cooker and shows the manual-feeding hint.
        activity.findViewById(R.id.tb_main).performClick();
        waitUntil(() -> "你已切换到手动加米加水".equals(text(activity, R.id.tv_togglehint)));
        assertEquals("1", cooker.state.get("workModel"));
    }

    @Test
    public void faultBannerCallsServiceOrOrdersRice() throws Exception {
        set("errorStatus", "0001");
        MainActivity activity = open();
        waitUntil(() -> "顶部传感器故障".equals(text(activity, R.id.tv_errorstate)));
        activity.findViewById(R.id.tv_errorDetail).performClick();
        Intent dial = started(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        set("errorStatus", "0000");
        set("riceremain", "0");
        pull(activity);
        waitUntil(() -> "订购".equals(text(activity, R.id.tv_errorDetail)));
        activity.findViewById(R.id.tv_errorDetail).performClick();
        assertEquals(StoreActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
