/*
 * Starts app screens through intents that carry a device code and a jump type as extras. It also
 * opens the system page holding this app's details, and returns a chosen sex value to the calling
 * activity as a result. Most launchers set FLAG_ACTIVITY_NEW_TASK so they can be called with a
 * non-activity Context.
 */
package com.melbetix.dicooker.help;

import activity.MessageCenterActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.melbetix.dicooker.RegistActivityTwo;
import com.melbetix.dicooker.left.LeftDeviceManagerActivity;
import com.melbetix.dicooker.ui.WebActivity;
import com.melbetix.dicooker.ui.fb.MainActivity;

public class JudgeUtils {
    /*
     *设置相关界面的跳转界面跳转类
     *
     */

    /**
     * 设备信息详情--settings界面跳转类
     *
     * @param context
     */
    public static void judgeToSet(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API level 9 and up the app-details settings action is used, with this app's package
        // as a "package:" URI.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent
                    .putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);

    }

    /**
     * 设备详情--设置性别-- 返回到个人信息界面
     *
     * @param activity
     * @param sex
     */
    public static void judgeSexResult(Activity activity, String sex) {
        Intent intent = new Intent();
        intent.putExtra("backsex", sex);
        // Result code 5 with extra "backsex" is what the receiving screen must check. The caller
        // still has to finish the activity for the result to be delivered.
        activity.setResult(5, intent);
    }

    /**
     * 注册第一界面--手机号正确时-跳转到第二界面
     *
     * @param context
     * @param phone
     */
    public static void judgeToRegistTwo(Context context, String phone) {
        Intent intent = new Intent(context, RegistActivityTwo.class);
        intent.putExtra("Registphone", phone);
        context.startActivity(intent);
    }

    /**
     * 往主界面跳转
     *
     * @param context
     * @param devicecode
     * @param jumptype
     */
    public static void judgeToMain(Context context, String devicecode, String jumptype) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("deviceCode", devicecode);
        intent.putExtra("jumpType", jumptype);
        // setFlags replaces any earlier flags, leaving only NEW_TASK; the same holds in the two
        // launchers below, which use the same "deviceCode" and "jumpType" keys.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 往消息界面跳转
     *
     * @param context
     * @param devicecode
     * @param jumptype
     */
    public static void judgeToMessage(Context context, String devicecode, String jumptype) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra("deviceCode", devicecode);
        intent.putExtra("jumpType", jumptype);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 往设备管理界面跳转
     *
     * @param context
     * @param devicecode
     * @param jumptype
     */
    public static void judgeToDeviceManage(Context context, String devicecode, String jumptype) {
        Intent intent = new Intent(context, LeftDeviceManagerActivity.class);
        intent.putExtra("deviceCode", devicecode);
        intent.putExtra("jumpType", jumptype);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 往webview界面跳转
     *
     * @param context
     * @param webType
     */
    public static void judgeToWeb(Context context, String webType) {
        Intent intent = new Intent(context, WebActivity.class);
        // The argument is stored under the key "url", so WebActivity reads it from there whatever
        // the caller calls it.
        intent.putExtra("url", webType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
