package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * One page of the user's collected recipes.
 * code "200" is success; message is the server's text for the user.
 */
public class CollectRecipesBean {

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
     * recipesId is a number; it goes on as the int extra "recipesId".
     */
    public static class DataBean {

        private int recipesId;
        private String name;
        private String imgUrl;

        public int getRecipesId() {
            return recipesId;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
