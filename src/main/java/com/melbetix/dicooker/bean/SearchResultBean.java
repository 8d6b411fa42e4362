/*
 * Holds a search response: a code string plus a list of nested DataBean entries, each describing
 * one recipe by image URL, name, id, introduction, and browse and collect counts.
 */
package com.melbetix.dicooker.bean;

import java.util.List;

public class SearchResultBean {

    private String code;
    /**
     * Stays null until setData runs, so callers must check before iterating; an empty list and a
     * missing list are different states here.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every later
     * getData call.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so entries can be created without an outer SearchResultBean; counts such as
     * browseNum are strings and must be parsed before any arithmetic.
     */
    public static class DataBean {

        private String imgUrl;
        private String browseNum;
        private String recipesName;
        private String recipesId;
        private String introduction;
        private String collectNum;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(String browseNum) {
            this.browseNum = browseNum;
        }

        public String getRecipesName() {
            return recipesName;
        }

        public void setRecipesName(String recipesName) {
            this.recipesName = recipesName;
        }

        public String getRecipesId() {
            return recipesId;
        }

        public void setRecipesId(String recipesId) {
            this.recipesId = recipesId;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }
    }
}
