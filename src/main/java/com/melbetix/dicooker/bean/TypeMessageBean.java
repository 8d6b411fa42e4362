/*
 * Holds messages of one kind, parsed by Gson: each entry is a day label (times) with that day's
 * messages. The JSON key "message" is used at two levels. At the top it is the server's text;
 * inside a day it is the list.
 */
package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * Messages of one kind, grouped by day (times).
 * code "200" is success; message is the server's text for the user.
 */
public class TypeMessageBean {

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

        private String times;
        /**
         * Gson binds keys per object, so this list and the outer message text never clash, even
         * though both getters are named getMessage.
         */
        private List<MessageBean> message;

        public String getTimes() {
            return times;
        }

        public List<MessageBean> getMessage() {
            return message;
        }

        public static class MessageBean {

            private String title;
            private String content;
            private String time;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
