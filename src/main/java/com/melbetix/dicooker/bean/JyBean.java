/*
 * Wraps a single boolean flag that stays false until setIsJy(true) is called.
 */
package com.melbetix.dicooker.bean;

public class JyBean {

    private boolean isJy;

    public boolean isIsJy() {
        return isJy;
    }

    public void setIsJy(boolean isJy) {
        this.isJy = isJy;
    }
}
