/*
 * End-to-end Robolectric test of a new user adding a "cb" cooker over Wi-Fi "Home". It follows
 * ChoiseDmsActivity, IntoThrActivity (password entry), CbOperateDeviceActivity, WASActivity
 * (linking), DeviceSearchListActivity and SucessActivity to the home page. The bound device is
 * then checked against what the server's /sim/mdns endpoint reports for that SSID.
 */
package com.melbetix.dicooker.ui.connect;

import static com.melbetix.dicooker.ui.connect.Setup.next;
import static com.melbetix.dicooker.ui.connect.Setup.onWifi;
import static com.melbetix.dicooker.ui.connect.Setup.open;
import static com.melbetix.dicooker.ui.connect.Setup.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.ui.HomePageActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import connecting.IntoThrActivity;
import standin.Devices;

public class WASActivityTest extends AppTest {

    @Test
    public void aNewUserAddsA菜宝() throws Exception {
        signIn("13800000012");
        // IntoThrActivity and the device SDKs read the current SSID, so the phone is put on "Home"
        // with location allowed.
        onWifi("Home");
        ChoiseDmsActivity choise = Robolectric.buildActivity(ChoiseDmsActivity.class).setup().get();
        choise.findViewById(R.id.rl_choise_cb).performClick();
        IntoThrActivity thr = open(started(choise), IntoThrActivity.class);
        ((EditText) thr.findViewById(R.id.et_wifi_pass)).setText("secret88");
        thr.findViewById(R.id.btn_next).performClick();
        CbOperateDeviceActivity operate = open(started(thr), CbOperateDeviceActivity.class);
        operate.findViewById(R.id.btn_cb_next).performClick();
        // start rather than open: the linking screen animates without end and would never let
        // setup's looper go idle.
        WASActivity linking = start(started(operate), WASActivity.class);

        DeviceSearchListActivity list = open(next(linking), DeviceSearchListActivity.class);
        list.findViewById(R.id.confirm).performClick();
        Intent done = next(list);

        // The first device the server reports on "Home". Its code must be the MAC without colons,
        // written twice, e.g. "AA:BB" gives "AABBAABB".
        JSONObject cooker = new JSONArray(get(System.getProperty("dicooker.server") + "/sim/mdns?ssid=Home")).getJSONObject(0);
        String mac = cooker.getString("MAC").replace(":", "");
        List<Devices.Device> devices = Devices.of("13800000012");
        assertEquals(1, devices.size());
        assertEquals(mac + mac, devices.get(0).code);
        assertEquals("cb", devices.get(0).type);
        assertEquals(mac + mac, done.getStringExtra("deviceCode"));
        SucessActivity success = open(done, SucessActivity.class);
        success.findViewById(R.id.bindDevice).performClick();
        assertEquals(HomePageActivity.class.getName(), next(success).getComponent().getClassName());
    }
}
