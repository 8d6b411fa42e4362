package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * Hot or recent search words.
 * code "200" is success; message is the server's text for the user.
 */
public class SearchTextBean {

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

    public static class DataBean {

        private int recipesId;
        private String name;

        public int getRecipesId() {
            return recipesId;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
