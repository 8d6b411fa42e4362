package util;

/**
 * A device of the user as listed by the server (shareName, deviceCode, link, status, ...).
 */
public class DeviceInfo {

    private String deviceCode;
    private String shareName;
    private String share;
    private String link;
    private String status;
    private String sureShare;
    private String tip;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSureShare() {
        return sureShare;
    }

    public void setSureShare(String sureShare) {
        this.sureShare = sureShare;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
