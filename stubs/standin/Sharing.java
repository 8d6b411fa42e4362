// Part of the stand-in for the maker's cloud (not the original service): the device manager's list
// (deviceData013), deleting a device from it (getInfo005), and sharing a device with other
// accounts: add (getInfo012), accept or refuse (getInfo013), list (getInfo014), remove (getInfo015).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class Sharing {

    static {
        // data is the phone itself; the list is the signed-in phone's.
        Cloud.register("DEVICE_DATA/deviceData013", r -> {
            JsonArray list = new JsonArray();
            for (Devices.Device d : Devices.of(r.phone())) {
                boolean mine = r.phone().equals(d.owner);
                JsonObject row = new JsonObject();
                row.addProperty("deviceCode", d.code);
                row.addProperty("shareName", d.name);
                row.addProperty("share", mine ? "1" : "0");
                row.addProperty("tip", d.owner);
                row.addProperty("link", String.valueOf(d.state.getOrDefault("link", "0")));
                row.addProperty("status", String.valueOf(d.state.getOrDefault("deviceStatus", "0")));
                row.addProperty("sureShare", mine ? "1" : d.sharers.get(r.phone()));
                list.add(row);
            }
            return Cloud.ok(list);
        });
        // The owner deletes the device for everyone; a sharer only drops it from the own list.
        Cloud.register("USER_INFO/getInfo005", r -> {
            Devices.Device d = Devices.get(r.data("deviceCode"));
            if (d == null) {
                return Cloud.ok("loginInfo", "-1");
            }
            if (r.phone().equals(d.owner)) {
                Devices.remove(d.code);
            } else if (d.sharers.remove(r.phone()) == null) {
                return Cloud.ok("loginInfo", "-1");
            }
            return Cloud.ok("loginInfo", "1");
        });
        Cloud.register("USER_INFO/getInfo012", r -> {
            Devices.Device d = Devices.get(r.data("code"));
            String other = r.data("otherPhone");
            if (d == null || !r.phone().equals(d.owner)) {
                return Cloud.ok("loginInfo", "您没有权限分享该设备");
            }
            if (r.phone().equals(other)) {
                return Cloud.ok("loginInfo", "不能分享给自己");
            }
            if (d.sharers.containsKey(other)) {
                return Cloud.ok("loginInfo", "已分享给该用户");
            }
            if (d.sharers.size() >= 5) {
                return Cloud.ok("loginInfo", "每台设备最多分享给5个人");
            }
            d.sharers.put(other, "0");
            Messages.add(other, "点厨消息", "设备分享",
                    d.owner + "将设备“" + d.name + "”分享给您，请到我的设备中确认");
            Push.send(other, "NEW_DEVICE_MANAGE");
            return Cloud.ok("loginInfo", "true");
        });
        // sureShare "1" accepts, "0" refuses (the share is dropped).
        Cloud.register("USER_INFO/getInfo013", r -> {
            Devices.Device d = Devices.get(r.data("deviceCode"));
            if (d == null || !d.sharers.containsKey(r.phone())) {
                return Cloud.ok("loginInfo", "-1");
            }
            if ("1".equals(r.data("sureShare"))) {
                d.sharers.put(r.phone(), "1");
            } else {
                d.sharers.remove(r.phone());
            }
            return Cloud.ok("loginInfo", "1");
        });
        // Everyone the device is shared with, accepted or not.
        Cloud.register("USER_INFO/getInfo014", r -> {
            Devices.Device d = Devices.get(r.data("code"));
            JsonArray list = new JsonArray();
            if (d != null && (r.phone().equals(d.owner) || d.sharers.containsKey(r.phone()))) {
                for (String phone : d.sharers.keySet()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("phone", phone);
                    list.add(row);
                }
            }
            return Cloud.ok(list);
        });
        Cloud.register("USER_INFO/getInfo015", r -> {
            Devices.Device d = Devices.get(r.data("code"));
            if (d == null || !r.phone().equals(d.owner)) {
                return Cloud.ok("loginInfo", "您没有权限删除共享人");
            }
            if (d.sharers.remove(r.data("otherPhone")) == null) {
                return Cloud.ok("loginInfo", "该用户不是共享人");
            }
            return Cloud.ok("loginInfo", "1");
        });
    }
}
