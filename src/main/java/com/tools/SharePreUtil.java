package com.tools;

import android.content.Context;

/**
 * Same preferences file as com.melbetix.dicooker.utils.SharePreUtil; a key never stored reads
 * as "" here.
 */
public class SharePreUtil {

    public static String GetShareString(Context context, String key) {
        String value = com.melbetix.dicooker.utils.SharePreUtil.GetShareString(context, key);
        return value == null ? "" : value;
    }

    public static void SetShareString(Context context, String key, String value) {
        com.melbetix.dicooker.utils.SharePreUtil.SetShareString(context, key, value);
    }
}
