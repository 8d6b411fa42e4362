/*
 * Butter Knife binding for CollectManageActivity. It finds the back button and both recycler views
 * in the window's decor view and stores them in the activity's fields. The back and save views
 * forward clicks to onViewClicked. unbind clears the fields and click listeners and can run only
 * once.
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CollectManageActivity_ViewBinding implements Unbinder {
  private CollectManageActivity target;

  /**
   * These keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131689690;

  private View view2131689773;

  @UiThread
  public CollectManageActivity_ViewBinding(CollectManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectManageActivity_ViewBinding(final CollectManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131689690 = view;
    // The debouncing listener ignores repeat clicks that arrive too close together, so one tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addedRecyclerView = Utils.findRequiredViewAsType(source, R.id.added_recycler_view, "field 'addedRecyclerView'", SwipeMenuRecyclerView.class);
    target.waitAddRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_recycler_view, "field 'waitAddRecyclerView'", SwipeMenuRecyclerView.class);
    // The save view is only wired for clicks and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.save_menu, "method 'onViewClicked'");
    view2131689773 = view;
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
    CollectManageActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.addedRecyclerView = null;
    target.waitAddRecyclerView = null;

    view2131689690.setOnClickListener(null);
    view2131689690 = null;
    view2131689773.setOnClickListener(null);
    view2131689773 = null;
  }
}
