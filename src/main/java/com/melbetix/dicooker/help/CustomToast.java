/*
 * Shows messages through one shared Toast and hides it after a caller-chosen delay in
 * milliseconds, by posting a cancel task on a static Handler.
 */
package com.melbetix.dicooker.help;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class CustomToast {

    private static Toast mToast;

    private static Handler mHandler = new Handler();

    private static Runnable cancelToast = new Runnable() {

        public void run() {

            mToast.cancel();

        }

    };

    public static void showToast(Context mContext, String text, int duration) {

        // Removing the pending cancel first makes the new delay count from this call, so a quick
        // second message is not cut short by the first one's timer.
        mHandler.removeCallbacks(cancelToast);

        if (mToast != null)

            mToast.setText(text);

        else

            mToast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);

        mHandler.postDelayed(cancelToast, duration);

        mToast.show();

    }



    public static void showToast(Context mContext, int resId, int duration) {

        showToast(mContext, mContext.getResources().getString(resId), duration);

    }

}
