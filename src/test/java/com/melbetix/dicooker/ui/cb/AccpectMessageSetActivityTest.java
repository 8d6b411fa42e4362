package com.melbetix.dicooker.ui.cb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class AccpectMessageSetActivityTest extends AppTest {

    @Test
    public void togglesSwitchAndOnlyTheStartTimeOpensTheTimeWheels() {
        AccpectMessageSetActivity set = Robolectric.buildActivity(AccpectMessageSetActivity.class).setup().get();
        ToggleButton receive = set.findViewById(R.id.reciver_message);
        boolean before = receive.isChecked();
        receive.performClick();
        assertEquals(!before, receive.isChecked());

        // ButterKnife's listener takes one click per main-looper turn, as a user's taps come.
        shadowOf(Looper.getMainLooper()).idle();
        set.findViewById(R.id.finish_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ReflectionHelpers.getField(set, "popupWindow"));
        set.findViewById(R.id.start_time).performClick();
        PopupWindow popup = ReflectionHelpers.getField(set, "popupWindow");
        assertTrue(popup.isShowing());
        assertNotNull(popup.getContentView().findViewById(R.id.start_loop_view));
        assertEquals(0.5f, set.getWindow().getAttributes().alpha, 0f);
        popup.dismiss();
        assertEquals(1f, set.getWindow().getAttributes().alpha, 0f);
    }
}
