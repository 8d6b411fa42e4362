/*
 * Checks that the water-bottle capacity picked on the cooker's water screen is sent to the bound
 * device and comes back checked when the screen reopens. Each test signs in, binds a cooker of
 * type "fbW", opens the screen with the left option checked, picks another option, waits for the
 * device state to change and reopens the screen to see the new choice.
 */
package com.melbetix.dicooker.ui.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.RadioButton;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Devices;

public class WaterSetActivityTest extends AppTest {

    /**
     * Builds the screen from the cooker intent and waits until the given option is checked,
     * because the stored capacity is only applied after setup returns.
     */
    private WaterSetActivity open(int checked) {
        WaterSetActivity activity = Robolectric.buildActivity(WaterSetActivity.class, MainActivityTest.intent(WaterSetActivity.class)).setup().get();
        waitUntil(() -> ((RadioButton) activity.findViewById(checked)).isChecked());
        return activity;
    }

    @Test
    public void chosenBottleIsKeptAfterReopening() throws Exception {
        signIn(MainActivityTest.PHONE);
        Devices.Device cooker = Devices.bind(MainActivityTest.PHONE, MainActivityTest.CODE, "厨房饭宝", "fbW");
        WaterSetActivity activity = open(R.id.radio_left);
        activity.findViewById(R.id.radio_right).performClick();
        waitUntil(() -> "水瓶容量设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Picking the right option stores "3000" in the device state.
        assertEquals("3000", cooker.state.get("waterBottle"));
        open(R.id.radio_right);
    }

    @Test
    public void otherCapacityIsShownAloneAfterReopening() throws Exception {
        signIn(MainActivityTest.PHONE);
        Devices.Device cooker = Devices.bind(MainActivityTest.PHONE, MainActivityTest.CODE, "厨房饭宝", "fbW");
        WaterSetActivity activity = open(R.id.radio_left);
        activity.findViewById(R.id.more_water).performClick();
        assertFalse(((RadioButton) activity.findViewById(R.id.radio_left)).isChecked());
        // The other-capacity choice stores "1" rather than a volume, and reopening must check it
        // alone.
        waitUntil(() -> "1".equals(cooker.state.get("waterBottle")));
        WaterSetActivity again = open(R.id.more_water);
        assertFalse(((RadioButton) again.findViewById(R.id.radio_right)).isChecked());
    }
}
