/*
 * Drives CBCookActivity against two 菜宝 cookers, CB001 and CB002, bound to one signed-in phone
 * before each test. The helpers open the screen with the extras the kitchen row uses, turn popup
 * wheels, click between main-looper frames, and tap a button, wait for the 操作成功 toast, then post a
 * sticky DICOOK_GET_STATUS event so the screen queries the status again. Tests check the status
 * text and the cooker state kept in Devices through cooking, pausing, cancelling, keep-warm,
 * booking, fast programs, cooling, the device list and EventBus unregistration.
 */
package com.melbetix.dicooker.ui.cb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.EventMsg;
import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.help.CBCookUpTextWatch;
import com.melbetix.dicooker.help.CBDownTextWatch;
import com.melbetix.dicooker.view.loopview.LoopView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Devices;
import standin.Messages;

public class CBCookActivityTest extends AppTest {

    /**
     * This phone is also used for sign-in and binding by CBMoreActivityTest and
     * CbMoreSetActivityTest.
     */
    static final String PHONE = "13900000009";

    /**
     * Runs before each test, so every test starts signed in with both cookers bound as type cb.
     */
    @Before
    public void twoCookers() throws Exception {
        signIn(PHONE);
        Devices.bind(PHONE, "CB001", "菜宝一号", "cb");
        Devices.bind(PHONE, "CB002", "菜宝二号", "cb");
    }

    /** As the kitchen tab's 菜宝 row opens it. */
    public static CBCookActivity open(String code, String name) {
        // deviceCode selects the cooker the screen queries, and deviceName is what cb_device_list
        // shows, as the empty-list test below relies on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CBCookActivity.class)
                .putExtra("deviceCode", code).putExtra("deviceName", name).putExtra("priority", "1");
        CBCookActivity activity = Robolectric.buildActivity(CBCookActivity.class, intent).setup().get();
        // The status text stays empty until the first status reply fills it, so any non-empty text
        // means that query has finished and callers can compare it with 待机中 and the like.
        waitUntil(() -> !text(activity, R.id.device_statue).isEmpty());
        return activity;
    }

    static String text(CBCookActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The wheel is turned to the item and let go there. */
    public static void pick(int wheel, int index) {
        // The wheel is found in the latest popup window, so pick must follow the click that opened
        // that popup; if another popup opens in between, the wrong wheel is turned.
        LoopView loop = (LoopView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(wheel);
        // setCurrentPosition only moves the wheel; a DOWN and UP pair at the same time and point
        // stands for letting go, which is when the selection is taken.
        loop.setCurrentPosition(index);
        long t = SystemClock.uptimeMillis();
        loop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        loop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Taps the button and waits for the cloud's answer, then for the status push it would send. */
    static void tap(CBCookActivity activity, int id, String code, String status) {
        // Resetting first makes the wait see the toast from this tap rather than one left over
        // from an earlier tap.
        ShadowToast.reset();
        click(activity, id);
        waitUntil(() -> "操作成功".equals(said()));
        // The status is not pushed by itself here, so this sticky request makes the screen query
        // again, and the wait then holds until the expected status appears.
        EventBus.getDefault().postSticky(new EventMsg("DICOOK_GET_STATUS&" + code));
        waitUntil(() -> status.equals(text(activity, R.id.device_statue)));
    }

    @Test
    public void upperProgramStartsPausesAndCancels() {
        CBCookActivity activity = open("CB001", "菜宝一号");
        assertEquals("待机中", text(activity, R.id.device_statue));
        click(activity, R.id.up);
        // With the temperature wheel at index 4 and the time wheel at index 10, the running
        // program shows 80℃ and 30分钟, so the assertions below also check how indexes map to
        // values.
        pick(R.id.temperature_pick, 4);
        pick(R.id.time_pick, 10);
        tap(activity, R.id.begin_cook, "CB001", "烹饪中");
        assertEquals("80℃", text(activity, R.id.circle_up_first_info));
        assertEquals("30分钟", text(activity, R.id.circle_up_second_info));
        assertEquals("暂停", text(activity, R.id.pasue_work));

        tap(activity, R.id.pasue_work, "CB001", "暂停中");
        assertEquals("继续烹饪", text(activity, R.id.pasue_work));
        tap(activity, R.id.cancle_woke, "CB001", "待机中");
        // Start, pause and cancel together leave exactly one entry in the cooker's history.
        List<?> history = (List<?>) Devices.get("CB001").state.get("history");
        assertEquals(1, history.size());

        click(activity, R.id.back_image);
        // Leaving through back_image posts a sticky EventMsg whose text is 201, read here as the
        // latest sticky event.
        assertEquals("201", EventBus.getDefault().getStickyEvent(EventMsg.class).getMsg());
    }

    @Test
    public void finishedCookKeepsWarmAndTellsTheOwner() {
        CBCookActivity activity = open("CB001", "菜宝一号");
        click(activity, R.id.up);
        pick(R.id.temperature_pick, 0);
        pick(R.id.time_pick, 0);
        tap(activity, R.id.begin_cook, "CB001", "烹饪中");
        // Moving cbStart 21 minutes into the past lets the status query posted next report 保温中 and
        // leave a 菜宝管家 message for the owner.
        Devices.get("CB001").state.put("cbStart", System.currentTimeMillis() - 21 * 60000L);
        EventBus.getDefault().postSticky(new EventMsg("DICOOK_GET_STATUS&CB001"));
        waitUntil(() -> "保温中".equals(text(activity, R.id.device_statue)));
        assertEquals("菜宝一号烹饪完成", Messages.of(PHONE, "菜宝管家").get(0).content);

        // Cancelling keep-warm asks first; keeping it sends nothing.
        ShadowToast.reset();
        // Dismissing the dialog stands for keeping warm: no toast appears and devicestate stays 4,
        // which shows no command reached the cooker.
        click(activity, R.id.begin_cook);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("4", Devices.get("CB001").state.get("devicestate"));
    }

    @Test
    public void bookedCookFinishesAtTheChosenTimeAndCancelAsksFirst() {
        CBCookActivity activity = open("CB001", "菜宝一号");
        click(activity, R.id.up);
        pick(R.id.temperature_pick, 0);
        pick(R.id.time_pick, 0);
        click(activity, R.id.complate_time);
        pick(R.id.day_pick, 2);
        tap(activity, R.id.begin_cook, "CB001", "预约中");
        // A booked program shows a finish time ending in 完成 and relabels cancle_woke as 取消预约.
        assertTrue(text(activity, R.id.circle_complate_time).endsWith("完成"));
        assertEquals("取消预约", text(activity, R.id.cancle_woke));

        click(activity, R.id.cancle_woke);
        // The dialog's buttons are reached through the first child of its content view, and
        // findText climbs from the matching label to its nearest clickable ancestor.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0);
        ShadowToast.reset();
        findText(buttons, "取消预约").performClick();
        waitUntil(() -> "操作成功".equals(said()));
        // Once the booking is cancelled, devicestate is back to 0, while during keep-warm above it
        // was 4.
        assertEquals("0", Devices.get("CB001").state.get("devicestate"));
    }

    @Test
    public void aFastProgramShowsItsFoodWeight() {
        CBCookActivity activity = open("CB001", "菜宝一号");
        click(activity, R.id.up);
        // fast_radio switches the popup to fast programs, which use the kinds and weight wheels
        // instead of temperature and time.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.fast_radio).performClick();
        pick(R.id.kinds_pick, 1);
        pick(R.id.weight_pick, 4);
        // Before the start, weight index 4 reads 300克; after the start the same field is rewritten
        // from the status as 300g.
        assertEquals("300克", text(activity, R.id.up_second_info));
        tap(activity, R.id.begin_cook, "CB001", "烹饪中");
        assertEquals("300g", text(activity, R.id.up_second_info));
    }

    @Test
    public void aClosedScreenLeavesTheBus() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CBCookActivity.class).putExtra("deviceCode", "CB001");
        ActivityController<CBCookActivity> screen = Robolectric.buildActivity(CBCookActivity.class, intent).setup();
        // Lets the screen's start-up calls finish, so it is destroyed in a settled state; it must
        // then no longer be registered on the default EventBus.
        settleCalls();
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(screen.get()));
    }

    @Test
    public void startWithoutAProgramIsRefused() {
        CBCookActivity activity = open("CB001", "菜宝一号");
        ShadowToast.reset();
        click(activity, R.id.begin_cook);
        // With no program chosen, the start is refused with the toast 参数无法进行烹饪.
        waitUntil(() -> "参数无法进行烹饪".equals(said()));
    }

    @Test
    public void keepFreshSwitchCoolsTheIdleCooker() {
        CBCookActivity activity = open("CB001", "菜宝一号");
        // The same switch turns cooling on from idle and off again, and cool_layout_tip is visible
        // while it cools.
        tap(activity, R.id.cold_switch, "CB001", "制冷中");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cool_layout_tip).getVisibility());
        tap(activity, R.id.cold_switch, "CB001", "待机中");
    }

    @Test
    public void deviceListSwitchesToTheSecondCooker() {
        // CB002's devicestate 1 is what shows as 制冷中 once the screen switches to that cooker.
        Devices.get("CB002").state.put("devicestate", "1");
        CBCookActivity activity = open("CB001", "菜宝一号");
        assertEquals("待机中", text(activity, R.id.device_statue));
        click(activity, R.id.cb_device_list);
        RecyclerView list = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.device_list_recycler);
        // With two cookers bound, the list must reach three rows before anything is clicked; the
        // next test sees one row when none are bound.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // RecyclerView creates row views only after measure and layout, so without these findText
        // would find nothing to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1200);
        findText(list, "菜宝二号").performClick();
        waitUntil(() -> "制冷中".equals(text(activity, R.id.device_statue)));
        assertEquals("菜宝二号", text(activity, R.id.cb_device_list));
    }

    @Test
    public void deviceListWithNoCookerLeftStaysOnTheScreen() throws Exception {
        CBCookActivity activity = open("CB001", "菜宝一号");
        // both cookers were unbound meanwhile, e.g. from another phone
        Devices.remove("CB001");
        Devices.remove("CB002");
        click(activity, R.id.cb_device_list);
        settleCalls();
        RecyclerView list = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.device_list_recycler);
        // With nothing bound the adapter still has one row, and the screen keeps CB001's name
        // instead of switching.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("菜宝一号", text(activity, R.id.cb_device_list));
    }

    @Test
    public void layerFieldsShowDeleteWhileTheyHaveTextAndAddWhenEmpty() {
        // Both watcher classes must meet the same rule: delete visible and add invisible while the
        // field has text, and the reverse once it is emptied.
        for (boolean upper : new boolean[]{true, false}) {
            EditText field = new EditText(RuntimeEnvironment.getApplication());
            ImageView delete = new ImageView(RuntimeEnvironment.getApplication());
            ImageView add = new ImageView(RuntimeEnvironment.getApplication());
            field.addTextChangedListener(upper ? new CBCookUpTextWatch(delete, add) : new CBDownTextWatch(delete, add));
            field.append("5");
            assertEquals(View.VISIBLE, delete.getVisibility());
            assertEquals(View.INVISIBLE, add.getVisibility());
            field.getText().delete(0, 1);
            assertEquals(View.INVISIBLE, delete.getVisibility());
            assertEquals(View.VISIBLE, add.getVisibility());
        }
    }

    /** The latest plain toast's text (AppTest.toast reads the custom-view ones). */
    static String said() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clicks between frames: ButterKnife takes one click per frame (a static guard reset by a
     * posted task, lost if a test ends before it runs).
     */
    public static void click(Activity activity, int id) {
        // Idling first runs the task that clears the guard left by the previous click, and idling
        // afterwards runs whatever this click posted, so callers see its effects.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View findText(View view, String text) {
        // The text must match in full; on a match the search climbs parents until one has a click
        // listener, because the label itself is often not the clickable view.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched depth-first in order and the first match wins; null means no
            // TextView anywhere below has that text.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
