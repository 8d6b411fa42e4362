package com.melbetix.dicooker.bean;

/**
 * Request body of a 菜宝 setting: the menu number and the switch value.
 */
public class CBSetBean {

    private int menu;
    private String onOff;

    public int getMenu() {
        return menu;
    }

    public void setMenu(int menu) {
        this.menu = menu;
    }

    public String getOnOff() {
        return onOff;
    }

    public void setOnOff(String onOff) {
        this.onOff = onOff;
    }
}
