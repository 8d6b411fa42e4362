package com.melbetix.dicooker.superdialog.auto;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Dialog sizes are given in pixels of a 1080-pixel-wide portrait design and scaled to the screen.
 */
public class AutoUtils {
    private static final float DESIGN_WIDTH = 1080f;

    /**
     * Scales a design pixel value to this screen: 540 on a 720-pixel-wide screen gives 360.
     */
    public static int scaleValue(int px) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        return Math.round(px * screenWidth / DESIGN_WIDTH);
    }
}
