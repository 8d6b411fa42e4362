/*
 * Looks up FailureActivity's four clickable views and its header by id, assigns them to the
 * activity's fields, and sends clicks on the four clickable views to onViewClicked. The View
 * references are kept so unbind can remove each listener and null every field. A second unbind
 * raises IllegalStateException.
 */
package com.melbetix.dicooker.ui.connect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class FailureActivity_ViewBinding implements Unbinder {
    private FailureActivity target;

    private View viewBackImg;
    private View viewLeftText;
    private View viewRightText;
    private View viewLookHelp;

    @UiThread
    public FailureActivity_ViewBinding(FailureActivity target) {
        // The one-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FailureActivity_ViewBinding(final FailureActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        viewBackImg = view;
        // Debounced, so a fast second tap does not start two screens before finish takes effect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The header is bound as a field only and gets no click handler.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.left_text, "field 'leftText' and method 'onViewClicked'");
        target.leftText = Utils.castView(view, R.id.left_text, "field 'leftText'", RelativeLayout.class);
        viewLeftText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", RelativeLayout.class);
        viewRightText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.look_help, "field 'lookHelp' and method 'onViewClicked'");
        target.lookHelp = Utils.castView(view, R.id.look_help, "field 'lookHelp'", TextView.class);
        viewLookHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FailureActivity target = this.target;
        // Clearing target first makes any later unbind call fail right away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.head = null;
        target.leftText = null;
        target.rightText = null;
        target.lookHelp = null;

        // Each listener is removed before its reference is dropped, so the views stop pointing
        // back at the activity.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewLeftText.setOnClickListener(null);
        viewLeftText = null;
        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewLookHelp.setOnClickListener(null);
        viewLookHelp = null;
    }
}
