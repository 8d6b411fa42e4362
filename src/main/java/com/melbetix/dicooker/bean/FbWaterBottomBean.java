package com.melbetix.dicooker.bean;

/**
 * The 饭宝 water bottle setting.
 * code "200" is success; message is the server's text for the user.
 */
public class FbWaterBottomBean {

    private String code;
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * waterBottle is the bottle size, "1500" for the large one.
     */
    public static class DataBean {

        private String waterBottle;

        public String getWaterBottle() {
            return waterBottle;
        }
    }
}
