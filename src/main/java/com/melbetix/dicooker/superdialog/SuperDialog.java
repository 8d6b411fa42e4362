/*
 * A DialogFragment that builds its whole view in code from the settings held by its Builder. The
 * view is a white rounded vertical panel with an optional title, an optional message and an
 * optional row of buttons. Builder collects texts, colours, sizes and listeners; build() attaches
 * itself to a new dialog and shows it, and onCreateView then reads those fields. onStart sizes the
 * window once it exists, and the text and line helpers make the styled text views and the grey
 * dividers.
 */
package com.melbetix.dicooker.superdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.melbetix.dicooker.superdialog.auto.AutoUtils;
import com.melbetix.dicooker.superdialog.res.values.DimenRes;
import com.melbetix.dicooker.superdialog.view.SuperTextView;

/**
 * Rounded white dialog with an optional title, a message and up to two buttons (negative on the
 * left, positive on the right). Sizes are design pixels scaled by AutoUtils. Any button closes
 * the dialog and then calls its listener, if there is one. Built and shown by Builder.build().
 */
public class SuperDialog extends DialogFragment {

    public interface OnClickPositiveListener {
        void onClick(View v);
    }

    public interface OnClickNegativeListener {
        void onClick(View v);
    }

    /**
     * Set only by Builder.build(). A dialog instance created any other way has it null, which
     * onCreateView checks.
     */
    private Builder builder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the platform title area, so only the custom title view shows.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (builder == null) {
            // Recreated by the system without its Builder: nothing to show.
            dismissAllowingStateLoss();
            return null;
        }
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The radius is in design pixels: the default 20 becomes 13 on a screen whose short side
        // is 720 (20 × 720 / 1080 = 13.3, rounded).
        bg.setCornerRadius(AutoUtils.scaleValue(builder.radius));
        root.setBackground(bg);
        if (builder.title != null) {
            SuperTextView title = text(builder.title, builder.titleColor, builder.titleSize);
            title.setHeight(builder.titleHeight);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (builder.message != null) {
            SuperTextView message = text(builder.message, builder.messageColor, builder.messageSize);
            int[] p = builder.messagePadding;
            // Padding order is left, top, right, bottom, so the default {40, 40, 40, 60} leaves
            // more space below the message than above it.
            message.setAutoPadding(p[0], p[1], p[2], p[3]);
            root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The divider and the button row are added only when at least one button has text. A
        // dialog without either has just the title and the message.
        if (builder.negativeText != null || builder.positiveText != null) {
            // A 1-pixel-high horizontal divider separating the text from the buttons.
            root.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(getActivity());
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (builder.negativeText != null) {
                SuperTextView negative = text(builder.negativeText, builder.negativeColor, builder.negativeSize);
                negative.setHeight(builder.negativeHeight);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first and then the listener gets the clicked
                        // view. A null listener just closes the dialog.
                        dismiss();
                        if (builder.negativeListener != null) {
                            builder.negativeListener.onClick(v);
                        }
                    }
                });
                // Width 0 with weight 1 gives each button an equal share of the row, so a single
                // button fills the whole width.
                buttons.addView(negative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            // A vertical 1-pixel divider appears only when both buttons are present, between the
            // negative and the positive.
            if (builder.negativeText != null && builder.positiveText != null) {
                buttons.addView(line(), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (builder.positiveText != null) {
                SuperTextView positive = text(builder.positiveText, builder.positiveColor, builder.positiveSize);
                positive.setHeight(builder.positiveHeight);
                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same order as the negative button: dismiss, then call the listener if
                        // one was set.
                        dismiss();
                        if (builder.positiveListener != null) {
                            builder.positiveListener.onClick(v);
                        }
                    }
                });
                buttons.addView(positive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Transparent so the rounded corners show; 80% of the screen's short side wide.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // For example, a 1080 × 1920 screen gives a dialog 864 pixels wide in either
            // orientation, because the shorter side is used.
            window.setLayout((int) (Math.min(dm.widthPixels, dm.heightPixels) * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private SuperTextView text(String text, int color, int size) {
        SuperTextView tv = new SuperTextView(getActivity());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(size);
        return tv;
    }

    private View line() {
        View line = new View(getActivity());
        line.setBackgroundColor(Color.parseColor("#FFE5E5E5"));
        return line;
    }

    /**
     * Defaults apply until a setter replaces them. positiveColor and negativeColor start at 0, a
     * fully transparent colour, but every button setter takes a colour.
     */
    public static class Builder {
        private final FragmentActivity activity;
        private int radius = 20;
        private String title;
        private int titleColor = Color.parseColor("#FF333333");
        private int titleSize = 50;
        private int titleHeight = 160;
        private String message;
        private int messageColor = Color.parseColor("#FF999999");
        private int messageSize = 45;
        /**
         * Refers to the shared static DimenRes array itself rather than a copy.
         */
        private int[] messagePadding = DimenRes.customPadding;
        private String positiveText;
        private int positiveColor;
        private int positiveSize = 50;
        private int positiveHeight = 150;
        private OnClickPositiveListener positiveListener;
        private String negativeText;
        private int negativeColor;
        private int negativeSize = 50;
        private int negativeHeight = 150;
        private OnClickNegativeListener negativeListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Unlike the one-argument overload, this sets the title's colour, size and height
         * together.
         */
        public Builder setTitle(String title, int color, int textSize, int height) {
            this.title = title;
            titleColor = color;
            titleSize = textSize;
            titleHeight = height;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(String message, int color) {
            this.message = message;
            messageColor = color;
            return this;
        }

        /**
         * Each longer overload calls the next shorter one and then sets its extra field, so all
         * the message fields end up consistent.
         */
        public Builder setMessage(String message, int color, int textSize) {
            setMessage(message, color);
            messageSize = textSize;
            return this;
        }

        public Builder setMessage(String message, int color, int textSize, int[] padding) {
            setMessage(message, color, textSize);
            messagePadding = padding;
            return this;
        }

        public Builder setPositiveButton(String text, int color, OnClickPositiveListener listener) {
            positiveText = text;
            positiveColor = color;
            positiveListener = listener;
            return this;
        }

        /**
         * Sets the text, colour and listener through the short overload, then the size and height.
         */
        public Builder setPositiveButton(String text, int color, int textSize, int height,
                                         OnClickPositiveListener listener) {
            setPositiveButton(text, color, listener);
            positiveSize = textSize;
            positiveHeight = height;
            return this;
        }

        public Builder setNegativeButton(String text, int color, OnClickNegativeListener listener) {
            negativeText = text;
            negativeColor = color;
            negativeListener = listener;
            return this;
        }

        /**
         * Mirrors the positive overload for the left-hand button.
         */
        public Builder setNegativeButton(String text, int color, int textSize, int height,
                                         OnClickNegativeListener listener) {
            setNegativeButton(text, color, listener);
            negativeSize = textSize;
            negativeHeight = height;
            return this;
        }

        /**
         * Creates the dialog and shows it through the activity's support FragmentManager.
         */
        public SuperDialog build() {
            SuperDialog dialog = new SuperDialog();
            // Must be assigned before show, because onCreateView reads it once the fragment
            // transaction runs.
            dialog.builder = this;
            // Shown under the tag "SuperDialog". Calling build twice shows two dialogs that share
            // this Builder.
            dialog.show(activity.getSupportFragmentManager(), "SuperDialog");
            return dialog;
        }
    }
}
