package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * The user's feedback threads.
 * code "200" is success; message is the server's text for the user.
 */
public class FeedBackBean {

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
     * id opens the thread (FeedbackActivityThr reads it as the String extra "id").
     */
    public static class DataBean {

        private String id;
        private String content;
        private String time;

        public String getId() {
            return id;
        }


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

    }
}
