package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * List of the user's 菜宝 cookers.
 * code "200" is success; message is the server's text for the user.
 */
public class CBDeviceListBean {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * priority "1" marks the default cooker.
     */
    public static class DataBean {

        private String deviceName;
        private String priority;
        private String deviceCode;

        public String getDeviceName() {
            return deviceName;
        }

        public String getPriority() {
            return priority;
        }

        public String getDeviceCode() {
            return deviceCode;
        }
    }
}
