// Part of the stand-in for the maker's cloud (not the original service): binding a cooker that the
// setup screens found to the signed-in account, and the first rice setting of a rice cooker
// (amount per person and rice kind, kept in the Device's state under RiceTypeValueBean's names).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class AddCooker {

    /** The rice kinds a rice cooker offers: value, species (shown), isNew. */
    private static final String[][] KINDS = {
            {"1", "东北大米", "0"}, {"2", "五常大米", "0"}, {"3", "泰国香米", "0"},
            {"4", "丝苗米", "0"}, {"5", "珍珠米", "0"}, {"6", "糙米", "1"}};

    static {
        // AddDeviceInfoBean; deviceType "2000" 菜宝, "4469" newer rice cooker, else ("1001" or
        // none, as SearchListActivity sends) the rice cooker.
        Cloud.register("USER_INFO/getInfo011", r -> {
            String code = r.data("code");
            if (code == null || code.isEmpty()) {
                return Cloud.ok("loginInfo", "添加失败");
            }
            String deviceType = r.data("deviceType");
            String type = "2000".equals(deviceType) ? "cb" : "4469".equals(deviceType) ? "fbW" : "fb";
            Devices.Device device = Devices.bind(r.phone(), code, r.data("name"), type);
            device.state.put("deviceType", deviceType == null ? "1001" : deviceType);
            device.state.put("link", "1");
            return Cloud.ok("loginInfo", "true");
        });
        // data is the device code itself.
        Cloud.register("DEVICE_DATA/deviceData009", r -> {
            JsonObject data = new JsonObject();
            Devices.Device device = Devices.get(r.raw("data"));
            if (device != null && device.usableBy(r.phone())) {
                data.addProperty("riceNumOfMan", (String) device.state.get("riceNumOfMan"));
                data.addProperty("riceType", (String) device.state.get("riceType"));
            }
            JsonArray list = new JsonArray();
            for (String[] kind : KINDS) {
                JsonObject item = new JsonObject();
                item.addProperty("value", kind[0]);
                item.addProperty("species", kind[1]);
                item.addProperty("isNew", kind[2]);
                list.add(item);
            }
            data.add("list", list);
            return Cloud.ok(data);
        });
        Cloud.register("DEVICE_DATA/deviceData016", r ->
                Cloud.ok("result", setRice(r.raw("data"), r.phone())));
        // No token here: the device code in appData names the cooker.
        Cloud.register("app/getRiceAndWaterFromApp", r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("result", setRice(r.raw("appData"), null));
            return reply;
        });
    }

    /** {"riceNumOfMan","riceType","deviceCode"}: the non-empty values are kept; "1" or "-1". */
    private static String setRice(String appData, String phone) {
        JsonObject sent = new JsonParser().parse(appData).getAsJsonObject();
        Devices.Device device = Devices.get(sent.get("deviceCode").getAsString());
        if (device == null || (phone != null && !device.usableBy(phone))) {
            return "-1";
        }
        for (String key : new String[]{"riceNumOfMan", "riceType"}) {
            String value = sent.get(key).getAsString();
            if (!value.isEmpty()) {
                device.state.put(key, value);
            }
        }
        return "1";
    }
}
