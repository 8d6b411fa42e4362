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

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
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
    }
}
