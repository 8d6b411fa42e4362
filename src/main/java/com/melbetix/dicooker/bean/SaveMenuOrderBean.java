/*
 * Pairs a menu id with a menu location, both kept as strings with no checks.
 */
package com.melbetix.dicooker.bean;

public class SaveMenuOrderBean {
    private String menuId;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuLocation() {
        return menuLocation;
    }

    public void setMenuLocation(String menuLocation) {
        this.menuLocation = menuLocation;
    }

    /**
     * Declared after its accessors, which Java allows because fields are visible throughout the
     * class.
     */
    private String menuLocation;
}
