/*
 * Binds the five WASActivity views into its fields, and gives back_img and cancle_link debounced
 * listeners that forward the clicked view to onViewClicked(View). unbind() nulls those fields and
 * listeners.
 */
package com.melbetix.dicooker.ui.connect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class WASActivity_ViewBinding implements Unbinder {
  private WASActivity target;

  private View backImgView;

  private View cancleLinkView;

  @UiThread
  public WASActivity_ViewBinding(WASActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WASActivity_ViewBinding(final WASActivity target, View source) {
    this.target = target;

    View view;
    // back_img is both a field and a click target, so the view is found once, cast for the field
    // and kept in backImgView for unbind().
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so a typed lookup is enough and nothing else is kept.
    target.ringRotate = Utils.findRequiredViewAsType(source, R.id.ring_rotate, "field 'ringRotate'", ImageView.class);
    target.degressText = Utils.findRequiredViewAsType(source, R.id.degress_text, "field 'degressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancle_link, "field 'cancleLink' and method 'onViewClicked'");
    target.cancleLink = Utils.castView(view, R.id.cancle_link, "field 'cancleLink'", TextView.class);
    cancleLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target has been nulled as
    // the "already cleared" marker.
    WASActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.ringRotate = null;
    target.degressText = null;
    target.cancleLink = null;
    target.device = null;

    // The views stay attached to the activity, so their listeners are removed explicitly.
    backImgView.setOnClickListener(null);
    backImgView = null;
    cancleLinkView.setOnClickListener(null);
    cancleLinkView = null;
  }
}
