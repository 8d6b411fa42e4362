package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * Phones a device is shared with.
 * code "200" is success; message is the server's text for the user.
 */
public class SharePeopleBean {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
