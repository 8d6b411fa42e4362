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

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdmin() {
            return admin;
        }


        public String getTime() {
            return time;
        }

    }
}
