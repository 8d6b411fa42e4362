// Part of the stand-in for the maker's cloud (not the original service): the kitchen tab's device
// list with its ticker, the person page's counters and badges, and the common problems page.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Home {

    /** The message categories as the app names them; the badge is lit by any unread one. */
    private static final String[] CATEGORIES = {"点厨消息", "饭宝管家", "菜宝管家", "最新资讯"};
    /** The device managers' messages run in the kitchen ticker. */
    private static final String[] TICKER = {"饭宝管家", "菜宝管家"};
    private static final String PROBLEM_PATH = "/kitchen/MESSAGE_INFO/getInfo007.action";
    private static final String PROBLEMS = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>常见问题</title></head><body>"
            + "<h3>常见问题</h3>"
            + "<p><b>设备显示离线怎么办？</b><br>请确认设备已通电、家中Wi-Fi正常，必要时重新添加设备。</p>"
            + "<p><b>添加设备失败怎么办？</b><br>请使用2.4G Wi-Fi，确认密码正确，并让手机靠近设备后重试。</p>"
            + "<p><b>快速开始用的是什么参数？</b><br>按上一次烹饪的功能、口感和人份立即烹饪。</p>"
            + "<p><b>如何让家人一起使用？</b><br>在设备的更多菜单中选择共享，输入家人的手机号。</p>"
            + "<p><b>米仓或水箱提示缺少怎么办？</b><br>请及时加米加水，或在设置中清空后重新设置。</p>"
            + "</body></html>";

    static {
        Cloud.register("DEVICE_DATA/deviceData006", Home::kitchen);
        // Served as a page (text/html), which the problem screen's WebView shows.
        Cloud.onReset(Home::putProblems);
        putProblems();
        Accounts.PERSON.put("caibaoNum", phone -> count(phone, true));
        Accounts.PERSON.put("fanbaoNum", phone -> count(phone, false));
        Accounts.PERSON.put("notSureShare", phone -> {
            for (Devices.Device device : Devices.of(phone)) {
                if ("0".equals(device.sharers.get(phone))) {
                    return 1;
                }
            }
            return 0;
        });
        Accounts.PERSON.put("isenable", phone -> {
            for (String type : CATEGORIES) {
                for (Messages.Message message : Messages.of(phone, type)) {
                    if (!message.read) {
                        return "1";
                    }
                }
            }
            return "0";
        });
    }

    private static void putProblems() {
        Cloud.putFile(PROBLEM_PATH, PROBLEMS.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }

    private static int count(String phone, boolean caibao) {
        int n = 0;
        for (Devices.Device device : Devices.of(phone)) {
            if (device.usableBy(phone) && caibao == "cb".equals(device.type)) {
                n++;
            }
        }
        return n;
    }

    /** The app's deviceType for the cloud's kind of cooker. */
    static String deviceType(String type) {
        return "cb".equals(type) ? "2000" : "fbW".equals(type) ? "4469" : "1001";
    }

    /**
     * DeviceListBean: the cookers the phone owns or has accepted (priority "1" owner, "0" sharer),
     * with their state; msg: the device managers' messages, newest first.
     */
    private static Object kitchen(Cloud.Req r) {
        String phone = r.phone();
        JsonArray data = new JsonArray();
        for (Devices.Device device : Devices.of(phone)) {
            if (!device.usableBy(phone)) {
                continue;
            }
            RiceCooker.refresh(device);
            if ("cb".equals(device.type)) {
                CaiBao.refresh(device);
            }
            // An untouched simulated cooker is online, idle and without fault.
            JsonObject row = new JsonObject();
            row.addProperty("link", "1");
            row.addProperty("deviceStatus", "0");
            row.addProperty("errorStatus", "0000");
            for (Map.Entry<String, Object> e : device.state.entrySet()) {
                if (!(e.getValue() instanceof List) && !(e.getValue() instanceof Map)) {
                    row.add(e.getKey(), Cloud.GSON.toJsonTree(e.getValue()));
                }
            }
            row.addProperty("deviceCode", device.code);
            row.addProperty("deviceName", device.name);
            row.addProperty("shareName", device.name);
            row.addProperty("deviceType", deviceType(device.type));
            row.addProperty("priority", phone.equals(device.owner) ? "1" : "0");
            data.add(row);
        }
        List<Messages.Message> news = new ArrayList<>();
        for (String type : TICKER) {
            news.addAll(Messages.of(phone, type));
        }
        news.sort((a, b) -> b.time.compareTo(a.time));
        JsonArray msg = new JsonArray();
        for (Messages.Message message : news) {
            JsonObject m = new JsonObject();
            m.addProperty("msgRemark", message.title);
            m.addProperty("msgContent", message.content);
            msg.add(m);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "200");
        reply.addProperty("message", "成功");
        reply.add("data", data);
        reply.add("msg", msg);
        return reply;
    }
}
