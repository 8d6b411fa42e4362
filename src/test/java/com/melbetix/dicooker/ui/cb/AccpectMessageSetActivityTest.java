/*
 * Verifies that AccpectMessageSetActivity keeps its switches and quiet hours between visits: the
 * first instance is changed through clicks and the time popup, then a freshly built second
 * instance must show the same toggles and wheel positions. The helpers reuse
 * CBCookActivityTest.click and MainActivityTest.pick, and read the private popupWindow, view and
 * position fields through ReflectionHelpers, so renaming those fields breaks this test.
 */
package com.melbetix.dicooker.ui.cb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.ui.fb.MainActivityTest;
import com.melbetix.dicooker.view.loopview.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class AccpectMessageSetActivityTest extends AppTest {

    private static boolean on(AccpectMessageSetActivity set, int id) {
        return ((ToggleButton) set.findViewById(id)).isChecked();
    }

    /** Opens the time popup from this row, turns the wheel to the hour and closes the popup. */
    private static void chooseHour(AccpectMessageSetActivity set, int row, int wheel, int hour) {
        CBCookActivityTest.click(set, row);
        PopupWindow popup = ReflectionHelpers.getField(set, "popupWindow");
        assertTrue(popup.isShowing());
        // While the popup shows, the window is dimmed to alpha 0.5, and after dismiss it must be
        // back at 1, so restoring the alpha on dismiss is part of what is checked.
        assertEquals(0.5f, set.getWindow().getAttributes().alpha, 0f);
        MainActivityTest.pick((LoopView) popup.getContentView().findViewById(wheel), hour);
        popup.dismiss();
        assertEquals(1f, set.getWindow().getAttributes().alpha, 0f);
    }

    private static float position(AccpectMessageSetActivity set, int wheel) {
        // The wheels sit in the popup content held in the private field view, not in the activity
        // layout, so findViewById on the activity itself would not reach them.
        View content = ReflectionHelpers.getField(set, "view");
        // position is compared with a delta of 0, so the wheel index must match exactly.
        return ReflectionHelpers.getField(content.findViewById(wheel), "position");
    }

    @Test
    public void switchesAndHoursAreKeptForTheNextVisit() {
        AccpectMessageSetActivity set = Robolectric.buildActivity(AccpectMessageSetActivity.class).setup().get();
        assertFalse(on(set, R.id.set_no_message));
        // Before anything is saved, the finish wheel starts at position 24.
        assertEquals(24f, position(set, R.id.finish_loop_view), 0f);
        CBCookActivityTest.click(set, R.id.set_no_message);
        CBCookActivityTest.click(set, R.id.personal_message);
        chooseHour(set, R.id.start_time, R.id.start_loop_view, 22);
        chooseHour(set, R.id.finish_time, R.id.finish_loop_view, 7);

        AccpectMessageSetActivity again = Robolectric.buildActivity(AccpectMessageSetActivity.class).setup().get();
        // Only set_no_message and personal_message were clicked, yet reciver_message is also
        // checked, so its stored state after those clicks must read off.
        assertTrue(on(again, R.id.set_no_message));
        assertFalse(on(again, R.id.reciver_message));
        assertTrue(on(again, R.id.personal_message));
        assertEquals(22f, position(again, R.id.start_loop_view), 0f);
        assertEquals(7f, position(again, R.id.finish_loop_view), 0f);
    }
}
