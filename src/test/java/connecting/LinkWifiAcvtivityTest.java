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

import java.util.List;

import standin.Devices;

public class LinkWifiAcvtivityTest extends AppTest {

    @Test
    public void aNewUserAddsARiceCooker() throws Exception {
        signIn("13800000011");
        onWifi("Home");
        ChoiseDmsActivity choise = Robolectric.buildActivity(ChoiseDmsActivity.class).setup().get();
        choise.findViewById(R.id.rl_choise_fb).performClick();
        IntoThrActivity thr = open(started(choise), IntoThrActivity.class);
        assertEquals("Home", ((EditText) thr.findViewById(R.id.et_wifi_user)).getText().toString());
        ((EditText) thr.findViewById(R.id.et_wifi_pass)).setText("secret88");
        thr.findViewById(R.id.btn_next).performClick();
        ConfigInfoActivity config = open(started(thr), ConfigInfoActivity.class);
        config.findViewById(R.id.btn_conyes).performClick();
        IntoTwoActivity two = open(started(config), IntoTwoActivity.class);
        two.findViewById(R.id.btn_yes).performClick();
        IntoActivity into = open(started(two), IntoActivity.class);
        into.findViewById(R.id.btn_findDevice).performClick();
        LinkWifiAcvtivity linking = start(started(into), LinkWifiAcvtivity.class);

        SearchListActivity list = open(next(linking), SearchListActivity.class);
        list.findViewById(R.id.btn_sdyes).performClick();
        Intent done = next(list);

        JSONObject cooker = new JSONArray(get(System.getProperty("dicooker.server") + "/sim/mdns")).getJSONObject(0);
        String mac = cooker.getString("MAC").replace(":", "");
        assertEquals(SucessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(mac + mac, done.getStringExtra("deviceCode"));
        assertEquals(cooker.getString("IP"), list.getSharedPreferences("user_info", 0).getString("ip", null));
        List<Devices.Device> devices = Devices.of("13800000011");
        assertEquals(1, devices.size());
        assertEquals(mac + mac, devices.get(0).code);
        assertEquals("fb", devices.get(0).type);
    }
}
