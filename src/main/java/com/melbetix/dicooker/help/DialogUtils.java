/*
 * Keeps one loading dialog in a static field. MakeLoadDialog creates it, and DimssLoadDialog
 * closes it half a second later.
 */
package com.melbetix.dicooker.help;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import com.melbetix.dicooker.utils.DialogView;

public class DialogUtils {
    private static Dialog dialog;

    public static void MakeLoadDialog(Context ct){
        dialog = DialogView.createLoadingDialog(ct, "加载中...");

    }
    public static void DimssLoadDialog(){
        Handler h=new Handler();
        // Captures the current dialog now, so a new dialog made within the 500 ms delay is not the
        // one that gets closed.
        final Dialog shown=dialog;
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogView.closeDialog(shown);

            }
        },500);

    }
    public static void DissDialog(Dialog dialog){
        if(dialog!=null) {
            dialog.dismiss();
        }

    }
}
