/*
 * Builds a cancelable loading dialog showing "加载中..." and returns it without showing it.
 */
package com.melbetix.dicooker.help;

import android.content.Context;

import com.android.tu.loadingdialog.LoadingDailog;

public class LoadingUtils {
    private static LoadingDailog.Builder loadDialog;
    private static LoadingDailog loading;
    
    public static LoadingDailog makeDialog(Context context) {
        // Each call replaces both static fields, which keep only the latest builder and dialog.
        loadDialog = new LoadingDailog.Builder(context).setMessage("加载中...").setCancelable(true);
        loading = loadDialog.create();
        return loading;
    }
}
