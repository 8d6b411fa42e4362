package com.melbetix.dicooker.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopShowAsDropUtils {

    /**
     * Shows the popup below the anchor. From Android 7.0 a MATCH_PARENT popup shown as a drop
     * down covers the whole screen, so its height is cut to the space under the anchor first.
     */
    public static void setAsDropShow(View anchor, PopupWindow pw) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && pw.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visible.bottom;
            pw.setHeight(height);
        }
        pw.showAsDropDown(anchor);
    }
}
