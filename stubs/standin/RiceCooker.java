// Part of the stand-in for the maker's cloud (not the original service): the simulated rice
// cooker (饭宝, Device types "fb" and "fbW"). Its state lives in Devices.Device.state under the
// names of DeviceListBean.DataBean (deviceStatus, workModel, timeRemain, startTime, finishedTime,
// fanbaoFunction...) and of the screens' beans (waterremainml, riceremain, waterBottle, start,
// warm, mouthFeelTrim...). A cook takes simulated time: each read works out from the clock where
// the program is (booked → cooking → keep-warm), records each cook in state "history" and says
// "cook finished" through Messages. A ticker keeps the cookers of signed-in accounts up to date
// for the other groups (the kitchen list) too. Also the history and statistics endpoints.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class RiceCooker {

    /** functionMenu → name (as the app shows it) and minutes; 10/11 empty the rice bin / water seat, in seconds. */
    private static final Map<String, String> MENU = new HashMap<>();
    private static final Map<String, Integer> DURATION = new HashMap<>();
    private static final String[] TASTE = {"", "超硬", "稍硬", "标准", "稍软", "超软", "稠", "稀"};
    private static final String[] SETTINGS = {"start", "finish", "bell", "overtime", "alarm", "warm"};

    static {
        String[][] menus = {{"1", "标准煮饭", "45"}, {"2", "快煮饭", "30"}, {"3", "泡米精煮", "60"}, {"4", "煮粥", "90"},
                {"5", "再加热", "15"}, {"9", "保温", "0"}, {"10", "清空米仓", "160"}, {"11", "清空水座积水", "30"}};
        for (String[] m : menus) {
            MENU.put(m[0], m[1]);
            DURATION.put(m[0], Integer.parseInt(m[2]));
        }
        Cloud.register("DEVICE_DATA/deviceData001", RiceCooker::control);
        Cloud.register("DEVICE_DATA/deviceData002", r -> {
            Devices.Device d = device(r, r.raw("data"));
            return Cloud.ok("loginInfo", d == null ? "-1" : !online(d) ? "-2" : "1");
        });
        Cloud.register("DEVICE_DATA/deviceData003", r -> {
            Devices.Device d = device(r, r.data("deviceCode"));
            if (d == null || !"0".equals(d.state.get("deviceStatus")) || !online(d)) {
                return Cloud.ok("loginInfo", "-1");
            }
            d.state.put("workModel", r.data("state"));
            return Cloud.ok("loginInfo", "1");
        });
        Cloud.register("DEVICE_DATA/deviceData004", r -> {
            Devices.Device d = device(r, r.data("deviceCode"));
            String key = r.data("type") == null ? null : r.data("type").toLowerCase();
            if (d == null || !Arrays.asList(SETTINGS).contains(key)) {
                return Cloud.ok("result", "-1");
            }
            if (!online(d)) {
                return Cloud.ok("result", "-2");
            }
            d.state.put(key, r.data("value"));
            return Cloud.ok("result", "1");
        });
        Cloud.register("DEVICE_DATA/deviceData005", r -> {
            Devices.Device d = device(r, r.data("deviceCode"));
            if (d == null) {
                return message("设备不存在");
            }
            d.state.put("waterBottle", r.data("waterBottle"));
            return message("水瓶容量设置成功");
        });
        Cloud.register("DEVICE_DATA/deviceData007", RiceCooker::info);
        Cloud.register("DEVICE_DATA/deviceData010", r -> {
            Devices.Device d = device(r, r.raw("data"));
            if (d == null) {
                return message("设备不存在");
            }
            JsonObject data = new JsonObject();
            for (String key : SETTINGS) {
                data.addProperty(key, (String) d.state.get(key));
            }
            data.addProperty("mouthFeelTrim", (String) d.state.get("mouthFeelTrim"));
            return Cloud.ok(data);
        });
        Cloud.register("DEVICE_DATA/deviceData011", r -> Cloud.ok(statistics(r.raw("data"))));
        Cloud.register("DEVICE_DATA/deviceData012", r -> {
            Devices.Device d = device(r, r.raw("data"));
            return d == null ? message("设备不存在") : Cloud.ok("waterBottle", (String) d.state.get("waterBottle"));
        });
        Cloud.register("DEVICE_DATA/deviceData014", RiceCooker::history);
        Cloud.register("DEVICE_DATA/deviceData015", r -> {
            Devices.Device d = device(r, r.data("deviceCode"));
            if (d == null) {
                return message("设备不存在");
            }
            d.state.put("mouthFeelTrim", r.data("mouthFeelTrim"));
            return message("口感微调成功");
        });
        Cloud.register("USER_INFO/getInfo006", r -> {
            Devices.Device d = Devices.get(r.data("code"));
            if (d == null || !d.usableBy(r.phone())) {
                return Cloud.ok("loginInfo", "-1");
            }
            d.name = r.data("name");
            return Cloud.ok("loginInfo", "true");
        });
        // 菜宝 more menu: unbind and statistics, plain parameters, replies read at the top level.
        Cloud.register("app/deleteDevice", r -> {
            Devices.Device d = Devices.get(r.raw("deviceCode"));
            String phone = r.raw("phone");
            JsonObject reply = new JsonObject();
            if (d != null && phone.equals(d.owner)) {
                Devices.remove(d.code);
            } else if (d == null || d.sharers.remove(phone) == null) {
                reply.addProperty("loginInfo", "-1");
                return reply;
            }
            reply.addProperty("loginInfo", "1");
            return reply;
        });
        Cloud.register("app/loadUserCookSaveTime", r -> statistics(r.raw("phone")));
        Executors.newSingleThreadScheduledExecutor(t -> {
            Thread thread = new Thread(t, "rice-cooker");
            thread.setDaemon(true);
            return thread;
        }).scheduleWithFixedDelay(RiceCooker::tick, 1, 1, TimeUnit.SECONDS);
    }

    /** The cookers of the signed-in accounts move on with the clock, read or not. */
    private static void tick() {
        synchronized (Cloud.class) {
            for (String phone : new ArrayList<>(Cloud.TOKENS.keySet())) {
                for (Devices.Device d : Devices.of(phone)) {
                    refresh(d);
                }
            }
        }
    }

    /** The cooker the signed-in phone may use, brought up to now; null if none. */
    private static Devices.Device device(Cloud.Req r, String code) {
        Devices.Device d = Devices.get(code);
        if (d == null || !d.usableBy(r.phone()) || !isRiceCooker(d)) {
            return null;
        }
        refresh(d);
        return d;
    }

    private static boolean isRiceCooker(Devices.Device d) {
        return "fb".equals(d.type) || "fbW".equals(d.type);
    }

    private static boolean online(Devices.Device d) {
        return "1".equals(d.state.get("link"));
    }

    private static JsonObject message(String text) {
        JsonObject reply = Cloud.ok(new JsonObject());
        reply.addProperty("message", text);
        return reply;
    }

    /** Sets what a new cooker starts with, then moves the program on to the present. */
    public static void refresh(Devices.Device d) {
        if (!isRiceCooker(d)) {
            return;
        }
        Map<String, Object> s = d.state;
        String[] defaults = {"link", "1", "deviceStatus", "0", "errorStatus", "0000", "workModel", "0",
                "startTime", "", "finishedTime", "", "fanbaoFunction", "1", "fanbaoMouthFeel", "3", "fanbaoRenfen", "0010",
                "waterremainml", "1500", "riceremain", "10", "waterBottle", "1500", "mouthFeelTrim", "1",
                "start", "1", "finish", "1", "bell", "1", "overtime", "1", "alarm", "1", "warm", "1"};
        for (int i = 0; i < defaults.length; i += 2) {
            s.putIfAbsent(defaults[i], defaults[i + 1]);
        }
        s.putIfAbsent("history", new ArrayList<Map<String, Object>>());
        long now = System.currentTimeMillis();
        long start = millis((String) s.get("startTime"));
        long finish = millis((String) s.get("finishedTime"));
        String status = (String) s.get("deviceStatus");
        if ("1".equals(status) && now >= start) {
            status = "2";
            begin(d);
        }
        if ("2".equals(status) && now >= finish) {
            status = "1".equals(s.get("warm")) ? "4" : "3";
            String method = MENU.get(s.get("fanbaoFunction"));
            notify(d, "烹饪完成", d.name + "的" + method + "已完成，" + ("4".equals(status) ? "正在保温" : "请及时享用"));
        }
        if (("6".equals(status) || "7".equals(status)) && now >= finish) {
            status = "0";
        }
        s.put("deviceStatus", status);
        long left = Math.max(0, finish - now);
        int remain = "6".equals(status) || "7".equals(status) ? (int) ((left + 999) / 1000)
                : "1".equals(status) || "2".equals(status) ? (int) ((left + 59999) / 60000) : 0;
        s.put("timeRemain", remain);
    }

    /** deviceData001: start now or book a finish time (initState "1"), or stop whatever runs ("0"). */
    private static Object control(Cloud.Req r) {
        Devices.Device d = device(r, r.data("deviceCode"));
        if (d == null) {
            return Cloud.ok("loginInfo", "-1");
        }
        Map<String, Object> s = d.state;
        if (!online(d)) {
            return Cloud.ok("loginInfo", "-2");
        }
        long now = System.currentTimeMillis();
        if ("0".equals(r.data("initState"))) {
            s.put("deviceStatus", "0");
            s.put("finishedTime", time(now));
            refresh(d);
            return Cloud.ok("loginInfo", "1");
        }
        String menu = r.data("functionMenu");
        String status = (String) s.get("deviceStatus");
        String error = (String) s.get("errorStatus");
        if (!MENU.containsKey(menu) || !("0000".equals(error) || "0".equals(error))
                || "1".equals(status) || "2".equals(status) || "6".equals(status) || "7".equals(status)) {
            return Cloud.ok("loginInfo", "-1");
        }
        String workModel = r.data("workModel") != null ? r.data("workModel") : (String) s.get("workModel");
        String riceNum = r.data("riceNum") != null ? r.data("riceNum") : (String) s.get("fanbaoRenfen");
        String mouthFeel = r.data("mouthFeel") != null ? r.data("mouthFeel") : (String) s.get("fanbaoMouthFeel");
        if ("0".equals(workModel) && water(menu, riceNum, mouthFeel) > Integer.parseInt((String) s.get("waterremainml"))) {
            return Cloud.ok("loginInfo", "-3");
        }
        long minutes = DURATION.get(menu);
        long start = now;
        long finish;
        if ("10".equals(menu) || "11".equals(menu)) {
            finish = now + minutes * 1000;
        } else if ("01".equals(r.data("appointState"))) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d H:mm:ss");
                finish = format.parse(r.data("appointTime")).getTime();
            } catch (ParseException | NullPointerException e) {
                return Cloud.ok("loginInfo", "-1");
            }
            start = finish - minutes * 60000;
        } else {
            finish = now + minutes * 60000;
        }
        s.put("workModel", workModel);
        s.put("fanbaoFunction", menu);
        s.put("fanbaoRenfen", riceNum);
        s.put("fanbaoMouthFeel", mouthFeel);
        s.put("startTime", time(start));
        s.put("finishedTime", time(finish));
        if ("9".equals(menu)) {
            s.put("deviceStatus", "4");
            begin(d);
        } else if ("10".equals(menu) || "11".equals(menu)) {
            s.put("deviceStatus", "10".equals(menu) ? "6" : "7");
            begin(d);
        } else {
            s.put("deviceStatus", "1");
        }
        refresh(d);
        return Cloud.ok("loginInfo", "1");
    }

    /** Water (ml) a cook needs in automatic mode: more for congee and softer rice. */
    private static int water(String menu, String riceNum, String mouthFeel) {
        int servings = servings(riceNum);
        if ("4".equals(menu)) {
            return servings * 400;
        }
        if ("1".equals(menu) || "2".equals(menu) || "3".equals(menu)) {
            return servings * (140 + 10 * Integer.parseInt(mouthFeel));
        }
        return 0;
    }

    private static int servings(String riceNum) {
        try {
            return Integer.parseInt(riceNum, 2);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The program starts running: recorded, and in automatic mode rice and water go in. */
    private static void begin(Devices.Device d) {
        Map<String, Object> s = d.state;
        String menu = (String) s.get("fanbaoFunction");
        String start = (String) s.get("startTime");
        int servings = servings((String) s.get("fanbaoRenfen"));
        String taste = (String) s.get("fanbaoMouthFeel");
        int tasteIndex = taste != null && taste.matches("[0-7]") ? Integer.parseInt(taste) : 0;
        Map<String, Object> record = new HashMap<>();
        record.put("deviceName", d.name);
        record.put("time", start);
        record.put("cookMethod", MENU.get(menu));
        record.put("numOfPeople", servings > 0 ? servings + "人份" : "");
        record.put("taste", TASTE[tasteIndex]);
        record.put("year", start.substring(0, 4));
        record.put("month", String.valueOf(Integer.parseInt(start.substring(5, 7))));
        record.put("day", String.valueOf(Integer.parseInt(start.substring(8, 10))));
        history(d).add(record);
        if ("10".equals(menu)) {
            s.put("riceremain", "0");
        } else if ("0".equals(s.get("workModel")) && water(menu, (String) s.get("fanbaoRenfen"), taste) > 0) {
            int water = Integer.parseInt((String) s.get("waterremainml")) - water(menu, (String) s.get("fanbaoRenfen"), taste);
            s.put("waterremainml", String.valueOf(Math.max(0, water)));
            int grams = servings * personalRice(d);
            int rice = Integer.parseInt((String) s.get("riceremain")) - (grams + 149) / 150;
            s.put("riceremain", String.valueOf(Math.max(0, rice)));
        }
    }

    /** Grams of rice per serving, as chosen on the rice amount screen (riceNumOfMan 1-3). */
    private static int personalRice(Devices.Device d) {
        Object perMan = d.state.get("riceNumOfMan");
        return "1".equals(perMan) ? 100 : "3".equals(perMan) ? 150 : 125;
    }

    private static void notify(Devices.Device d, String title, String content) {
        Messages.add(d.owner, "饭宝管家", title, content);
        for (Map.Entry<String, String> sharer : d.sharers.entrySet()) {
            if ("1".equals(sharer.getValue())) {
                Messages.add(sharer.getKey(), "饭宝管家", title, content);
            }
        }
    }

    /** deviceData007: the status page, by the names of ui.fb.FbDeviceInfoBean. */
    private static Object info(Cloud.Req r) {
        Devices.Device d = device(r, r.raw("data"));
        if (d == null) {
            return message("设备不存在");
        }
        Map<String, Object> s = d.state;
        String status = (String) s.get("deviceStatus");
        long now = System.currentTimeMillis();
        String finish = (String) s.get("finishedTime");
        int remain = (Integer) s.get("timeRemain");
        JsonObject data = new JsonObject();
        data.addProperty("devicestate", status);
        data.addProperty("errorstate", (String) s.get("errorStatus"));
        data.addProperty("link", (String) s.get("link"));
        data.addProperty("workmodel", (String) s.get("workModel"));
        data.addProperty("functionmenu", (String) s.get("fanbaoFunction"));
        data.addProperty("mouthfeel", (String) s.get("fanbaoMouthFeel"));
        data.addProperty("ricemun", (String) s.get("fanbaoRenfen"));
        data.addProperty("waterremainml", (String) s.get("waterremainml"));
        data.addProperty("riceremain", (String) s.get("riceremain"));
        data.addProperty("personalRice", String.valueOf(personalRice(d)));
        data.addProperty("starttime", (String) s.get("startTime"));
        data.addProperty("finishtime", finish);
        data.addProperty("timemakeremain", String.valueOf("1".equals(status) ? 0 : remain));
        data.addProperty("appointremain", String.valueOf("1".equals(status) ? remain : 0));
        data.addProperty("timeappointremain", finish);
        long warmed = "4".equals(status) ? Math.max(0, now - millis(finish)) / 60000 : 0;
        data.addProperty("timekeepwarmed", String.valueOf(warmed));
        data.addProperty("deviceType", "fbW".equals(d.type) ? "4469" : "1001");
        data.addProperty("shareName", d.name);
        return Cloud.ok(data);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> history(Devices.Device d) {
        d.state.putIfAbsent("history", new ArrayList<Map<String, Object>>());
        return (List<Map<String, Object>>) d.state.get("history");
    }

    /** deviceData014: one device's cooks of one day. */
    private static Object history(Cloud.Req r) {
        Devices.Device d = Devices.get(r.data("deviceCode"));
        String year = r.data("year");
        String month = r.data("month");
        String day = r.data("day");
        JsonArray list = new JsonArray();
        if (d != null && d.usableBy(r.phone())) {
            refresh(d);
            for (Map<String, Object> record : history(d)) {
                if (year.equals(record.get("year")) && month.equals(record.get("month")) && day.equals(record.get("day"))) {
                    list.add(Cloud.GSON.toJsonTree(record));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("days", year + "年" + month + "月" + day + "日");
        data.add("list", list);
        return Cloud.ok(data);
    }

    /** Cooks of all the phone's devices; each saves washing rice (5 min) and minding the pot (its program). */
    private static JsonObject statistics(String phone) {
        int count = 0;
        int wash = 0;
        int cook = 0;
        for (Devices.Device d : Devices.of(phone)) {
            if (!d.usableBy(phone)) {
                continue;
            }
            refresh(d);
            for (Map<String, Object> record : history(d)) {
                String method = (String) record.get("cookMethod");
                if (method != null && method.startsWith("清空")) {
                    continue;
                }
                count++;
                wash += 5;
                for (Map.Entry<String, String> m : MENU.entrySet()) {
                    if (m.getValue().equals(method)) {
                        cook += DURATION.get(m.getKey());
                    }
                }
                for (String key : new String[]{"cooktimeUp", "cooktimeDown"}) {
                    Object minutes = record.get(key);
                    if (minutes != null && String.valueOf(minutes).matches("\\d+")) {
                        cook += Integer.parseInt(String.valueOf(minutes));
                    }
                }
            }
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("cookCount", String.valueOf(count));
        stats.addProperty("saveWashriceTime", wash + "分钟");
        stats.addProperty("saveCookriceTime", cook + "分钟");
        return stats;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(millis);
    }

    private static long millis(String time) {
        try {
            return time == null || time.isEmpty() ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
