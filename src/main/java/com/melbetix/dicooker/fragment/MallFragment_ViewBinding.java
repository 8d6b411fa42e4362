/*
 * Carries out the ButterKnife bindings that MallFragment declares. The constructor finds each view
 * by id, throws if a view is missing or has the wrong type, and attaches a debounced click
 * listener to the back image that calls onViewClicked. unbind reverses this and may run only once
 * per binding.
 */
package com.melbetix.dicooker.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.welbevia.openweb.widget.OpenWebView;

import com.melbetix.dicooker.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  /**
   * Keeps the back image so unbind can detach its click listener.
   */
  private View view2131689710;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    target.shopWebView = Utils.findRequiredViewAsType(source, R.id.shop_web_view, "field 'shopWebView'", OpenWebView.class);
    target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
    // Fetched untyped and then cast, because this one view serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131689710 = view;
    // The debouncing listener ignores a rapid second tap, so onViewClicked is not called twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopWebView = null;
    target.aviLoading = null;
    target.backImage = null;

    // Removing the listener drops the reference it holds to the fragment.
    view2131689710.setOnClickListener(null);
    view2131689710 = null;
  }
}
