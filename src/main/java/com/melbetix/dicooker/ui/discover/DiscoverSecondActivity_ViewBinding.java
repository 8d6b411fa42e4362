/*
 * Connects DiscoverSecondActivity's annotated view fields to the views in its layout and routes
 * back_img clicks to onViewClicked; unbind reverses both so the views stop pointing at the
 * activity.
 */
package com.melbetix.dicooker.ui.discover;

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

public class DiscoverSecondActivity_ViewBinding implements Unbinder {
  private DiscoverSecondActivity target;

  private View view2131689694;

  @UiThread
  public DiscoverSecondActivity_ViewBinding(DiscoverSecondActivity target) {
    // Uses the window's decor view as the root under which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverSecondActivity_ViewBinding(final DiscoverSecondActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks back_img; the view is also
    // kept in view2131689694 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view2131689694 = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap finishes the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverSecondActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.pullToRefresh = null;

    view2131689694.setOnClickListener(null);
    view2131689694 = null;
  }
}
