// Part of the stand-in for the maker's cloud (not the original service): the simulated cookers
// that the device SDK stand-ins in stubs/io/fogcloud reach. /sim/easylink hands a cooker the Wi-Fi
// (it joins, with a generated MAC, an IP on 127.0.0.x and a name); /sim/mdns lists those that
// joined, as mDNS would find them on the network.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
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
    private static int made;

    static {
        Cloud.onReset(() -> {
            JOINED.clear();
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
            return cooker;
        });
        Cloud.register("sim/mdns", r -> new ArrayList<>(JOINED.values()));
    }
}
