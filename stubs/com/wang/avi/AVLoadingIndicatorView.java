// Small replacement written for this project, not the original AVLoadingIndicatorView library:
// one animation only (two squares chasing each other round a square path), running while the
// view is shown.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#40C8C4"));
    }

    /** Only the cube transition ("CubeTransitionIndicator", the one callers name) is drawn. */
    public void setIndicator(String indicatorName) {
        invalidate();
    }

    /**
     * The view shows at once and hide hides it at once; the library's show waits a short delay
     * first, and its hide keeps a shown view up for a minimum time.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            start();
        } else {
            stop();
        }
    }

    private void start() {
        if (animator != null || getVisibility() != VISIBLE || !isAttachedToWindow()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 4f);
        animator.setDuration(1600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cube = size / 5f;
        float travel = size - cube;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        for (int i = 0; i < 2; i++) {
            float p = (phase + i * 2f) % 4f;
            int side = (int) p;
            float f = p - side;
            float x;
            float y;
            if (side == 0) {
                x = f * travel;
                y = 0;
            } else if (side == 1) {
                x = travel;
                y = f * travel;
            } else if (side == 2) {
                x = (1 - f) * travel;
                y = travel;
            } else {
                x = 0;
                y = (1 - f) * travel;
            }
            canvas.drawRect(left + x, top + y, left + x + cube, top + y + cube, paint);
        }
    }
}
