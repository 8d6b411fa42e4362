package com.melbetix.dicooker.bean;

/**
 * Request body of a 菜宝 setting: the menu number and the switch value.
 */
public class CBSetBean {

    private int menu;
    private String onOff;

    public void setMenu(int menu) {
        this.menu = menu;
    }

    public void setOnOff(String onOff) {
        this.onOff = onOff;
    }
}
