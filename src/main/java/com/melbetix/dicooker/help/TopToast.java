/*
 * Shows a short MyToast at the top, stretched across the width and pushed down by the pixel size
 * of the height_6_80 dimension.
 */
package com.melbetix.dicooker.help;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.view.MyToast;

public class TopToast {
    public static void showTopToast(Context context, String mess){
        MyToast toast = MyToast.makeText(context, mess, Toast.LENGTH_SHORT);

        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, context.getResources().getDimensionPixelSize(R.dimen.height_6_80));

        toast.show();

    }
}
