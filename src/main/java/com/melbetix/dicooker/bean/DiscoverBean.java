package com.melbetix.dicooker.bean;

import java.util.List;

/**
 * The discover page: recommended recipes (at least four are shown), hot recipes and the banner
 * recipes.
 * code "200" is success; message is the server's text for the user.
 */
public class DiscoverBean {

    private String code;
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecommendRecipesBean> recommendRecipes;
        private List<HotRecipesBean> hotRecipes;
        private List<TopRecipesBean> topRecipes;

        public List<RecommendRecipesBean> getRecommendRecipes() {
            return recommendRecipes;
        }

        public List<HotRecipesBean> getHotRecipes() {
            return hotRecipes;
        }

        public List<TopRecipesBean> getTopRecipes() {
            return topRecipes;
        }

        /**
         * recipesId is a number; it goes on as the int extra "recipesId".
         */
        public static class RecommendRecipesBean {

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

        /**
         * recipesId is a number; it goes on as the int extra "recipesId".
         */
        public static class HotRecipesBean {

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

        /**
         * A banner page: the recipe it opens and its picture.
         */
        public static class TopRecipesBean {

            private int recipesId;
            private String imgUrl;

            public int getRecipesId() {
                return recipesId;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
