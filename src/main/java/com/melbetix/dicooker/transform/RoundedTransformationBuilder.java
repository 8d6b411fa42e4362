/*
 * Collects a corner radius, a border width and colour, and an oval flag, turning dp into pixels
 * with the system display density. build() returns a Picasso Transformation that captures these
 * values at that moment. transform paints the source through a BitmapShader into a new ARGB bitmap
 * shaped as a rounded rectangle or an oval, strokes the border on the same shape when it has a
 * width, and recycles the source. key() encodes all four settings so that differently configured
 * results are cached apart.
 */
package com.melbetix.dicooker.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Builds a Picasso transformation that rounds the corners of the image (or makes it an oval)
 * and draws a border along the edge.
 */
public class RoundedTransformationBuilder {
    /**
     * The system density converts dp: at density 2.0, cornerRadiusDp(4) stores 8 pixels.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private float cornerRadius;
    private float borderWidth;
    private int borderColor = Color.BLACK;
    private boolean oval;

    public RoundedTransformationBuilder borderColor(int color) {
        borderColor = color;
        return this;
    }

    public RoundedTransformationBuilder borderWidthDp(float width) {
        borderWidth = width * density;
        return this;
    }

    public RoundedTransformationBuilder cornerRadiusDp(float radius) {
        cornerRadius = radius * density;
        return this;
    }

    public RoundedTransformationBuilder oval(boolean oval) {
        this.oval = oval;
        return this;
    }

    public Transformation build() {
        // Copied into finals, so changing the builder after build() does not affect a
        // transformation that already exists.
        final float radius = cornerRadius;
        final float width = borderWidth;
        final int color = borderColor;
        final boolean isOval = oval;
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
                draw(canvas, rect, paint);
                // A border width of 0, the default, skips the stroke entirely.
                if (width > 0) {
                    Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
                    border.setStyle(Paint.Style.STROKE);
                    border.setStrokeWidth(width);
                    border.setColor(color);
                    // A stroke is centred on its path, so insetting by half the width keeps the
                    // border inside the bitmap: an 8-pixel border moves each edge in by 4.
                    rect.inset(width / 2, width / 2);
                    draw(canvas, rect, border);
                }
                // Picasso requires the source to be recycled when transform returns a different
                // bitmap.
                source.recycle();
                return output;
            }

            private void draw(Canvas canvas, RectF rect, Paint paint) {
                if (isOval) {
                    canvas.drawOval(rect, paint);
                } else {
                    canvas.drawRoundRect(rect, radius, radius, paint);
                }
            }

            @Override
            public String key() {
                // Picasso uses this key to cache results, so every setting that changes the output
                // appears in it.
                return "rounded_r:" + radius + "_b:" + width + "_c:" + color + "_o:" + isOval;
            }
        };
    }
}
