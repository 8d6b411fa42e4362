/*
 * Builds a confirm dialog wholly in code, with no layout resource. onCreate assembles a rounded
 * white card holding a title row, the message and a row of two equal-width buttons, and sends both
 * buttons' clicks to onClick. That method tells the cancel button apart by comparing the clicked
 * view with the saved cancelTxt reference. The title is read only when onCreate builds the views,
 * so setTitle has to be called before the dialog is first shown.
 */
package com.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog: title, message, "取消" and "确定". 确定 reports true and leaves closing to the
 * listener; 取消 reports false and closes the dialog.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    /**
     * Message text, fixed when the dialog is constructed and shown in the middle row.
     */
    private final String content;
    /**
     * May be null. Cancel then only dismisses, and confirm does nothing, so the dialog stays open.
     */
    private final OnCloseListener listener;
    /**
     * Null until setTitle is called. A null title hides the title row.
     */
    private String title;
    /**
     * Kept so onClick can recognise cancel by reference. The confirm button keeps no field, so
     * every other click counts as confirm.
     */
    private TextView cancelTxt;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * This overload takes a String, so calls with a String argument land here rather than in
     * Dialog's setTitle(CharSequence). Returns this so calls can be chained before show().
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 16 dp to pixels. With density 2.0 the padding is (int) 32.0 = 32 px.
        int padding = (int) (16 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        TextView titleTxt = new TextView(context);
        titleTxt.setText(title);
        titleTxt.setTextSize(17);
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        titleTxt.setTextColor(Color.parseColor("#FF333333"));
        titleTxt.setGravity(Gravity.CENTER);
        titleTxt.setPadding(padding, padding, padding, 0);
        // GONE, not INVISIBLE, so a missing title also gives up its height and top padding.
        titleTxt.setVisibility(title == null ? View.GONE : View.VISIBLE);
        layout.addView(titleTxt);

        TextView contentTxt = new TextView(context);
        contentTxt.setText(content);
        contentTxt.setTextSize(15);
        contentTxt.setTextColor(Color.parseColor("#FF666666"));
        contentTxt.setGravity(Gravity.CENTER);
        contentTxt.setPadding(padding, padding, padding, padding);
        layout.addView(contentTxt);

        // LinearLayout defaults to horizontal orientation, which puts the two buttons side by
        // side.
        LinearLayout buttons = new LinearLayout(context);
        cancelTxt = button(context, "取消", "#FF999999", padding);
        buttons.addView(cancelTxt);
        buttons.addView(button(context, "确定", "#FF40c8c4", padding));
        layout.addView(buttons);

        // Fixes the card at 280 dp wide. With density 3.0 that is 840 px, and the height wraps the
        // content.
        setContentView(layout, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        // The window's own background is made transparent so the rounded corners of the card show
        // through.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView button(Context context, String text, String color, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor(color));
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, padding, 0, padding);
        // Zero width with weight 1 on both buttons splits the row into two equal halves.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        if (v == cancelTxt) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            // The listener hears false before the dialog closes, so it can still use the dialog it
            // is passed.
            dismiss();
        } else if (listener != null) {
            listener.onClick(this, true);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
