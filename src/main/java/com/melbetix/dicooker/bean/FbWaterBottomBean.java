package com.melbetix.dicooker.bean;

/**
 * The 饭宝 water bottle setting.
 * code "200" is success; message is the server's text for the user.
 */
public class FbWaterBottomBean {

    private String code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * waterBottle is the bottle size, "1500" for the large one.
     */
    public static class DataBean {

        private String waterBottle;

        public String getWaterBottle() {
            return waterBottle;
        }

        public void setWaterBottle(String waterBottle) {
            this.waterBottle = waterBottle;
        }
    }
}
