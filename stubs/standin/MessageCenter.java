// Part of the stand-in for the maker's cloud (not the original service): the message centre over
// the messages recorded in Messages (MESSAGE_INFO/getInfo001-002, app/queryCaibaoMessage), and the
// user's feedback with its conversation (getInfo003-006). Nothing answers feedback here, so a
// conversation holds the user's own messages.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageCenter {

    /** The categories in the order MessageCenterActivity reads them. */
    private static final String[] CATEGORIES = {"饭宝管家", "菜宝管家", "最新资讯", "点厨消息"};

    static class Feedback {
        String id;
        String phone;
        String type;
        /** {content, admin, time}, the first one the feedback itself. */
        final JsonArray chat = new JsonArray();

        void say(String content) {
            JsonObject line = new JsonObject();
            line.addProperty("content", content);
            line.addProperty("admin", "false");
            line.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            chat.add(line);
        }
    }

    private static final List<Feedback> FEEDBACK = new ArrayList<>();

    static {
        Cloud.onReset(FEEDBACK::clear);
        Cloud.register("MESSAGE_INFO/getInfo001", r -> {
            JsonArray list = new JsonArray();
            for (String type : CATEGORIES) {
                List<Messages.Message> all = Messages.of(r.phone(), type);
                int unread = 0;
                for (Messages.Message m : all) {
                    unread += m.read ? 0 : 1;
                }
                Messages.Message last = all.isEmpty() ? null : all.get(all.size() - 1);
                JsonObject newMessage = new JsonObject();
                newMessage.addProperty("content", last == null ? "" : last.content);
                JsonObject item = new JsonObject();
                item.add("newMessage", newMessage);
                item.addProperty("record", unread);
                item.addProperty("time", last == null ? "" : last.time("MM-dd HH:mm"));
                list.add(item);
            }
            return Cloud.ok(list);
        });
        Cloud.register("MESSAGE_INFO/getInfo002", r -> days(r.phone(), r.data("type")));
        Cloud.register("app/queryCaibaoMessage", r -> days(r.raw("phone"), r.raw("type")));
        Cloud.register("MESSAGE_INFO/getInfo003", r -> {
            Feedback f = new Feedback();
            f.id = String.valueOf(FEEDBACK.size() + 1);
            f.phone = r.phone();
            f.type = r.data("type");
            f.say(r.data("content"));
            FEEDBACK.add(f);
            return Cloud.ok("loginInfo", "1");
        });
        Cloud.register("MESSAGE_INFO/getInfo004", r -> {
            JsonArray list = new JsonArray();
            for (int i = FEEDBACK.size() - 1; i >= 0; i--) {
                Feedback f = FEEDBACK.get(i);
                if (f.phone.equals(r.phone())) {
                    JsonObject first = f.chat.get(0).getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("id", f.id);
                    item.add("content", first.get("content"));
                    item.add("time", first.get("time"));
                    list.add(item);
                }
            }
            return Cloud.ok(list);
        });
        Cloud.register("MESSAGE_INFO/getInfo005", r -> {
            Feedback f = find(r.raw("data"), r.phone());
            return Cloud.ok(f == null ? new JsonArray() : f.chat);
        });
        Cloud.register("MESSAGE_INFO/getInfo006", r -> {
            Feedback f = find(r.data("feedBackId"), r.phone());
            if (f == null) {
                return Cloud.ok("loginInfo", "反馈不存在");
            }
            f.say(r.data("content"));
            return Cloud.ok("loginInfo", "1");
        });
    }

    private static Feedback find(String id, String phone) {
        for (Feedback f : FEEDBACK) {
            if (f.id.equals(id) && f.phone.equals(phone)) {
                return f;
            }
        }
        return null;
    }

    /** The phone's messages of one category by day, newest first; reading them marks them read. */
    private static JsonObject days(String phone, String type) {
        JsonArray days = new JsonArray();
        JsonObject day = null;
        List<Messages.Message> all = Messages.of(phone, type);
        for (int i = all.size() - 1; i >= 0; i--) {
            Messages.Message m = all.get(i);
            m.read = true;
            String date = m.time("yyyy-MM-dd");
            if (day == null || !date.equals(day.get("times").getAsString())) {
                day = new JsonObject();
                day.addProperty("times", date);
                day.add("message", new JsonArray());
                days.add(day);
            }
            JsonObject item = new JsonObject();
            item.addProperty("title", m.title);
            item.addProperty("content", m.content);
            item.addProperty("time", m.time("HH:mm"));
            day.getAsJsonArray("message").add(item);
        }
        return Cloud.ok(days);
    }
}
