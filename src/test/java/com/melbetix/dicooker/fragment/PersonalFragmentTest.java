/*
 * Tests the personal tab of the home screen: personalTab opens home() and clicks the tab button,
 * then tests wait for the profile and counters built from seeded devices and messages. centre
 * clicks the avatar and pulls started activities until the person centre's one; its intent feeds
 * results back through receiveResult. Result codes 50 and 100 each trigger a reload that the tests
 * check. One test removes the fragment while a profile request is in flight.
 */
package com.melbetix.dicooker.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.melbetix.dicooker.ui.HomeTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.left.LeftDeviceManagerActivity;
import com.melbetix.dicooker.ui.HistoryDeviceActivity;
import com.melbetix.dicooker.ui.HomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import activity.FeedbackActivity;
import activity.MessageCenterActivity;
import leftmenu.AboutActivity;
import leftmenu.PersonCenterActivity;
import leftmenu.ProblemActivity;
import standin.Devices;
import standin.Messages;

public class PersonalFragmentTest extends HomeTest {

    private static final String PHONE = "13800000020";

    private HomePageActivity personalTab() {
        HomePageActivity home = home();
        home.findViewById(R.id.personal_btn).performClick();
        return home;
    }

    private static String text(HomePageActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** The avatar opens the person centre for a result. */
    private static ShadowActivity.IntentForResult centre(HomePageActivity home) {
        // Idling first lets earlier posted work run, so the avatar click is taken, as in the entry
        // loop below.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.user_avater).performClick();
        ShadowActivity.IntentForResult r;
        // Earlier starts may still be queued, so intents are pulled until one targets
        // PersonCenterActivity; if none does, getNextStartedActivityForResult returns null and
        // r.intent throws.
        do {
            r = shadowOf(home).getNextStartedActivityForResult();
        } while (!PersonCenterActivity.class.getName().equals(r.intent.getComponent().getClassName()));
        return r;
    }

    private static PersonalFragment personal(HomePageActivity home) {
        // Assumes the personal tab is the second fragment in the manager.
        return (PersonalFragment) home.getSupportFragmentManager().getFragments().get(1);
    }

    @Test
    public void showsProfileCountersBadgesAndOpensEachEntry() throws Exception {
        signIn(PHONE);
        Devices.bind(PHONE, "F1", "饭宝", "fb");
        Devices.bind(PHONE, "C1", "菜宝", "cb");
        // This shared device is not yet answered (sharer value 0), which is what lights
        // device_red.
        Devices.bind("13800000021", "F2", "邻居饭宝", "fbW").sharers.put(PHONE, "0");
        Messages.add(PHONE, "饭宝管家", "烹饪完成", "饭宝已完成烹饪");
        HomePageActivity home = personalTab();
        waitUntil(() -> PHONE.equals(text(home, R.id.user_name)));
        // The tab's sticky "refresh" reached its handler without an error.
        assertEquals(0, ShadowLog.getLogsForTag("EventBus").stream().filter(l -> l.type == Log.ERROR).count());
        // The unanswered shared device adds to neither count; only the owned fb and cb each count
        // one.
        assertEquals("1", text(home, R.id.fan_bao_count));
        assertEquals("1", text(home, R.id.cai_bao_count));
        assertEquals(View.VISIBLE, home.findViewById(R.id.device_red).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.red_message).getVisibility());

        // Entries and screens are paired by index, so a new entry needs its screen at the same
        // position.
        int[] entries = {R.id.my_device, R.id.message_center, R.id.cook_history, R.id.feed_back_person, R.id.help, R.id.about};
        Class<?>[] screens = {LeftDeviceManagerActivity.class, MessageCenterActivity.class, HistoryDeviceActivity.class,
                FeedbackActivity.class, ProblemActivity.class, AboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // ButterKnife takes the next click once the main looper has run.
            shadowOf(Looper.getMainLooper()).idle();
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), started(home).getComponent().getClassName());
        }
        // The avatar is checked last, through centre, because it starts its screen for a result
        // rather than with a plain start.
        centre(home);
    }

    @Test
    public void resultFiftyFromThePersonCentreReloadsAndAnAnsweredShareClearsTheBadge() throws Exception {
        signIn(PHONE);
        Devices.Device shared = Devices.bind("13800000021", "F2", "邻居饭宝", "fb");
        shared.sharers.put(PHONE, "0");
        HomePageActivity home = personalTab();
        waitUntil(() -> home.findViewById(R.id.device_red).getVisibility() == View.VISIBLE);
        // the first load's counts have come back before the share is answered
        settleCalls();
        assertEquals("0", text(home, R.id.fan_bao_count));
        ShadowActivity.IntentForResult center = centre(home);
        // The share is answered on the device side before result 50 arrives, so the reload sees it
        // accepted: the count goes from 0 to 1 and both badges hide.
        shared.sharers.put(PHONE, "1");
        shadowOf(home).receiveResult(center.intent, 50, new Intent());
        waitUntil(() -> "1".equals(text(home, R.id.fan_bao_count)));
        assertEquals(View.GONE, home.findViewById(R.id.device_red).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.red_message).getVisibility());
    }

    @Test
    public void aProfileReplyAfterTheTabsViewIsGoneIsDropped() throws Exception {
        signIn(PHONE);
        HomePageActivity home = personalTab();
        waitUntil(() -> PHONE.equals(text(home, R.id.user_name)));
        PersonalFragment personal = personal(home);
        // getUserInfo is started and the fragment removed at once; settleCalls then delivers the
        // reply to a fragment with no view, which must not throw.
        personal.getUserInfo();
        home.getSupportFragmentManager().beginTransaction().remove(personal).commitNow();
        settleCalls();
    }

    @Test
    public void resultHundredRecountsTheCookersToZeroOnceTheLastIsGone() throws Exception {
        signIn(PHONE);
        Devices.bind(PHONE, "C1", "菜宝", "cb");
        HomePageActivity home = personalTab();
        waitUntil(() -> "1".equals(text(home, R.id.cai_bao_count)));
        // every count of the first load has come back before the cooker goes
        settleCalls();
        ShadowActivity.IntentForResult center = centre(home);
        // The cooker is removed on the server before result 100, so the recount finds none and
        // both counts read 0.
        Devices.remove("C1");
        shadowOf(home).receiveResult(center.intent, 100, new Intent());
        waitUntil(() -> "0".equals(text(home, R.id.cai_bao_count)));
        assertEquals("0", text(home, R.id.fan_bao_count));
    }
}
