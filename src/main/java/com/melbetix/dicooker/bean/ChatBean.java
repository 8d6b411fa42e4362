package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * Messages of one feedback thread.
 * code "200" is success; message is the server's text for the user.
 */
public class ChatBean {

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
     * admin is "false" for a message the user wrote; anything else is the service's answer.
     */
    public static class DataBean {

        private String content;
        private String admin;
        private String time;

        public String getContent() {
            return content;
        }

        public String getAdmin() {
            return admin;
        }

        public String getTime() {
            return time;
        }
    }
}
