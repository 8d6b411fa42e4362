/*
 * Binds the back_img, left_text and right_text views of WiFiColorActivity into its fields, and
 * gives each one a debounced listener that passes the clicked view to onViewClicked(View).
 * unbind() later nulls the fields and removes the listeners.
 */
package com.melbetix.dicooker.ui.connect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class WiFiColorActivity_ViewBinding implements Unbinder {
  private WiFiColorActivity target;

  private View backImgView;

  private View leftTextView;

  private View rightTextView;

  @UiThread
  public WiFiColorActivity_ViewBinding(WiFiColorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WiFiColorActivity_ViewBinding(final WiFiColorActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast to its field type, and then kept in its own
    // field so that unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left_text is a RelativeLayout, so the cast checks against RelativeLayout rather than a text
    // view type.
    view = Utils.findRequiredView(source, R.id.left_text, "field 'leftText' and method 'onViewClicked'");
    target.leftText = Utils.castView(view, R.id.left_text, "field 'leftText'", RelativeLayout.class);
    leftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", RelativeLayout.class);
    rightTextView = view;
    // All three listeners call the same onViewClicked(View), which branches on the clicked view's
    // id.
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
    // target is copied to a local before it is nulled, because the nulled field marks the bindings
    // as cleared and makes a second unbind() throw.
    WiFiColorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.leftText = null;
    target.rightText = null;

    // The listeners are cleared separately from the fields, because the views themselves still
    // exist in the layout.
    backImgView.setOnClickListener(null);
    backImgView = null;
    leftTextView.setOnClickListener(null);
    leftTextView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
