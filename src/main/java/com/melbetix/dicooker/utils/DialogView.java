package com.melbetix.dicooker.utils;

import android.app.Dialog;
import android.content.Context;

import com.android.tu.loadingdialog.LoadingDailog;

/**
 * The loading dialog: a spinner over a message. createLoadingDialog shows it at once.
 */
public class DialogView {

    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog dialog = new LoadingDailog.Builder(context).setMessage(msg).setCancelable(true).create();
        dialog.show();
        return dialog;
    }

    /** Closes the dialog if there is one and it is showing. */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
