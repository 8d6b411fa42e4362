/*
 * Checks cook history for an "fb" cooker. Two cooks made on the cooker's control screen must show
 * up for today under that device in the history list. A session whose token was replaced by a
 * later login must list no device. The date picker must accept the 31st of January this year. Each
 * test signs in MainActivityTest.PHONE and binds MainActivityTest.CODE through Devices, and the
 * cook helper polls the device's own recorded state.
 */
package com.melbetix.dicooker.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melbetix.dicooker.AppTest;
import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.ui.fb.MainActivity;
import com.melbetix.dicooker.ui.fb.MainActivityTest;
import com.melbetix.dicooker.view.loopview.LoopView;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Devices;

public class BothCookHistoryActivityTest extends AppTest {

    /**
     * Presses a control button, confirms its dialog, then waits until the bound device's own
     * deviceStatus reaches status, so the command is known to have landed before the screen is
     * refreshed.
     */
    private static void cook(MainActivity screen, Devices.Device cooker, int button, String status) {
        screen.findViewById(button).performClick();
        MainActivityTest.tapDialog(screen, "确认");
        waitUntil(() -> status.equals(cooker.state.get("deviceStatus")));
    }

    @Test
    public void todaysTwoCooksAreListedFromTheDeviceList() throws Exception {
        signIn(MainActivityTest.PHONE);
        Devices.Device cooker = Devices.bind(MainActivityTest.PHONE, MainActivityTest.CODE, "厨房饭宝", "fb");
        // Cooked twice on the cooker's own screen: start, stop, start again.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, MainActivityTest.intent(MainActivity.class)).create().start().resume().get();
        // An empty tv_waState means the first status reply has not arrived yet; pressing before
        // that would act on an unloaded screen.
        waitUntil(() -> !"".equals(MainActivityTest.text(screen, R.id.tv_waState)));
        // Status "2" follows a start and "0" a stop. Each command is followed by a pull and a wait
        // for the matching label, so the second start begins from standby and both cooks are
        // recorded.
        cook(screen, cooker, R.id.btn_startCooking, "2");
        MainActivityTest.pull(screen);
        waitUntil(() -> "制作中".equals(MainActivityTest.text(screen, R.id.tv_deState)));
        cook(screen, cooker, R.id.btn_stopCooking, "0");
        MainActivityTest.pull(screen);
        waitUntil(() -> "待机中".equals(MainActivityTest.text(screen, R.id.tv_deState)));
        cook(screen, cooker, R.id.btn_startCooking, "2");

        // setup() runs the activity through create, start, resume and visible in one call.
        HistoryDeviceActivity devices = Robolectric.buildActivity(HistoryDeviceActivity.class).setup().get();
        View deviceList = ((PullToRefreshRecyclerView) devices.findViewById(R.id.pull_to_refresh)).getRefreshableView();
        // Only one device is bound, so exactly one row is expected.
        waitUntil(() -> Rows.texts(deviceList, R.id.text_name).size() == 1);
        assertEquals("厨房饭宝", Rows.texts(deviceList, R.id.text_name).get(0));
        Rows.at(deviceList, 0, R.id.item_layout).performClick();
        // The intent the row click launched is reused as it is, so the history screen opens the
        // same way the device list opens it.
        Intent intent = started(devices);

        BothCookHistoryActivity activity = Robolectric.buildActivity(BothCookHistoryActivity.class, intent).setup().get();
        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, hence the +1; no zero padding is added, so the 5th of a
        // month reads "5日".
        String today = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日";
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.cook_history_recycle)).getRefreshableView();
        // Date, adapter and item count are checked together, since the adapter can still be unset
        // or empty while the date label is already shown.
        waitUntil(() -> today.equals(MainActivityTest.text(activity, R.id.date_text)) && list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.nothing_layout).getVisibility());
        // Both starts ran the same program, so both rows carry "标准煮饭".
        assertEquals("[标准煮饭, 标准煮饭]", Rows.texts(list, R.id.text_one).toString());
    }

    @Test
    public void anExpiredSessionListsNoDevice() throws Exception {
        signIn(MainActivityTest.PHONE);
        Devices.bind(MainActivityTest.PHONE, MainActivityTest.CODE, "厨房饭宝", "fb");
        // signed in on another phone: this one's token no longer works
        UserInfoBean elsewhere = new UserInfoBean();
        elsewhere.setPhone(MainActivityTest.PHONE);
        elsewhere.setPassword("123456");
        get(DicookUrl.loginUrl(new Gson().toJson(elsewhere)));
        HistoryDeviceActivity devices = Robolectric.buildActivity(HistoryDeviceActivity.class).setup().get();
        // settleCalls lets the device-list request finish, so the empty-state view has been
        // decided before it is checked.
        settleCalls();
        assertEquals(View.VISIBLE, devices.findViewById(R.id.no_device).getVisibility());
    }

    @Test
    public void thisYearAndThe31stCanBeChosen() throws Exception {
        signIn(MainActivityTest.PHONE);
        Devices.bind(MainActivityTest.PHONE, MainActivityTest.CODE, "厨房饭宝", "fb");
        // Opens the history screen directly with the extras it reads, so the device list is not
        // needed here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BothCookHistoryActivity.class)
                .putExtra("deviceCode", MainActivityTest.CODE).putExtra("deviceType", "1001");
        BothCookHistoryActivity activity = Robolectric.buildActivity(BothCookHistoryActivity.class, intent).setup().get();
        activity.findViewById(R.id.chose_date).performClick();
        // The chose_date click shows the date picker as a popup window, so the latest popup is the
        // picker.
        View dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // the year wheel opens at this year: a touch that does not turn it keeps that year
        LoopView years = dates.findViewById(R.id.year_loop_view);
        long t = SystemClock.uptimeMillis();
        years.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Month index 0 gives January and day index 30 gives the 31st, which the expected "1月31日"
        // bears out.
        MainActivityTest.pick((LoopView) dates.findViewById(R.id.month_loop_view), 0);
        MainActivityTest.pick((LoopView) dates.findViewById(R.id.day_loop_view), 30);
        // The checkbox confirms the choice, and the date label only changes after that.
        dates.findViewById(R.id.checkbox).performClick();
        waitUntil(() -> (year + "年1月31日").equals(MainActivityTest.text(activity, R.id.date_text)));
    }
}
