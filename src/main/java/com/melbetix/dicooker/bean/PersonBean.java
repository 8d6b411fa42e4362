package com.melbetix.dicooker.bean;

/**
 * The personal page.
 * code "200" is success; message is the server's text for the user.
 */
public class PersonBean {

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
     * isenable "1" means unread messages; notSureShare 1 means a share waits for an answer;
     * manageAddress is the avatar path.
     */
    public static class DataBean {

        private String name;
        private String isenable;
        private int caibaoNum;
        private int fanbaoNum;
        private int notSureShare;
        private String manageAddress;

        public String getName() {
            return name;
        }

        public String getIsenable() {
            return isenable;
        }

        public int getCaibaoNum() {
            return caibaoNum;
        }

        public int getFanbaoNum() {
            return fanbaoNum;
        }

        public int getNotSureShare() {
            return notSureShare;
        }

        public String getManageAddress() {
            return manageAddress;
        }
    }
}
