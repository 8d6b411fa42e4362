/*
 * Tests the home screen: switching among its four tabs, the unread-message badge on the personal
 * tab, the notification-permission prompt and the exit confirmation on back. Messages for a phone
 * are seeded through Messages before the screen opens. HomeTest closes every screen opened by
 * home() after each test.
 */
package com.melbetix.dicooker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.fragment.DiscoverFragment;
import com.melbetix.dicooker.fragment.KitchenFragment;
import com.melbetix.dicooker.fragment.MallFragment;
import com.melbetix.dicooker.fragment.PersonalFragment;
import com.melbetix.dicooker.utils.SharePreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Messages;

public class HomePageActivityTest extends HomeTest {

    private static final String PHONE = "13800000010";


    private static void idle() {
        // Runs pending main-thread work, such as the fragment change a tab click queues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int badge(HomePageActivity home) {
        RadioButton personal = home.findViewById(R.id.personal_btn);
        // Index 1 of the relative compound drawables is the top one; its resource id is
        // red_person_select when a message is unread and personal_select otherwise.
        return shadowOf(personal.getCompoundDrawablesRelative()[1]).getCreatedFromResId();
    }

    private static Fragment shown(HomePageActivity home) {
        // Returns the one fragment that is added and not hidden, and fails if two are visible at
        // once.
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                assertNull("one tab at a time", shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void fourTabsSwitchAndAnUnreadMessageLightsTheBadge() throws Exception {
        signIn(PHONE);
        Messages.add(PHONE, "点厨消息", "欢迎", "欢迎使用无人炊");
        HomePageActivity home = home();
        waitUntil(() -> badge(home) == R.drawable.red_person_select);
        assertTrue(shown(home) instanceof KitchenFragment);
        // The order ends back on the kitchen tab, so every click switches away from a different
        // tab.
        Class<?>[] tabs = {DiscoverFragment.class, MallFragment.class, PersonalFragment.class, KitchenFragment.class};
        int[] buttons = {R.id.discover_btn, R.id.mall_btn, R.id.personal_btn, R.id.kitchen_btn};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(buttons[i]).performClick();
            idle();
            assertEquals(tabs[i], shown(home).getClass());
        }
    }

    @Test
    public void noUnreadMessageLeavesThePlainIcon() throws Exception {
        signIn(PHONE);
        Messages.add(PHONE, "最新资讯", "新品", "新品上市");
        // Marked read before the screen opens, so nothing is unread when the badge is set.
        Messages.of(PHONE, "最新资讯").get(0).read = true;
        HomePageActivity home = home();
        waitUntil(() -> badge(home) == R.drawable.personal_select);
    }

    @Test
    public void notificationsOffAskOnceUntilNeverAgain() throws Exception {
        signIn(PHONE);
        Context c = RuntimeEnvironment.getApplication();
        // Switching notifications off makes the home screen show the permission prompt.
        shadowOf((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        home();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请打开通知栏消息权限", shadowOf(ask).getMessage().toString());
        // The neutral button stores "no" under "isShow", and that stops the prompt on later
        // openings.
        ask.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("no", SharePreUtil.GetShareString(c, "isShow"));
        // Clears the recorded dialog, so the null below shows that no new prompt was opened.
        ShadowAlertDialog.reset();
        home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backAsksBeforeLeavingOnKitchenButNotOnDiscover() throws Exception {
        signIn(PHONE);
        HomePageActivity home = home();
        home.findViewById(R.id.discover_btn).performClick();
        home.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        home.findViewById(R.id.kitchen_btn).performClick();
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出程序", shadowOf(exit).getMessage().toString());
        // The dialog alone does not finish the activity; only the positive button does.
        assertFalse(home.isFinishing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }
}
