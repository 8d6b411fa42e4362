/*
 * Stateless static helpers used across screens: plain and top toasts, the data2 JSON built from
 * the stored phone and token, a check for an installed package, and a check for a connected
 * network. Each one reads what it needs from the Context it is given.
 */
package com.melbetix.dicooker.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.HelpUtils;
import com.melbetix.dicooker.help.TopToast;

public class CommonUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** The top, full-width toast of TopToast. */
    public static void showTopToast(Context context, String msg) {
        TopToast.showTopToast(context, msg);
    }

    /**
     * The data2 auth JSON: the stored phone and token. Sent as is; DicookUrl encrypts it.
     */
    public static String getData2(Context context) {
        // A token that was never stored reads as null, and Gson by default leaves null fields out
        // of the JSON.
        UserInfoBean info = new UserInfoBean();
        info.setPhone(HelpUtils.getPhoneNumber(context));
        info.setToken(SharePreUtil.GetShareString(context, "token"));
        return new Gson().toJson(info);
    }

    /** Whether the app with this package name is installed. */
    public static boolean isInstall(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // With no active network this is null, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
