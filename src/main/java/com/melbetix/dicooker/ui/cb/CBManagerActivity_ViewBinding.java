/*
 * Connects CBManagerActivity's fields to views found under a root view and sends clicks on
 * back_image and none_layout to onViewClicked; unbind reverses both steps. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one accepts any
 * root. Unbinding works only once: the first call nulls target, so a second call throws
 * IllegalStateException.
 */
package com.melbetix.dicooker.ui.cb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class CBManagerActivity_ViewBinding implements Unbinder {
    private CBManagerActivity target;

    /**
     * The bound back_image view is kept here so unbind can remove its click listener after
     * clearing target's fields.
     */
    private View backImageView;

    @UiThread
    public CBManagerActivity_ViewBinding(CBManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CBManagerActivity_ViewBinding(final CBManagerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
        target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
        backImageView = view;
        // The listener forwards the clicked view to onViewClicked, which switches on its id to
        // tell the two views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainList = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.none_layout, "field 'noneLayout' and method 'onViewClicked'");
        target.noneLayout = Utils.castView(view, R.id.none_layout, "field 'noneLayout'", RelativeLayout.class);
        noneLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CBManagerActivity target = this.target;
        // Clearing target first turns a second unbind into an exception instead of a silent
        // repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImage = null;
        target.mainList = null;
        target.noneLayout = null;

        backImageView.setOnClickListener(null);
        backImageView = null;
        noneLayoutView.setOnClickListener(null);
        noneLayoutView = null;
    }

    /**
     * Like backImageView, this holds the none_layout view so unbind can remove its listener.
     */
    private View noneLayoutView;
}
