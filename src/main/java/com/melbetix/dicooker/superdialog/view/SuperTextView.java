/*
 * A TextView whose constructors all center its content. Its height, its text size and a separate
 * padding setter pass their pixel arguments through AutoUtils.scaleValue, the same scaling that
 * SuperEditText uses.
 */
package com.melbetix.dicooker.superdialog.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.melbetix.dicooker.superdialog.auto.AutoUtils;

/**
 * Description: 使该控件所占区域等比例缩放
 */
public class SuperTextView extends TextView {

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public SuperTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SuperTextView(Context context, AttributeSet attr, int defStyle, int defStyleRes) {
        super(context, attr, defStyle, defStyleRes);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setHeight(int pixels) {
        super.setHeight(AutoUtils.scaleValue(pixels));
    }

    @Override
    public void setTextSize(float size) {
        // The size is truncated to int before scaling and applied in raw pixels, which skips the
        // sp conversion.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.scaleValue((int) size));
    }

    /**
     * Each side is scaled on its own. Plain setPadding is not overridden, so calls to it keep
     * their unscaled values.
     */
    public void setAutoPadding(int left, int top, int right, int bottom) {
        super.setPadding(AutoUtils.scaleValue(left), AutoUtils.scaleValue(top), AutoUtils.scaleValue(right), AutoUtils
                .scaleValue(bottom));
    }

}
