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

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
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

        public String getTime() {
            return time;
        }
    }
}
