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

        public void setRecipesId(String recipesId) {
            this.recipesId = recipesId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getAdvicePortrim() {
            return advicePortrim;
        }

        public void setAdvicePortrim(String advicePortrim) {
            this.advicePortrim = advicePortrim;
        }

        public String getAdviceTime() {
            return adviceTime;
        }

        public void setAdviceTime(String adviceTime) {
            this.adviceTime = adviceTime;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public List<FoodListBean> getFoodList() {
            return foodList;
        }

        public void setFoodList(List<FoodListBean> foodList) {
            this.foodList = foodList;
        }

        public static class FoodListBean {

            private String food;

            public String getFood() {
                return food;
            }

            public void setFood(String food) {
                this.food = food;
            }
        }
    }
}
