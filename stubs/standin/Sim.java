// Part of the stand-in for the maker's cloud (not the original service): the simulated cookers
// that the device SDK stand-ins in stubs/io/fogcloud reach. /sim/easylink hands a cooker the Wi-Fi
// (it joins, with a generated MAC, an IP on 127.0.0.x and a name); /sim/mdns lists those that
// joined the Wi-Fi it names, as mDNS would find them on the phone's network; app/queryDeviceByIP
// gives the MACs of those on the Wi-Fi of the phone at the request's address.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Sim {

    /** A simulated cooker; MAC, IP and Name are its mDNS record. */
    static class Cooker {
        String MAC;
        String IP;
        String Name;
        transient String ssid;
        transient String password;
    }

    /**
     * By SSID: the cooker set up on a Wi-Fi joins it again when set up once more (a retry), unless it
     * was bound meanwhile (the setup screens make its code MAC+MAC): then a new cooker joins.
     */
    private static final Map<String, Cooker> JOINED = new LinkedHashMap<>();
    /** The Wi-Fi the phone at this address is on, as it handed it to a cooker. */
    private static final Map<String, String> WIFI = new HashMap<>();
    private static int made;

    static {
        Cloud.onReset(() -> {
            JOINED.clear();
            WIFI.clear();
            made = 0;
        });
        Cloud.register("sim/easylink", r -> {
            Cooker cooker = JOINED.get(r.raw("ssid"));
            if (cooker == null || Devices.get(cooker.MAC.replace(":", "") + cooker.MAC.replace(":", "")) != null) {
                made++;
                cooker = new Cooker();
                cooker.MAC = String.format("02:00:00:%02X:%02X:%02X", made >> 16 & 0xff, made >> 8 & 0xff, made & 0xff);
                cooker.IP = "127.0.0." + (1 + made);
                cooker.Name = "Cooker#" + cooker.MAC.replace(":", "").substring(6);
                cooker.ssid = r.raw("ssid");
                JOINED.put(cooker.ssid, cooker);
            }
            cooker.password = r.raw("password");
            WIFI.put(r.address(), cooker.ssid);
            return cooker;
        });
        Cloud.register("sim/mdns", r -> onWifi(r.raw("ssid")));
        Cloud.register("app/queryDeviceByIP", r -> {
            JsonArray macs = new JsonArray();
            for (Cooker cooker : onWifi(WIFI.get(r.address()))) {
                macs.add(cooker.MAC.replace(":", ""));
            }
            JsonObject reply = new JsonObject();
            reply.add("deviceList", macs);
            return reply;
        });
    }

    /** JOINED holds one cooker per Wi-Fi. */
    private static List<Cooker> onWifi(String ssid) {
        List<Cooker> list = new ArrayList<>();
        if (JOINED.containsKey(ssid)) {
            list.add(JOINED.get(ssid));
        }
        return list;
    }
}
