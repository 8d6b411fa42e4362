// Part of the stand-in for the maker's cloud (not the original service): the simulated 菜宝
// cookers. Their state is kept in Devices.Device.state under the names the replies carry
// (CBDeviceInfo.DataBean for the cook screen, DeviceListBean.DataBean for the kitchen list,
// CaiBaoSetBean.DataBean for the settings); a cook runs on the clock and is worked out again on
// every read, and once a second while one is booked, running or paused.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Function;

public class CaiBao {

    private static final String[] LAYERS = {"Up", "Down"};
    private static final String[] KINDS = {"无选择", "鱼类", "肉类", "蔬菜", "收藏"};
    private static final String[] SETTINGS = {"alarm", "bell", "keepWarm", "light", "closeLight"};
    /** Cook screen state → kitchen list status (the list has no cooling state; its "1" is booked). */
    private static final String[] LIST_STATUS = {"0", "0", "1", "2", "4", "5", "6", "7", "8"};
    /** phone → the 菜宝 it last addressed; deviceData018 (CBSetBean) names no cooker. */
    private static final Map<String, String> CURRENT = new HashMap<>();
    /** Cookers with a cook booked, running or paused. */
    private static final Set<String> ACTIVE = new HashSet<>();

    static {
        Cloud.onReset(() -> {
            CURRENT.clear();
            ACTIVE.clear();
        });
        Cloud.register("DEVICE_DATA/deviceData008", r -> info(r.data("deviceCode"), r.phone()));
        Cloud.register("app/getCaibaoData", r -> info(r.raw("deviceCode"), r.raw("phone")));
        Cloud.register("DEVICE_DATA/deviceData017", r -> cook(r::data, r.phone()));
        Cloud.register("app/caibaoCooking", r -> {
            JsonObject sent = json(r.raw("caibaoData"));
            return cook(k -> field(sent, k), field(sent, "phone"));
        });
        Cloud.register("DEVICE_DATA/deviceData019", r -> cool(r.data("deviceCode"), r.phone(), r.data("coolTag")));
        Cloud.register("app/caibaoKeepCool", r -> cool(r.raw("deviceCode"), r.raw("phone"), r.raw("coolTag")));
        Cloud.register("DEVICE_DATA/deviceData018", r -> set(r.phone(), r.data("menu"), r.data("onOff")));
        Cloud.register("app/caibaoSetting", r -> settings(json(r.raw("caibaoData"))));
        Cloud.register("app/loadCaibaoByUser", r -> list(r.raw("phone")));
        Timer timer = new Timer("caibao", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (Cloud.class) {
                    for (String code : new ArrayList<>(ACTIVE)) {
                        Devices.Device d = Devices.get(code);
                        if (d == null) {
                            ACTIVE.remove(code);
                        } else {
                            refresh(d);
                        }
                    }
                }
            }
        }, 1000, 1000);
    }

    /** The cooker if it is a 菜宝 the phone may use (and then the phone's current one), else null. */
    private static Devices.Device device(String code, String phone) {
        Devices.Device d = Devices.get(code);
        if (d == null || !"cb".equals(d.type) || !d.usableBy(phone)) {
            return null;
        }
        CURRENT.put(phone, code);
        refresh(d);
        return d;
    }

    private static JsonObject reply(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static Object info(String code, String phone) {
        Devices.Device d = device(code, phone);
        if (d == null) {
            return reply("-1", "设备不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("deviceId", (Number) d.state.get("deviceId"));
        for (String key : new String[]{"devicestate", "errorstate", "link", "menuName", "createdTime", "finishedTime"}) {
            data.addProperty(key, stateText(d, key));
        }
        for (String l : LAYERS) {
            for (String key : new String[]{"modelSelect", "cooktemperature", "foodtype", "foodweight", "cooktime", "cooktimeRemain"}) {
                data.addProperty(key + l, stateText(d, key + l));
            }
        }
        return Cloud.ok(data);
    }

    /**
     * cookType "1" starts now (or goes on after a pause, or starts a booked cook at once), "2"
     * books the cook to finish at appointTime, "6" pauses, "0" cancels a booking, cook or keep-warm.
     * A layer cooks when its program is whole: modelSelect "1" temperature and minutes, "2" kind
     * and weight (the kitchen's quick start sends no modelSelect and no kind: the values sent
     * say which, the kind is the layer's last one).
     */
    private static Object cook(Function<String, String> sent, String phone) {
        Devices.Device d = device(sent.apply("deviceCode"), phone);
        if (d == null) {
            return reply("-1", "设备不存在");
        }
        if (!"1".equals(stateText(d, "link"))) {
            return reply("200", "-2");
        }
        String state = stateText(d, "devicestate");
        String type = sent.apply("cookType");
        long now = System.currentTimeMillis();
        if ("6".equals(type)) {
            if (!"3".equals(state)) {
                return reply("200", "-3");
            }
            d.state.put("cbElapsed", elapsed(d, now));
            d.state.put("devicestate", "6");
        } else if ("0".equals(type)) {
            if (!"2".equals(state) && !"3".equals(state) && !"4".equals(state) && !"6".equals(state)) {
                return reply("200", "-3");
            }
            d.state.put("devicestate", "1".equals(stateText(d, "coolTag")) ? "1" : "0");
            ACTIVE.remove(d.code);
        } else if ("1".equals(type) && ("6".equals(state) || "2".equals(state))) {
            if ("2".equals(state)) {
                d.state.put("cbElapsed", 0L);
                history(d, now);
            }
            d.state.put("cbStart", now);
            d.state.put("devicestate", "3");
        } else if ("1".equals(type) || "2".equals(type)) {
            if ("3".equals(state) || "6".equals(state) || !program(d, sent)) {
                return reply("200", "-3");
            }
            long start = now;
            if ("2".equals(type)) {
                Date finish = parse(sent.apply("appointTime"));
                start = finish == null ? 0 : finish.getTime() - minutes(d) * 60000L;
                if (start <= now) {
                    return reply("200", "-3");
                }
            } else {
                history(d, now);
            }
            d.state.put("cbStart", start);
            d.state.put("cbElapsed", 0L);
            d.state.put("devicestate", "2".equals(type) ? "2" : "3");
            d.state.put("createdTime", time(now));
            ACTIVE.add(d.code);
        } else {
            return reply("200", "-3");
        }
        refresh(d);
        return reply("200", "1");
    }

    /** Takes the program sent into the state; false (and nothing taken) when no layer is whole. */
    private static boolean program(Devices.Device d, Function<String, String> sent) {
        Map<String, String> taken = new HashMap<>();
        for (String l : LAYERS) {
            String temp = value(sent.apply("cooktemperature" + l));
            String time = value(sent.apply("cookTime" + l));
            String weight = value(sent.apply("foodweight" + l));
            String kind = value(sent.apply("foodtype" + l));
            String model = sent.apply("Up".equals(l) ? "modelSelect" : "modelSelectDown");
            if (model == null) {
                model = temp != null && time != null ? "1" : weight != null ? "2" : "0";
            }
            kind = kind == null ? value(stateText(d, "foodtype" + l)) : kind;
            if ("1".equals(model) && temp != null && time != null && time.matches("\\d+")) {
                taken.put("cooktemperature" + l, temp);
                taken.put("cooktime" + l, time);
                kind = "5";
            } else if ("2".equals(model) && weight != null && weight.matches("\\d+") && kind != null && kind.matches("[1-4]")) {
                taken.put("foodweight" + l, weight);
                taken.put("cooktime" + l, "" + Math.min(60, 20 + Integer.parseInt(weight) / 100));
            } else {
                model = "0";
                kind = "0";
            }
            taken.put("modelSelect" + l, model);
            taken.put("foodtype" + l, kind);
        }
        if ("0".equals(taken.get("modelSelectUp")) && "0".equals(taken.get("modelSelectDown"))) {
            return false;
        }
        for (String l : LAYERS) {
            for (String key : new String[]{"cooktemperature", "foodweight", "cooktime"}) {
                d.state.put(key + l, taken.containsKey(key + l) ? taken.get(key + l) : "");
            }
            d.state.put("modelSelect" + l, taken.get("modelSelect" + l));
            d.state.put("foodtype" + l, taken.get("foodtype" + l));
        }
        return true;
    }

    /** "0", blank and null are no value. */
    private static String value(String v) {
        return v == null || v.trim().isEmpty() || "0".equals(v.trim()) ? null : v.trim();
    }

    private static int minutes(Devices.Device d, String l) {
        return "0".equals(stateText(d, "modelSelect" + l)) || stateText(d, "cooktime" + l).isEmpty() ? 0 : Integer.parseInt(stateText(d, "cooktime" + l));
    }

    private static int minutes(Devices.Device d) {
        return Math.max(minutes(d, "Up"), minutes(d, "Down"));
    }

    private static long elapsed(Devices.Device d, long now) {
        long done = d.state.get("cbElapsed") == null ? 0 : (Long) d.state.get("cbElapsed");
        return "3".equals(stateText(d, "devicestate")) ? done + now - (Long) d.state.get("cbStart") : done;
    }

    /** Fills a new cooker's state, moves a cook on to the present and writes the kitchen list fields. */
    public static void refresh(Devices.Device d) {
        String[][] defaults = {{"devicestate", "0"}, {"errorstate", "0"}, {"link", "1"}, {"coolTag", "0"},
                {"modelSelectUp", "0"}, {"modelSelectDown", "0"}};
        for (String[] pair : defaults) {
            d.state.putIfAbsent(pair[0], pair[1]);
        }
        for (String key : SETTINGS) {
            d.state.putIfAbsent(key, "closeLight".equals(key) ? (Object) 0 : (Object) true);
        }
        // The cloud's id of the cooker: a millisecond time, as in the replies' samples.
        d.state.putIfAbsent("deviceId", System.currentTimeMillis());
        long now = System.currentTimeMillis();
        if ("2".equals(stateText(d, "devicestate")) && now >= (Long) d.state.get("cbStart")) {
            d.state.put("devicestate", "3");
            history(d, (Long) d.state.get("cbStart"));
        }
        String state = stateText(d, "devicestate");
        boolean cooking = "2".equals(state) || "3".equals(state) || "6".equals(state);
        long done = cooking ? elapsed(d, now) : "4".equals(state) || "8".equals(state) ? minutes(d) * 60000L : 0;
        if ("3".equals(state) && done >= minutes(d) * 60000L) {
            state = Boolean.TRUE.equals(d.state.get("keepWarm")) ? "4" : "8";
            d.state.put("devicestate", state);
            cooking = false;
            done = minutes(d) * 60000L;
            ACTIVE.remove(d.code);
            Messages.add(d.owner, "菜宝管家", "烹饪完成", d.name + "烹饪完成");
        }
        int remain = 0;
        for (String l : LAYERS) {
            int left = Math.max(0, (int) ((minutes(d, l) * 60000L - done + 59999) / 60000));
            d.state.put("cooktimeRemain" + l, minutes(d, l) == 0 ? "" : "" + left);
            remain = Math.max(remain, left);
            String model = stateText(d, "modelSelect" + l);
            String kind = stateText(d, "foodtype" + l);
            d.state.put("foodType" + l, kind.isEmpty() ? "0" : kind);
            d.state.put("cookName" + l, "2".equals(model) ? ("4".equals(kind) ? stateText(d, "menuName") : KINDS[Integer.parseInt(kind)]) : "");
            d.state.put("cookTemperature" + l, stateText(d, "cooktemperature" + l));
            d.state.put("foodWeight" + l, stateText(d, "foodweight" + l));
            d.state.put("cookTime" + l, stateText(d, "cooktime" + l));
        }
        long start = d.state.get("cbStart") == null ? now : (Long) d.state.get("cbStart");
        long finish = "2".equals(state) ? start + minutes(d) * 60000L : now + minutes(d) * 60000L - done;
        d.state.put("finishedTime", cooking ? time(finish) : "");
        d.state.put("startTime", cooking ? time(finish - minutes(d) * 60000L) : "");
        d.state.put("deviceStatus", LIST_STATUS[Integer.parseInt(state)]);
        d.state.put("errorStatus", stateText(d, "errorstate"));
        d.state.put("timeRemain", "6".equals(state) ? (int) ((minutes(d) * 60000L - done) / 1000) : cooking ? remain : 0);
    }

    /** A cook begins: one record for the history screen. */
    private static void history(Devices.Device d, long at) {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> list = (List<Map<String, Object>>) d.state.computeIfAbsent("history", k -> new ArrayList<>());
        Map<String, Object> record = new LinkedHashMap<>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(at);
        record.put("deviceName", d.name);
        record.put("time", time(at));
        record.put("year", "" + c.get(Calendar.YEAR));
        record.put("month", "" + (c.get(Calendar.MONTH) + 1));
        record.put("day", "" + c.get(Calendar.DAY_OF_MONTH));
        for (String l : LAYERS) {
            boolean custom = "1".equals(stateText(d, "modelSelect" + l));
            boolean fast = "2".equals(stateText(d, "modelSelect" + l));
            record.put("foodType" + l, custom ? "5" : fast ? stateText(d, "foodtype" + l) : "");
            record.put("cooktemperature" + l, stateText(d, "cooktemperature" + l));
            record.put("cooktime" + l, stateText(d, "cooktime" + l));
            record.put("foodweight" + l, stateText(d, "foodweight" + l));
            record.put("recipesName" + l, fast ? ("4".equals(stateText(d, "foodtype" + l)) ? stateText(d, "menuName") : KINDS[Integer.parseInt(stateText(d, "foodtype" + l))]) : "");
        }
        list.add(record);
    }

    /** Keep-fresh: an idle cooker cools while it is on; the switch is kept for later. */
    private static Object cool(String code, String phone, String coolTag) {
        Devices.Device d = device(code, phone);
        if (d == null) {
            return reply("-1", "设备不存在");
        }
        if (!"1".equals(coolTag) && !"0".equals(coolTag)) {
            return reply("200", "-3");
        }
        d.state.put("coolTag", coolTag);
        String state = stateText(d, "devicestate");
        if ("0".equals(state) || "1".equals(state)) {
            d.state.put("devicestate", "1".equals(coolTag) ? "1" : "0");
        }
        refresh(d);
        return reply("200", "1");
    }

    /** CBSetBean: menu 1 alarm, 2 bell, 3 keepWarm, 4 light ("1"/"0"), 5 closeLight (minutes, "0" never). */
    private static Object set(String phone, String menu, String onOff) {
        Devices.Device d = null;
        for (Devices.Device mine : Devices.of(phone)) {
            if ("cb".equals(mine.type) && mine.usableBy(phone) && (d == null || mine.code.equals(CURRENT.get(phone)))) {
                d = mine;
            }
        }
        if (d == null) {
            return reply("-1", "设备不存在");
        }
        refresh(d);
        if (menu != null && menu.matches("[1-4]") && ("1".equals(onOff) || "0".equals(onOff))) {
            d.state.put(SETTINGS[Integer.parseInt(menu) - 1], "1".equals(onOff));
        } else if ("5".equals(menu) && onOff != null && onOff.matches("[0-9]|10")) {
            d.state.put("closeLight", Integer.parseInt(onOff));
        } else {
            return reply("200", "-3");
        }
        return reply("200", "1");
    }

    /** The cooker's settings (CaiBaoSetBean); any setting sent with them is taken first. */
    private static Object settings(JsonObject sent) {
        Devices.Device d = device(field(sent, "deviceCode"), field(sent, "phone"));
        if (d == null) {
            return reply("-1", "设备不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("deviceId", (Number) d.state.get("deviceId"));
        for (String key : SETTINGS) {
            JsonElement e = sent.get(key);
            if (e != null && e.isJsonPrimitive()) {
                d.state.put(key, "closeLight".equals(key) ? (Object) e.getAsInt() : (Object) e.getAsBoolean());
            }
            data.add(key, Cloud.GSON.toJsonTree(d.state.get(key)));
        }
        JsonObject reply = reply("200", "1");
        reply.add("data", data);
        return reply;
    }

    /** CBDeviceListBean: the phone's 菜宝 cookers, priority "1" where it is the owner. */
    private static Object list(String phone) {
        JsonArray data = new JsonArray();
        for (Devices.Device d : Devices.of(phone)) {
            if ("cb".equals(d.type) && d.usableBy(phone)) {
                JsonObject row = new JsonObject();
                row.addProperty("deviceName", d.name);
                row.addProperty("priority", phone.equals(d.owner) ? "1" : "0");
                row.addProperty("deviceCode", d.code);
                data.add(row);
            }
        }
        JsonObject reply = reply("200", "成功");
        reply.add("data", data);
        return reply;
    }

    private static String stateText(Devices.Device d, String key) {
        Object v = d.state.get(key);
        return v == null ? "" : v.toString();
    }

    private static JsonObject json(String text) {
        try {
            JsonElement e = text == null ? null : new JsonParser().parse(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    private static String field(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static Date parse(String text) {
        try {
            return text == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
