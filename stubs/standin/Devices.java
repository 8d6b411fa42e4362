// Part of the stand-in for the maker's cloud (not the original service): the cookers bound to
// accounts, their owners and sharers, and the state each endpoint group keeps for a cooker.
// The groups (kitchen, sharing, rice cooker, 菜宝, history) read and change it through here.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Devices {

    public static class Device {
        public final String code;
        public String name;
        /** "fb" rice cooker, "fbW" newer rice cooker, "cb" 菜宝, as the app's wifiType. */
        public final String type;
        public String owner;
        /** Sharer's phone → "0" waiting for the sharer to accept, "1" accepted. */
        public final Map<String, String> sharers = new LinkedHashMap<>();
        /** The cooker's state, by the names the replies carry. */
        public final Map<String, Object> state = new HashMap<>();

        Device(String code, String name, String type, String owner) {
            this.code = code;
            this.name = name;
            this.type = type;
            this.owner = owner;
        }

        public boolean usableBy(String phone) {
            return phone != null && (phone.equals(owner) || "1".equals(sharers.get(phone)));
        }
    }

    private static final Map<String, Device> ALL = new LinkedHashMap<>();

    static {
        Cloud.onReset(ALL::clear);
    }

    /** Binds the cooker to the phone; a cooker bound before keeps its state and gets the new owner. */
    public static synchronized Device bind(String phone, String code, String name, String type) {
        Device device = ALL.get(code);
        if (device == null) {
            device = new Device(code, name, type, phone);
            ALL.put(code, device);
        } else {
            device.owner = phone;
            device.name = name;
            device.sharers.remove(phone);
        }
        return device;
    }

    public static synchronized Device get(String code) {
        return code == null ? null : ALL.get(code);
    }

    /** The cookers the phone owns or was shared (accepted or not), in binding order. */
    public static synchronized List<Device> of(String phone) {
        List<Device> list = new ArrayList<>();
        for (Device device : ALL.values()) {
            if (phone != null && (phone.equals(device.owner) || device.sharers.containsKey(phone))) {
                list.add(device);
            }
        }
        return list;
    }

    public static synchronized List<Device> all() {
        return new ArrayList<>(ALL.values());
    }

    public static synchronized void remove(String code) {
        ALL.remove(code);
    }
}
