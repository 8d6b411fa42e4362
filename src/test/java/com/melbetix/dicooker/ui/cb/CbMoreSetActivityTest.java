/*
 * Covers CbMoreSetActivity, opened from the more menu's settings icon. Toggling the bell and
 * choosing an auto light-off time in AutoCloseLightActivity must each be sent, and both must show
 * again after the settings screen resumes. lightOff opens the light-off list from its settings
 * row, and row lays out that list so a given position has a view.
 */
package com.melbetix.dicooker.ui.cb;

import static com.melbetix.dicooker.ui.cb.CBCookActivityTest.said;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.ui.fb.AutoCloseLightActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.Devices;

public class CbMoreSetActivityTest extends AppTest {

    @Before
    public void cooker() throws Exception {
        signIn(CBCookActivityTest.PHONE);
        Devices.bind(CBCookActivityTest.PHONE, "CB001", "菜宝一号", "cb");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AutoCloseLightActivity lightOff(CbMoreSetActivity set) {
        // Idling first clears the click guard left by earlier taps, as CBCookActivityTest.click
        // does.
        shadowOf(Looper.getMainLooper()).idle();
        set.findViewById(R.id.rl_close_light).performClick();
        Intent intent = shadowOf(set).getNextStartedActivity();
        return Robolectric.buildActivity(AutoCloseLightActivity.class, intent).setup().get();
    }

    private static View row(AutoCloseLightActivity light, int position) {
        RecyclerView list = (RecyclerView) light.findViewById(R.id.recycle_view);
        // A height of up to 4000 lets every row up to position 10 be laid out;
        // findViewHolderForAdapterPosition has no holder for rows that were not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void autoLightOffAndASwitchAreKept() {
        // The fresh CBMoreActivityTest instance only holds the fields that more() sets.
        CBMoreActivity more = CBMoreActivityTest.more(new CBMoreActivityTest(), "1");
        CBCookActivityTest.click(more, R.id.setting_image);
        ActivityController<CbMoreSetActivity> controller = Robolectric.buildActivity(CbMoreSetActivity.class,
                shadowOf(more).getNextStartedActivity()).setup();
        CbMoreSetActivity set = controller.get();
        // Before any choice, light-off reads 永不, which is the row checked at position 10 below.
        waitUntil(() -> "永不".equals(text(set, R.id.tv_close_light)));
        assertEquals("菜宝一号", text(set, R.id.tv_cbset_name));

        set.findViewById(R.id.toggle_bell).performClick();
        waitUntil(() -> "操作成功".equals(said()));

        AutoCloseLightActivity light = lightOff(set);
        assertEquals(View.VISIBLE, row(light, 10).findViewById(R.id.choice).getVisibility());
        ShadowToast.reset();
        // Row 4 is the 5分钟 choice, as the resumed settings screen shows below.
        row(light, 4).findViewById(R.id.item).performClick();
        waitUntil(() -> "操作成功".equals(said()));
        light.finish();

        // Pausing and resuming makes the settings screen reload, and the new values show only
        // after that.
        controller.pause().resume();
        waitUntil(() -> "5分钟".equals(text(set, R.id.tv_close_light)));
        // One click leaves the bell off after the reload, so it started switched on.
        assertFalse(((ToggleButton) set.findViewById(R.id.toggle_bell)).isChecked());
        assertEquals(View.VISIBLE, row(lightOff(set), 4).findViewById(R.id.choice).getVisibility());
    }
}
