/*
 * Exercises the app's push handling under Robolectric. The first test signs in two users and binds
 * one cooker to each. Starting and pausing a cook on the second user's cooker must update both the
 * open cook screen and the home list. The first user then shares a device with the second, and
 * that must light the red dot on the personal tab. The second test sends broadcasts straight to
 * the app's receiver and reads back the sticky EventMsg it posts, after writing do-not-disturb
 * hours to shared preferences.
 */
package com.melbetix.dicooker.push;

import static com.melbetix.dicooker.ui.cb.CBCookActivityTest.click;
import static com.melbetix.dicooker.ui.cb.CBCookActivityTest.open;
import static com.melbetix.dicooker.ui.cb.CBCookActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bean.EventMsg;
import com.google.gson.Gson;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.ui.HomeTest;
import com.melbetix.dicooker.ui.Rows;
import com.melbetix.dicooker.ui.cb.CBCookActivity;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.Devices;

public class MessageReceiverTest extends HomeTest {

    /**
     * Phone numbers for the two accounts; B signs in last, so the home screen opened below belongs
     * to B.
     */
    private static final String A = "13800000071";
    private static final String B = "13900000072";

    /** The first cooker row's state; "" while the list shows only its add and recipe rows. */
    private static String kitchenRow(HomePageActivity home) {
        // Rows.texts skips rows that have no R.id.statue view, so index 0 is the first cooker even
        // though the list also holds its add and recipe rows.
        List<String> states = Rows.texts(home.findViewById(R.id.kitchen_recycler_view), R.id.statue);
        return states.isEmpty() ? "" : states.get(0);
    }

    @Test
    public void cloudPushesRefreshTheOpenScreensAndLightTheDeviceDot() throws Exception {
        signIn(A);
        // Read right after A signs in, so the share request below can still carry A's token once B
        // is the signed-in user.
        String tokenOfA = SharePreUtil.GetShareString(RuntimeEnvironment.getApplication(), "token");
        Devices.bind(A, "CB002", "邻居菜宝", "cb");
        signIn(B);
        Devices.bind(B, "CB001", "菜宝一号", "cb");
        HomePageActivity home = home();
        // Waiting for "待机中" means B's list has loaded CB001 before any command is sent.
        waitUntil(() -> "待机中".equals(kitchenRow(home)));

        // Index 0 on both pickers takes the first temperature and the first time the wheels offer.
        CBCookActivity cook = open("CB001", "菜宝一号");
        click(cook, R.id.up);
        pick(R.id.temperature_pick, 0);
        pick(R.id.time_pick, 0);
        click(cook, R.id.begin_cook);
        waitUntil(() -> "烹饪中".equals(text(cook.findViewById(R.id.device_statue))));
        // The same status has to reach both screens that are open, the cook screen and the home
        // list behind it.
        waitUntil(() -> "烹饪中".equals(kitchenRow(home)));
        // the start's loading dialog closes half a second after the reply
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        click(cook, R.id.pasue_work);
        waitUntil(() -> "暂停中".equals(text(cook.findViewById(R.id.device_statue))));
        waitUntil(() -> "暂停中".equals(kitchenRow(home)));

        home.findViewById(R.id.personal_btn).performClick();
        // The personal tab builds its views on first show, so device_red can be null until the
        // click has been handled.
        waitUntil(() -> home.findViewById(R.id.device_red) != null);
        assertNotEquals(View.VISIBLE, home.findViewById(R.id.device_red).getVisibility());
        UserInfoBean share = new UserInfoBean();
        share.setPhone(A);
        share.setOtherPhone(B);
        share.setCode("CB002");
        UserInfoBean user = new UserInfoBean();
        user.setPhone(A);
        user.setToken(tokenOfA);
        get(DicookUrl.addShareDevice(new Gson().toJson(share), new Gson().toJson(user)));
        waitUntil(() -> home.findViewById(R.id.device_red).getVisibility() == View.VISIBLE);
    }

    /** What the receiver passes on of this push, as the MiPush stand-in broadcasts it. */
    private static String passed(String text) {
        // Cleared first so a sticky event from an earlier push cannot pass for this one; a null
        // result then means the receiver posted nothing.
        EventBus.getDefault().removeAllStickyEvents();
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName()).putExtra("content", text));
        // Runs the receiver's onReceive and its EventBus post before the sticky event is read.
        ShadowLooper.idleMainLooper();
        EventMsg msg = EventBus.getDefault().getStickyEvent(EventMsg.class);
        return msg == null ? null : msg.getMsg();
    }

    /**
     * on is "1" to hold pushes back and "0" to let everything through; hours are stored as two
     * digits, so 7 becomes "07".
     */
    private static void quiet(String on, int from, int to) {
        Context app = RuntimeEnvironment.getApplication();
        SharePreUtil.SetShareString(app, "setNoMessage", on);
        SharePreUtil.SetShareString(app, "noMessageStart", String.format("%02d", from));
        SharePreUtil.SetShareString(app, "noMessageFinish", String.format("%02d", to));
    }

    @Test
    public void doNotReceiveHoursHoldBackAllButStatusPushes() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // With the switch at "0", a message-center push passes even inside the window.
        quiet("0", hour, hour + 1);
        assertEquals("NEW_MESSAGE_CENTER", passed("NEW_MESSAGE_CENTER"));
        quiet("1", hour, hour + 1);
        assertNull(passed("NEW_MESSAGE_CENTER"));
        // Inside an active window both message and device pushes are held back, yet a
        // DICOOK_GET_STATUS push with a device code after '&' still passes.
        assertNull(passed("NEW_DEVICE_MANAGE"));
        assertEquals("DICOOK_GET_STATUS&CB001", passed("DICOOK_GET_STATUS&CB001"));
        // a window over midnight that leaves out only this hour
        quiet("1", (hour + 1) % 24, hour);
        // At hour 10, for example, the window runs from 11 to 10 and wraps past midnight, so only
        // hour 10 is left out and this push passes.
        assertEquals("NEW_FEEDBACK", passed("NEW_FEEDBACK"));
    }
}
