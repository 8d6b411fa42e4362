/*
 * Binds HistoryDeviceActivity's back image, pull-to-refresh list and no-device text to the
 * activity's fields by id. It also wires the back image's click to onViewClicked, which takes no
 * argument. unbind clears those fields and the listener, and it throws if called a second time.
 */
package com.melbetix.dicooker.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;

public class HistoryDeviceActivity_ViewBinding implements Unbinder {
  private HistoryDeviceActivity target;

  /**
   * The back image, kept so unbind can remove its click listener.
   */
  private View view2131689694;

  @UiThread
  public HistoryDeviceActivity_ViewBinding(HistoryDeviceActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryDeviceActivity_ViewBinding(final HistoryDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Throws if the id is absent or the view is not a PullToRefreshRecyclerView.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
    target.noDevice = Utils.findRequiredViewAsType(source, R.id.no_device, "field 'noDevice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.pullToRefresh = null;
    target.noDevice = null;

    // Removing the listener releases the anonymous class that holds the activity.
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
  }
}
