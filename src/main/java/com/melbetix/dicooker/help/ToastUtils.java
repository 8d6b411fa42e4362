/*
 * Keeps one shared Toast so a new message cancels the one on screen instead of queuing behind it.
 * On the thread named "main" it cancels and builds a fresh toast. From any other thread it posts
 * to the activity's UI thread and reuses the object through setText. Any exception is swallowed,
 * so a failed toast never reaches the caller.
 */
package com.melbetix.dicooker.help;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtils {
    private static Toast mToast;

    public static void showToast(final Activity act, final String msg) {
        try {
            if ("main".equals(Thread.currentThread().getName())) {
                if (mToast == null) {
                    mToast = Toast.makeText(act.getApplicationContext(), msg,
                            Toast.LENGTH_SHORT);
                    mToast.show();
                } else {
                    mToast.cancel();
                    mToast = Toast.makeText(act.getApplicationContext(), msg,
                            Toast.LENGTH_SHORT);
                    mToast.show();
                }

            } else {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mToast == null) {
                            mToast = Toast.makeText(act.getApplicationContext(), msg,
                                    Toast.LENGTH_SHORT);
                            mToast.show();
                        } else {
                            mToast.cancel();
                            mToast.setText(msg);
                            mToast.setDuration(Toast.LENGTH_SHORT);
                            mToast.show();
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }
}
