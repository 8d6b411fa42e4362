package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * The message centre: four entries, read by index 0 to 3 (发布管家, CB管家, 资讯中心, dcxx).
 * code "200" is success; message is the server's text for the user.
 */
public class MessageCenterBean {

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
     * record is the number of unread messages.
     */
    public static class DataBean {

        private NewMessageBean newMessage;
        private int record;
        private String time;

        public NewMessageBean getNewMessage() {
            return newMessage;
        }

        public int getRecord() {
            return record;
        }

        public String getTime() {
            return time;
        }

        /**
         * The newest message; content is "" when there is none.
         */
        public static class NewMessageBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
