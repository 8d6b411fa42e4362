package com.melbetix.dicooker.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept in one preferences file (shared with com.tools.SharePreUtil).
 * A key never stored reads as null.
 */
public class SharePreUtil {
    public static final String FILE_NAME = "share_data";

    public static String GetShareString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    public static void SetShareString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }
}
