package util;

/**
 * One row of a message list (MultiItemAdapter): type 1 is a day header showing times, type 0 a
 * message with its time, content and title.
 */
public class MessageInfo {

    public int type;
    private String times;
    private String msgTime;
    private String msgContent;
    private String title;

    public void setType(int type) {
        this.type = type;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
