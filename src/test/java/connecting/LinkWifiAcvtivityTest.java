/*
 * Drives the add-a-cooker flow from the device-kind choice through the Wi-Fi, confirmation and
 * search screens to the linking screen, then checks which cookers it reports against the server
 * named by the dicooker.server property. link walks the screens in a fixed order, building each
 * one from the intent the previous one started, and mac reads the single cooker that server lists
 * for a network. The tests cover binding a first cooker, discovery limited to the phone's current
 * network, and the device lookup used once mDNS has stopped.
 */
package connecting;

import static com.melbetix.dicooker.ui.connect.Setup.next;
import static com.melbetix.dicooker.ui.connect.Setup.onWifi;
import static com.melbetix.dicooker.ui.connect.Setup.open;
import static com.melbetix.dicooker.ui.connect.Setup.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.ui.connect.ChoiseDmsActivity;
import com.melbetix.dicooker.ui.connect.SucessActivity;

import org.json.JSONObject;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import standin.Devices;

public class LinkWifiAcvtivityTest extends AppTest {

    /** From the kind choice to the linking screen, with the phone on this Wi-Fi. */
    private static LinkWifiAcvtivity link(String wifi) {
        onWifi(wifi);
        ChoiseDmsActivity choise = Robolectric.buildActivity(ChoiseDmsActivity.class).setup().get();
        choise.findViewById(R.id.rl_choise_fb).performClick();
        IntoThrActivity thr = open(started(choise), IntoThrActivity.class);
        // The network field starts filled with the network onWifi put the phone on.
        assertEquals(wifi, ((EditText) thr.findViewById(R.id.et_wifi_user)).getText().toString());
        ((EditText) thr.findViewById(R.id.et_wifi_pass)).setText("secret88");
        thr.findViewById(R.id.btn_next).performClick();
        ConfigInfoActivity config = open(started(thr), ConfigInfoActivity.class);
        config.findViewById(R.id.btn_conyes).performClick();
        IntoTwoActivity two = open(started(config), IntoTwoActivity.class);
        two.findViewById(R.id.btn_yes).performClick();
        IntoActivity into = open(started(two), IntoActivity.class);
        into.findViewById(R.id.btn_findDevice).performClick();
        return start(started(into), LinkWifiAcvtivity.class);
    }

    /**
     * Asks the server's mdns listing for this network, requires exactly one entry and returns its
     * MAC without colons, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
     */
    private static String mac(String wifi) throws Exception {
        JSONArray found = new JSONArray(get(System.getProperty("dicooker.server") + "/sim/mdns?ssid=" + wifi));
        assertEquals(1, found.length());
        return found.getJSONObject(0).getString("MAC").replace(":", "");
    }

    @Test
    public void aNewUserAddsARiceCooker() throws Exception {
        signIn("13800000011");
        LinkWifiAcvtivity linking = link("Home");

        SearchListActivity list = open(next(linking), SearchListActivity.class);
        list.findViewById(R.id.btn_sdyes).performClick();
        Intent done = next(list);

        JSONObject cooker = new JSONArray(get(System.getProperty("dicooker.server") + "/sim/mdns?ssid=Home")).getJSONObject(0);
        String mac = cooker.getString("MAC").replace(":", "");
        assertEquals(SucessActivity.class.getName(), done.getComponent().getClassName());
        // The device code is that colon-free MAC written twice, e.g. "AABBCCDDEEFFAABBCCDDEEFF".
        assertEquals(mac + mac, done.getStringExtra("deviceCode"));
        // The cooker's IP is also stored under "ip" in the user_info preferences.
        assertEquals(cooker.getString("IP"), list.getSharedPreferences("user_info", 0).getString("ip", null));
        List<Devices.Device> devices = Devices.of("13800000011");
        assertEquals(1, devices.size());
        assertEquals(mac + mac, devices.get(0).code);
        assertEquals("fb", devices.get(0).type);
    }

    @Test
    public void onlyTheCookersOnThePhonesWifiAreFound() throws Exception {
        signIn("13800000012");
        SearchListActivity first = open(next(link("Home")), SearchListActivity.class);
        first.findViewById(R.id.btn_sdyes).performClick();
        next(first);
        // On the second network the linking screen reports only the Office cooker in its "rmac"
        // list, not the one already bound on Home.
        Intent found = next(link("Office"));
        assertEquals(Collections.singletonList(mac("Office")), found.getStringArrayListExtra("rmac"));
    }

    @Test
    public void afterMdnsGivesUpTheCloudFindsTheCookersOnThePhonesWifi() throws Exception {
        signIn("13800000013");
        get(System.getProperty("dicooker.server") + "/sim/easylink?ssid=Office&password=x");
        LinkWifiAcvtivity linking = link("Home");
        // what its watchdog does after 40 s without an mDNS answer
        linking.stop();
        while (started(linking) != null) {
            // an mDNS answer that came first
        }
        // Polls until the server lists exactly one cooker on Home before the device list is asked
        // for.
        waitUntil(() -> {
            try {
                return new JSONArray(get(System.getProperty("dicooker.server") + "/sim/mdns?ssid=Home")).length() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Runs the device lookup directly; it starts the search list screen checked below.
        linking.getDeviceList();
        Intent found = next(linking);
        assertEquals(SearchListActivity.class.getName(), found.getComponent().getClassName());
        // Compared as a set, so the order and any repeats of the MACs do not matter.
        assertEquals(Collections.singleton(mac("Home")), new HashSet<>(found.getStringArrayListExtra("rmac")));
    }
}
