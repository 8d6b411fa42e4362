/*
 * Connects AutoCloseLightActivity's back button and list view to its fields, and routes
 * back-button clicks through a debouncing listener to onViewClicked. unbind clears those links and
 * may run only once.
 */
package com.melbetix.dicooker.ui.fb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class AutoCloseLightActivity_ViewBinding implements Unbinder {
  private AutoCloseLightActivity target;

  private View backView;

  @UiThread
  public AutoCloseLightActivity_ViewBinding(AutoCloseLightActivity target) {
    // Uses the window's decor view as the root, so both views must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoCloseLightActivity_ViewBinding(final AutoCloseLightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and the method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoCloseLightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recycleView = null;

    // The listener is removed through the saved view because target.back is already null at this
    // point.
    backView.setOnClickListener(null);
    backView = null;
  }
}
