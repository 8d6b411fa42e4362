/*
 * Walks the whole pairing flow for two cookers on one Wi-Fi network. First a rice cooker (fb) goes
 * through ConfigInfo, IntoTwo, Into, LinkWifi and SearchList, then a 菜宝 (cb) goes through
 * CbOperateDevice, WAS, DeviceSearchList and Sucess. Devices must then hold two entries with
 * different codes, and the home page's kitchen list must name them in order. The Setup helpers
 * open, start and next carry each screen's started intent on to the next activity. A second test
 * checks that each device-list screen registers one location listener and removes it on destroy.
 */
package com.melbetix.dicooker.ui.connect;

import static com.melbetix.dicooker.ui.connect.Setup.next;
import static com.melbetix.dicooker.ui.connect.Setup.onWifi;
import static com.melbetix.dicooker.ui.connect.Setup.open;
import static com.melbetix.dicooker.ui.connect.Setup.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.ui.HomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import connecting.ConfigInfoActivity;
import connecting.IntoActivity;
import connecting.IntoThrActivity;
import connecting.IntoTwoActivity;
import connecting.LinkWifiAcvtivity;
import connecting.SearchListActivity;
import standin.Devices;

public class DeviceSearchListActivityTest extends AppTest {

    /**
     * Only the password is typed here; the name field keeps whatever the screen filled in for the
     * current network.
     */
    private static IntoThrActivity wifi(int kind) {
        ChoiseDmsActivity choise = Robolectric.buildActivity(ChoiseDmsActivity.class).setup().get();
        choise.findViewById(kind).performClick();
        IntoThrActivity thr = open(started(choise), IntoThrActivity.class);
        ((EditText) thr.findViewById(R.id.et_wifi_pass)).setText("secret88");
        thr.findViewById(R.id.btn_next).performClick();
        return thr;
    }

    /** A rice cooker, then a 菜宝 on the same Wi-Fi: the 菜宝 is a cooker of its own; the kitchen lists both. */
    @Test
    public void twoCookersOnOneWifiAreBoundApart() throws Exception {
        signIn("13800000015");
        onWifi("Home");
        ConfigInfoActivity config = open(started(wifi(R.id.rl_choise_fb)), ConfigInfoActivity.class);
        config.findViewById(R.id.btn_conyes).performClick();
        IntoTwoActivity two = open(started(config), IntoTwoActivity.class);
        two.findViewById(R.id.btn_yes).performClick();
        IntoActivity into = open(started(two), IntoActivity.class);
        into.findViewById(R.id.btn_findDevice).performClick();
        LinkWifiAcvtivity linking = start(started(into), LinkWifiAcvtivity.class);
        SearchListActivity fbList = open(next(linking), SearchListActivity.class);
        fbList.findViewById(R.id.btn_sdyes).performClick();
        // The fb flow ends here, before the cb flow starts on the same network.
        next(fbList);

        CbOperateDeviceActivity operate = open(started(wifi(R.id.rl_choise_cb)), CbOperateDeviceActivity.class);
        operate.findViewById(R.id.btn_cb_next).performClick();
        WASActivity pairing = start(started(operate), WASActivity.class);
        DeviceSearchListActivity cbList = open(next(pairing), DeviceSearchListActivity.class);
        cbList.findViewById(R.id.confirm).performClick();
        SucessActivity success = open(next(cbList), SucessActivity.class);

        // Both bindings belong to the signed-in phone, in the order they were made: fb first, then
        // cb.
        List<Devices.Device> devices = Devices.of("13800000015");
        assertEquals(2, devices.size());
        assertEquals("fb", devices.get(0).type);
        assertEquals("cb", devices.get(1).type);
        assertNotEquals(devices.get(0).code, devices.get(1).code);

        success.findViewById(R.id.bindDevice).performClick();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next(success)).setup().get();
        RecyclerView list = home.findViewById(R.id.kitchen_recycler_view);
        // Waits until the kitchen list reaches 4 items; only positions 0 and 1 are then checked
        // against the bound devices' names.
        Setup.await(() -> list.getAdapter().getItemCount() == 4);
        // An exact height of 6000 makes sure the rows at positions 0 and 1 get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(devices.get(i).name, ((TextView) row.findViewById(R.id.device_name)).getText().toString());
        }
    }

    /** Both found-device lists ask for the phone's location, and stop asking once closed. */
    @Test
    public void closedDeviceListsStopLocationUpdates() {
        onWifi("Home");
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        List<ActivityController<?>> screens = new ArrayList<>();
        screens.add(Robolectric.buildActivity(DeviceSearchListActivity.class));
        // SearchListActivity is started with an empty rmac list as its extra.
        screens.add(Robolectric.buildActivity(SearchListActivity.class, new Intent().putStringArrayListExtra("rmac", new ArrayList<>())));
        for (ActivityController<?> screen : screens) {
            screen.setup();
            // Each screen is checked in turn, so a listener left behind by the first screen would
            // make the count for the second screen differ from 1.
            assertEquals(1, shadowOf(location).getLocationUpdateListeners().size());
            screen.destroy();
            assertTrue(shadowOf(location).getLocationUpdateListeners().isEmpty());
        }
    }
}
