/*
 * Tests the recipe detail screen. Liking and collecting must be kept for a reopened screen, and
 * collecting can be undone. A recipe id the cloud lacks leaves the screen blank, and like and
 * collect then change nothing. Cooking goes through a popup device chooser and a time popup to the
 * "cb" cook screen, which then starts a cook. CookBookActivityTest also uses the open helper here.
 */
package com.melbetix.dicooker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.ui.cb.CBCookActivity;
import com.melbetix.dicooker.ui.cb.CBCookActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import standin.Devices;

public class CookMenuDetailActivityTest extends AppTest {

    private static final String PHONE = "13800000053";

    static CookMenuDetailActivity open(int recipesId, String name) {
        CookMenuDetailActivity a = Robolectric.buildActivity(CookMenuDetailActivity.class, new Intent().putExtra("recipesId", recipesId))
                .create().start().resume().visible().get();
        // The recipe's name appearing means its reply has been applied, so callers can read the
        // screen at once.
        waitUntil(() -> name.equals(text(a.findViewById(R.id.food_name))));
        return a;
    }

    private static boolean checked(CookMenuDetailActivity a, int id) {
        // The like and collect icons are RadioButtons, and their checked state shows what the
        // cloud holds.
        return ((RadioButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void likingAndCollectingAreKeptAndCollectingCanBeUndone() throws Exception {
        signIn(PHONE);
        CookMenuDetailActivity a = open(4, "清蒸鲈鱼");
        assertEquals("15分钟", text(a.findViewById(R.id.cook_time)));
        a.findViewById(R.id.praise_relative).performClick();
        // The toggle waits on a request, so the icon is checked only once its reply has landed.
        waitUntil(() -> checked(a, R.id.cook_menu_praise_img));
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.collect_relative).performClick();
        waitUntil(() -> checked(a, R.id.cook_menu_collector_img));

        // A second instance has to read both states back for the same recipe.
        CookMenuDetailActivity again = open(4, "清蒸鲈鱼");
        assertTrue(checked(again, R.id.cook_menu_praise_img) && checked(again, R.id.cook_menu_collector_img));
        again.findViewById(R.id.collect_relative).performClick();
        waitUntil(() -> !checked(again, R.id.cook_menu_collector_img));
    }

    @Test
    public void aSingleDigitAdvisedTimeStartsTheTimers() throws Exception {
        signIn(PHONE);
        Devices.bind(PHONE, "C0CB0001", "厨房菜宝", "cb");
        CookMenuDetailActivity a = open(6, "蒜蓉西兰花");
        assertEquals("8分钟", text(a.findViewById(R.id.cook_time)));
        // The device list is requested together with the recipe; the pause lets its reply arrive,
        // and the idle delivers it on the main thread.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.cook_relative).performClick();
        // With one bound cooker, the popup shown next is the time setter, with no chooser in
        // between.
        View cook = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("8 分钟", text(cook.findViewById(R.id.cook_time_up)));
        cook.findViewById(R.id.add_time_up).performClick();
        // The recipe's 8 minutes appear as "8 分钟", and one tap on add_time_up makes 9.
        assertEquals("9 分钟", text(cook.findViewById(R.id.cook_time_up)));
    }

    @Test
    public void aRecipeTheCloudNoLongerHasShowsNothingAndLikeAndCollectWait() throws Exception {
        signIn(PHONE);
        // Recipe id 99 has no entry, so open() is not used: its wait for a name would never end.
        CookMenuDetailActivity a = Robolectric.buildActivity(CookMenuDetailActivity.class, new Intent().putExtra("recipesId", 99))
                .create().start().resume().visible().get();
        settleCalls();
        assertEquals("", text(a.findViewById(R.id.food_name)));
        a.findViewById(R.id.praise_relative).performClick();
        a.findViewById(R.id.collect_relative).performClick();
        settleCalls();
        // Neither icon gets checked, because like and collect have no loaded recipe to act on.
        assertTrue(!checked(a, R.id.cook_menu_praise_img) && !checked(a, R.id.cook_menu_collector_img));
    }

    @Test
    public void theDeviceChosenToCookOnGoesToTheCookScreenWhichStartsACook() throws Exception {
        signIn(PHONE);
        Devices.bind(PHONE, "C0FB0001", "厨房饭宝", "fb");
        // The "fb" cooker is bound first and the "cb" one second.
        Devices.bind(PHONE, "C0CB0001", "厨房菜宝", "cb");
        CookMenuDetailActivity a = open(5, "红烧肉");
        // the device list is asked for with the recipe; its reply is in by now
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.cook_relative).performClick();
        View chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil(() -> Rows.texts(chooser.findViewById(R.id.chose_list), R.id.name).size() == 2);
        // Row 1 is the second bound device, the "cb" one, as the deviceCode checked below
        // confirms.
        Rows.at(chooser.findViewById(R.id.chose_list), 1, R.id.item_device).performClick();
        View cook = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        cook.findViewById(R.id.next_text).performClick();
        Intent intent = started(a);
        assertEquals(CBCookActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("C0CB0001", intent.getStringExtra("deviceCode"));
        assertEquals("厨房菜宝", intent.getStringExtra("deviceName"));
        // The cook screen receives priority "1" along with the device's code and name.
        assertEquals("1", intent.getStringExtra("priority"));

        // The recipe itself is not handed over: the user sets the program on the 菜宝's screen.
        CBCookActivity cb = Robolectric.buildActivity(CBCookActivity.class, intent).setup().get();
        waitUntil(() -> "待机中".equals(text(cb.findViewById(R.id.device_statue))));
        CBCookActivityTest.click(cb, R.id.up);
        // Index 4 on the temperature wheel and index 10 on the time wheel.
        CBCookActivityTest.pick(R.id.temperature_pick, 4);
        CBCookActivityTest.pick(R.id.time_pick, 10);
        CBCookActivityTest.click(cb, R.id.begin_cook);
        // The device records devicestate "3" once the start command reaches it.
        waitUntil(() -> "3".equals(Devices.get("C0CB0001").state.get("devicestate")));
    }
}
