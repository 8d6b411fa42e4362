package util;

/**
 * One message of a feedback chat: flag 1 is the user's, flag 2 the service's answer.
 */
public class ListData {

    private String content;
    private int flag;
    private String time;

    public ListData(String content, int flag, String time) {
        this.content = content;
        this.flag = flag;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public int getFlag() {
        return flag;
    }

    public String getTime() {
        return time;
    }
}
