package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * 菜宝 manager messages, grouped by day (times); each group holds its messages.
 * code "200" is success; message is the server's text for the user.
 */
public class CBManagerMessageBean {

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
        private List<MessageBean> message;

        public String getTimes() {
            return times;
        }

        public List<MessageBean> getMessage() {
            return message;
        }

        public static class MessageBean {

            private String time;
            private String content;

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
