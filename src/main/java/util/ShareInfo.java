package util;

/**
 * One row of the share list; title is the phone the device is shared with.
 */
public class ShareInfo {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
