package com.melbetix.dicooker.bean;

/**
 * The common reply: {code, message, data}.
 * code "200" is success; message is the server's text for the user.
 * data.loginInfo carries the outcome of most calls ("true", "1", "-1", ...).
 */
public class CodeMessageBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * All values are text; value holds digits that ForgetActivityTwo parses.
     */
    public static class DataBean {

        private String loginInfo;
        private String result;
        private String type;
        private String phone;
        private String token;
        private String value;

        public String getLoginInfo() {
            return loginInfo;
        }

        public String getResult() {
            return result;
        }

        public String getType() {
            return type;
        }

        public String getPhone() {
            return phone;
        }

        public String getToken() {
            return token;
        }

        public String getValue() {
            return value;
        }
    }
}
