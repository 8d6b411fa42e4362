// Part of the stand-in for the maker's cloud (not the original service): the messages each
// account receives, recorded by the other groups as things happen (a device shared, a cook
// finished, a feedback answered), with their read state.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Messages {

    public static class Message {
        public final String phone;
        /** The category as the app names it when it asks for a list, e.g. "点厨消息". */
        public final String type;
        public final String title;
        public final String content;
        public final Date time = new Date();
        public boolean read;

        Message(String phone, String type, String title, String content) {
            this.phone = phone;
            this.type = type;
            this.title = title;
            this.content = content;
        }

        public String time(String pattern) {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(time);
        }
    }

    private static final List<Message> ALL = new ArrayList<>();

    static {
        Cloud.onReset(ALL::clear);
    }

    public static synchronized void add(String phone, String type, String title, String content) {
        ALL.add(new Message(phone, type, title, content));
        Push.send(phone, "NEW_MESSAGE_CENTER");
    }

    /** The phone's messages of one category, oldest first. */
    public static synchronized List<Message> of(String phone, String type) {
        List<Message> list = new ArrayList<>();
        for (Message message : ALL) {
            if (message.phone.equals(phone) && message.type.equals(type)) {
                list.add(message);
            }
        }
        return list;
    }
}
