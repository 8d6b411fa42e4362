package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * One recipe in detail.
 * code "200" is success; message is the server's text for the user.
 */
public class MenuDetailBean {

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
     * recipesId is text here (HelpUtils and NetUtils take it as a String); isPraise and
     * isCollect are 1 or 0. adviceTime starts with the minutes, such as "20分钟".
     */
    public static class DataBean {

        private String recipesId;
        private String name;
        private String imgUrl;
        private String advicePortrim;
        private String adviceTime;
        private String device;
        private String introduction;
        private String temperature;
        private String tag;
        private int isPraise;
        private int isCollect;
        private List<FoodListBean> foodList;

        public String getRecipesId() {
            return recipesId;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAdvicePortrim() {
            return advicePortrim;
        }

        public String getAdviceTime() {
            return adviceTime;
        }

        public String getDevice() {
            return device;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getTag() {
            return tag;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public List<FoodListBean> getFoodList() {
            return foodList;
        }

        public static class FoodListBean {

            private String food;

            public String getFood() {
                return food;
            }
        }
    }
}
