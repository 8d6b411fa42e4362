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

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

        public void setResult(String result) {
            this.result = result;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
