/*
 * An EditText that draws a one-pixel black rectangle around its own bounds and then lets the
 * normal text drawing paint over it. Heights and text sizes given through the overridden pixel
 * setters are run through AutoUtils.scaleValue first. Every constructor ends in init, which takes
 * focus and anchors the text at the top-left corner.
 */
package com.melbetix.dicooker.superdialog.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import com.melbetix.dicooker.superdialog.auto.AutoUtils;

/**
 * Description: 带黑色边框的输入框,高度和字号按比例缩放
 */

public class SuperEditText extends EditText {
    private Paint mPaint;

    public SuperEditText(Context context) {
        this(context, null);
    }

    public SuperEditText(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public SuperEditText(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init();

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SuperEditText(Context context, AttributeSet attr, int defStyle, int defStyleRes) {
        super(context, attr, defStyle, defStyleRes);
        init();
    }

    private void init() {
        requestFocus();
        setFocusable(true);
        setFocusableInTouchMode(true);
        setGravity(Gravity.LEFT | Gravity.TOP);
        // The paint is created once here and reused on every onDraw pass.
        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The edges sit at 0 and at width-1 or height-1, so on a 200 by 80 view the right edge is
        // x=199, the last visible column. The border is drawn before super.onDraw so that the text
        // lands on top of it.
        canvas.drawLine(0, 0, getWidth() - 1, 0, mPaint);
        canvas.drawLine(0, 0, 0, getHeight() - 1, mPaint);
        canvas.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight() - 1, mPaint);
        canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1, mPaint);
        super.onDraw(canvas);
    }

    @Override
    public void setHeight(int pixels) {
        super.setHeight(AutoUtils.scaleValue(pixels));
    }

    @Override
    public void setTextSize(float size) {
        // The float is cut to int before scaling, so 14.7 becomes 14. The scaled value is then
        // applied as raw pixels, not as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.scaleValue((int) size));
    }
}
