/*
 * Holds the home page reply, parsed by Gson: the user's devices with their live cooking state, and
 * a separate list of notices shown above them. Device values are text except timeRemain, so
 * callers compare codes such as deviceType as strings. A missing key leaves its field null, or 0
 * for the int.
 */
package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * The user's devices with their state (home page), and the notices shown above them (msg).
 * code "200" is success; message is the server's text for the user.
 */
public class DeviceListBean {

    private String code;
    private String message;
    private List<DataBean> data;
    /**
     * msg sits beside data at the top level, not inside each device, so the notices load even when
     * the device list is empty.
     */
    private List<MsgBean> msg;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    /**
     * deviceType "2000" is a 菜宝, "1001"/"4469" a 饭宝. timeRemain is a number (minutes,
     * or seconds in states 6 and 7); finishedTime and startTime are "yyyy-MM-dd HH:mm:ss".
     */
    public static class DataBean {

        /**
         * Same key name as the deviceCode request field in UserInfoBean.
         */
        private String deviceCode;
        private String deviceName;
        private String deviceType;
        private String shareName;
        private String priority;
        private String deviceStatus;
        private String errorStatus;
        private String workModel;
        private String link;
        /**
         * A missing key leaves 0. Because this is an int, a non-numeric value makes Gson throw;
         * OkHttpClient then sends that error to onFailed as an IOException. Example: 90 reads as 1
         * h 30 min in a minute state, or 1 min 30 s in state 6 or 7.
         */
        private int timeRemain;
        private String startTime;
        private String finishedTime;
        /**
         * Five Up fields pair with five Down fields: cookName, foodType, cookTemperature,
         * foodWeight and cookTime. The JSON keys use a capital T and W, unlike cooktemperatureUp
         * in CookHistoryBean, and Gson matches keys exactly.
         */
        private String cookNameUp;
        private String cookNameDown;
        private String foodTypeUp;
        private String foodTypeDown;
        private String cookTemperatureUp;
        private String cookTemperatureDown;
        private String foodWeightUp;
        private String foodWeightDown;
        private String cookTimeUp;
        private String cookTimeDown;
        /**
         * The three fanbao fields are read by their exact JSON key names, so a renamed field
         * silently stays null.
         */
        private String fanbaoFunction;
        private String fanbaoMouthFeel;
        private String fanbaoRenfen;

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getShareName() {
            return shareName;
        }

        public String getPriority() {
            return priority;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public String getErrorStatus() {
            return errorStatus;
        }

        public String getWorkModel() {
            return workModel;
        }

        public String getLink() {
            return link;
        }

        public int getTimeRemain() {
            return timeRemain;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getFinishedTime() {
            return finishedTime;
        }

        public String getCookNameUp() {
            return cookNameUp;
        }

        public String getCookNameDown() {
            return cookNameDown;
        }

        public String getFoodTypeUp() {
            return foodTypeUp;
        }

        public String getFoodTypeDown() {
            return foodTypeDown;
        }

        public String getCookTemperatureUp() {
            return cookTemperatureUp;
        }

        public String getCookTemperatureDown() {
            return cookTemperatureDown;
        }

        public String getFoodWeightUp() {
            return foodWeightUp;
        }

        public String getFoodWeightDown() {
            return foodWeightDown;
        }

        public String getCookTimeUp() {
            return cookTimeUp;
        }

        public String getCookTimeDown() {
            return cookTimeDown;
        }

        public String getFanbaoFunction() {
            return fanbaoFunction;
        }

        public String getFanbaoMouthFeel() {
            return fanbaoMouthFeel;
        }

        public String getFanbaoRenfen() {
            return fanbaoRenfen;
        }
    }

    /**
     * One notice above the device list; the msg list may be null or empty when the reply has none.
     */
    public static class MsgBean {

        private String msgRemark;
        private String msgContent;

        public String getMsgRemark() {
            return msgRemark;
        }

        public String getMsgContent() {
            return msgContent;
        }
    }
}
