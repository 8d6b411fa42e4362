// Small replacement written for this project, not the original ImmersionBar library: lets the
// activity's content run under a status bar of the chosen colour, darkened by statusBarAlpha.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private float statusBarAlpha;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** 0 keeps the bar colour, 1 makes it black. */
    public ImmersionBar statusBarAlpha(float alpha) {
        statusBarAlpha = alpha;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        float a = statusBarAlpha;
        int color = Color.argb(
                Math.round(Color.alpha(statusBarColor) * (1 - a) + 255 * a),
                Math.round(Color.red(statusBarColor) * (1 - a)),
                Math.round(Color.green(statusBarColor) * (1 - a)),
                Math.round(Color.blue(statusBarColor) * (1 - a)));
        window.setStatusBarColor(color);
    }
}
