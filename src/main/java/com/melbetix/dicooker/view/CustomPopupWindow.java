package com.melbetix.dicooker.view;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow that can open upwards, sitting directly above its anchor.
 */
public class CustomPopupWindow extends PopupWindow {

    public CustomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * Shows the popup with its bottom edge on the anchor's top edge, shifted by xoff/yoff.
     */
    public void showAsPullUp(View anchor, int xoff, int yoff) {
        int height = getHeight();
        if (height <= 0) {
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height = getContentView().getMeasuredHeight();
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + xoff, location[1] - height + yoff);
    }
}
