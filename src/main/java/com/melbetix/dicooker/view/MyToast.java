package com.melbetix.dicooker.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with its own bar-shaped view, so that with Gravity.FILL_HORIZONTAL it spans the screen
 * width. Callers place it with setGravity before show.
 */
public class MyToast {
    private Toast toast;

    private MyToast(Context context, CharSequence text, int duration) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.parseColor("#E640C8C4"));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        toast = new Toast(context);
        toast.setView(tv);
        toast.setDuration(duration);
    }

    public static MyToast makeText(Context context, CharSequence text, int duration) {
        return new MyToast(context, text, duration);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void show() {
        toast.show();
    }

    /**
     * Hides the toast if it is showing.
     */
    public void cancle() {
        toast.cancel();
    }
}
