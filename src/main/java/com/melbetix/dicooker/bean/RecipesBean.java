package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * Recipes shown under the devices on the home page.
 * code "200" is success; message is the server's text for the user.
 */
public class RecipesBean {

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
     * recipesId is text here (KitchenFootAdapter hands it on as a String).
     */
    public static class DataBean {

        private String recipesId;
        private String name;

        public String getRecipesId() {
            return recipesId;
        }

        public String getName() {
            return name;
        }
    }
}
