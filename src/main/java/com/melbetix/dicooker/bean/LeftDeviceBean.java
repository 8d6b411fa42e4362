package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * Devices on the device manager screen.
 * code "200" is success; message is the server's text for the user.
 */
public class LeftDeviceBean {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * share "0" is a device shared with the user; link and status "0" mean offline/idle;
     * sureShare "0" is a share not yet accepted; tip is the line under the name.
     */
    public static class DataBean {

        private String deviceCode;
        private String shareName;
        private String share;
        private String tip;
        private String link;
        private String status;
        private String sureShare;

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getShareName() {
            return shareName;
        }

        public String getShare() {
            return share;
        }

        public String getTip() {
            return tip;
        }

        public String getLink() {
            return link;
        }

        public String getStatus() {
            return status;
        }

        public String getSureShare() {
            return sureShare;
        }

        public void setSureShare(String sureShare) {
            this.sureShare = sureShare;
        }
    }
}
