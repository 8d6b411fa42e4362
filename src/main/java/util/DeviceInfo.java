/*
 * Holds seven strings for one device, each written through its own setter; no method here reads
 * them back, and a field never set stays null.
 */
package util;

/**
 * A device of the user as listed by the server (shareName, deviceCode, link, status, ...).
 */
public class DeviceInfo {

    /**
     * Every field is a String, status and sureShare included, so code that compares them must
     * compare string values.
     */
    private String deviceCode;
    private String shareName;
    private String share;
    private String link;
    private String status;
    private String sureShare;
    private String tip;

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSureShare(String sureShare) {
        this.sureShare = sureShare;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
