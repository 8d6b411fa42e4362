/*
 * Butter Knife binding for CookBookActivity. It finds the back image and the pull-to-refresh
 * recycler view in the window's decor view and stores them in the activity's fields. The back
 * image forwards its debounced clicks to onViewClicked. unbind clears both fields and the listener
 * and throws if called again.
 */
package com.melbetix.dicooker.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;

public class CookBookActivity_ViewBinding implements Unbinder {
  private CookBookActivity target;

  /**
   * Keeps the back view so that unbind can remove its click listener.
   */
  private View view2131689710;

  @UiThread
  public CookBookActivity_ViewBinding(CookBookActivity target) {
    // Binds against the whole window, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CookBookActivity_ViewBinding(final CookBookActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_image, "field 'backImg'", ImageView.class);
    view2131689710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.cook_book_recycler, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CookBookActivity target = this.target;
    // Once target is null, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.pullToRefreshRecyclerView = null;

    view2131689710.setOnClickListener(null);
    view2131689710 = null;
  }
}
