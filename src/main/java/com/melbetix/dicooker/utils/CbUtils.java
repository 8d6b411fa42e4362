package com.melbetix.dicooker.utils;

import android.app.Activity;

public class CbUtils {

    /** Status bar of the search screen: white with dark icons. */
    public static void setTooBar(Activity activity) {
        SetImmearBar.setWhiteColorStatue(activity);
    }
}
