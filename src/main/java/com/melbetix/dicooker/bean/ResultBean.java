package com.melbetix.dicooker.bean;

/**
 * Reply of adding or removing a collected menu: result is the text shown to the user.
 */
public class ResultBean {

    private String result;

    public String getResult() {
        return result;
    }
}
