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
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    /**
     * deviceType "2000" is a 菜宝, "1001"/"4469" a 饭宝. timeRemain is a number (minutes,
     * or seconds in states 6 and 7); finishedTime and startTime are "yyyy-MM-dd HH:mm:ss".
     */
    public static class DataBean {

        private String deviceCode;
        private String deviceName;
        private String deviceType;
        private String shareName;
        private String priority;
        private String deviceStatus;
        private String errorStatus;
        private String workModel;
        private String link;
        private int timeRemain;
        private String startTime;
        private String finishedTime;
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
        private String fanbaoFunction;
        private String fanbaoMouthFeel;
        private String fanbaoRenfen;

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getShareName() {
            return shareName;
        }

        public void setShareName(String shareName) {
            this.shareName = shareName;
        }

        public String getPriority() {
            return priority;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public void setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public String getErrorStatus() {
            return errorStatus;
        }

        public void setErrorStatus(String errorStatus) {
            this.errorStatus = errorStatus;
        }

        public String getWorkModel() {
            return workModel;
        }

        public void setWorkModel(String workModel) {
            this.workModel = workModel;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getTimeRemain() {
            return timeRemain;
        }

        public void setTimeRemain(int timeRemain) {
            this.timeRemain = timeRemain;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getFinishedTime() {
            return finishedTime;
        }

        public void setFinishedTime(String finishedTime) {
            this.finishedTime = finishedTime;
        }

        public String getCookNameUp() {
            return cookNameUp;
        }

        public void setCookNameUp(String cookNameUp) {
            this.cookNameUp = cookNameUp;
        }

        public String getCookNameDown() {
            return cookNameDown;
        }

        public void setCookNameDown(String cookNameDown) {
            this.cookNameDown = cookNameDown;
        }

        public String getFoodTypeUp() {
            return foodTypeUp;
        }

        public void setFoodTypeUp(String foodTypeUp) {
            this.foodTypeUp = foodTypeUp;
        }

        public String getFoodTypeDown() {
            return foodTypeDown;
        }

        public void setFoodTypeDown(String foodTypeDown) {
            this.foodTypeDown = foodTypeDown;
        }

        public String getCookTemperatureUp() {
            return cookTemperatureUp;
        }

        public void setCookTemperatureUp(String cookTemperatureUp) {
            this.cookTemperatureUp = cookTemperatureUp;
        }

        public String getCookTemperatureDown() {
            return cookTemperatureDown;
        }

        public void setCookTemperatureDown(String cookTemperatureDown) {
            this.cookTemperatureDown = cookTemperatureDown;
        }

        public String getFoodWeightUp() {
            return foodWeightUp;
        }

        public void setFoodWeightUp(String foodWeightUp) {
            this.foodWeightUp = foodWeightUp;
        }

        public String getFoodWeightDown() {
            return foodWeightDown;
        }

        public void setFoodWeightDown(String foodWeightDown) {
            this.foodWeightDown = foodWeightDown;
        }

        public String getCookTimeUp() {
            return cookTimeUp;
        }

        public void setCookTimeUp(String cookTimeUp) {
            this.cookTimeUp = cookTimeUp;
        }

        public String getCookTimeDown() {
            return cookTimeDown;
        }

        public void setCookTimeDown(String cookTimeDown) {
            this.cookTimeDown = cookTimeDown;
        }

        public String getFanbaoFunction() {
            return fanbaoFunction;
        }

        public void setFanbaoFunction(String fanbaoFunction) {
            this.fanbaoFunction = fanbaoFunction;
        }

        public String getFanbaoMouthFeel() {
            return fanbaoMouthFeel;
        }

        public void setFanbaoMouthFeel(String fanbaoMouthFeel) {
            this.fanbaoMouthFeel = fanbaoMouthFeel;
        }

        public String getFanbaoRenfen() {
            return fanbaoRenfen;
        }

        public void setFanbaoRenfen(String fanbaoRenfen) {
            this.fanbaoRenfen = fanbaoRenfen;
        }
    }

    public static class MsgBean {

        private String msgRemark;
        private String msgContent;

        public String getMsgRemark() {
            return msgRemark;
        }

        public void setMsgRemark(String msgRemark) {
            this.msgRemark = msgRemark;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }
    }
}
