package com.melbetix.dicooker.adapter.searchadapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.StyleSpan;

/**
 * @Class 名称:SearchStyleSpan
 * @Class 用途:以黑色粗体显示文字
 */

@SuppressLint("ParcelCreator")
public class SearchStyleSpan extends StyleSpan {

    /**
     * Creates a style span.
     *
     * @param style An integer constant describing the style for this span. Examples
     *              include bold, italic, and normal. Values are constants defined
     *              in {@link android.graphics.Typeface}.
     */

    public SearchStyleSpan(int style) {
        super(style);
    }

    /**
     * Text is always drawn fake-bold and black, whatever style was passed in. super then applies
     * that style on top.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setFakeBoldText(true);
        ds.setColor(Color.parseColor("#000000"));
        super.updateDrawState(ds);
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        // Measuring uses fake bold as well, so measured widths match the drawn text.
        ds.setFakeBoldText(true);
        super.updateMeasureState(ds);
    }
}
