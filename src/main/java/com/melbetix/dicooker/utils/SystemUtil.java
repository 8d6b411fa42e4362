/*
 * Returns the device's Android release string and model name straight from Build.
 */
package com.melbetix.dicooker.utils;

import android.os.Build;

public class SystemUtil {

    /** Android version, e.g. "9". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Phone model. */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
