/*
 * Builds in code a confirm dialog whose message is the label of a check box. onCreate reads title,
 * content and both button labels to assemble a rounded card, then routes the button clicks to
 * onClick. Ticks on the check box go straight to the listener's onCheckBox, each time the box
 * changes. The negative button is recognised by comparing the clicked view with negativeTxt. Every
 * setter only changes a field that onCreate reads once, so all of them have to be called before
 * the first show.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog with a check box: title, the message as the check box's label, a negative and
 * a positive button. Positive reports true and leaves closing to the listener; negative reports
 * false and closes the dialog. Ticking the box is reported through onCheckBox.
 */
public class MakeSureDialog extends Dialog implements View.OnClickListener {
    private final String content;
    /**
     * May be null. Clicks and ticks are then ignored, except that the negative button still
     * dismisses.
     */
    private final OnCloseListener listener;
    /**
     * A null title hides the title row.
     */
    private String title;
    /**
     * Default labels. setNegativeButton and setPositiveButton replace only the text, not what the
     * buttons do.
     */
    private String negativeName = "取消";
    private String positiveName = "确定";
    /**
     * Kept so onClick can recognise the negative button. Any other click counts as positive.
     */
    private TextView negativeTxt;

    public MakeSureDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Hides Dialog's setTitle only for String arguments, and returns this for chaining.
     */
    public MakeSureDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MakeSureDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public MakeSureDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels. With density 1.5 this is (int) 24.0 = 24 px.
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
        // GONE removes the row and its top padding when no title was set.
        titleTxt.setVisibility(title == null ? View.GONE : View.VISIBLE);
        layout.addView(titleTxt);

        // The message is the check box's own label, so tapping the text also toggles the box.
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText(content);
        checkBox.setTextSize(15);
        checkBox.setTextColor(Color.parseColor("#FF666666"));
        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The box wraps its content, so this gravity centres it in the vertical card. The margins
        // give it the same 16 dp inset as the rest of the card.
        boxParams.gravity = Gravity.CENTER_HORIZONTAL;
        boxParams.setMargins(padding, padding, padding, padding);
        checkBox.setLayoutParams(boxParams);
        // Reports every change, ticking and unticking alike. The dialog keeps no checked state
        // itself, and onClick does not pass it on.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onCheckBox(isChecked);
                }
            }
        });
        layout.addView(checkBox);

        LinearLayout buttons = new LinearLayout(context);
        // The stored reference is what onClick compares against. It is assigned before any click
        // can arrive.
        negativeTxt = button(context, negativeName, "#FF999999", padding);
        buttons.addView(negativeTxt);
        buttons.addView(button(context, positiveName, "#FF40c8c4", padding));
        layout.addView(buttons);

        // 280 dp wide, height wrapped. A transparent window background lets the rounded corners
        // show.
        setContentView(layout, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView button(Context context, String text, String color, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor(color));
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, padding, 0, padding);
        // Zero width with weight 1 on each button gives them equal halves of the row.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        if (v == negativeTxt) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            // The listener is told false first, then the dialog closes whether or not a listener
            // exists.
            dismiss();
        } else if (listener != null) {
            // The positive click does not dismiss. The listener closes the dialog through the one
            // it receives.
            listener.onClick(this, true);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);

        /**
         * isCheck is the box's new state after the change.
         */
        void onCheckBox(boolean isCheck);
    }
}
