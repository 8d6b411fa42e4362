// Small replacement written for this project, not the original xUtils library: only the
// configuration the app calls. Images are loaded with Picasso elsewhere in the app.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class BitmapUtils {
    private final Context context;
    private Drawable defaultLoadFailedImage;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    /** The image to show when loading a bitmap fails. */
    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        defaultLoadFailedImage = context.getResources().getDrawable(resId);
        return this;
    }
}
