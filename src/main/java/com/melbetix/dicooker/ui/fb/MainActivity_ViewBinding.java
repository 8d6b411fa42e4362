/*
 * Binds MainActivity's completion-time layout and instant-cook text view to its fields by id, and
 * unbind clears them. No click listeners are attached, so unbind only nulls the fields.
 */
package com.melbetix.dicooker.ui.fb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or is not of the given class.
    target.complateTimeLayout = Utils.findRequiredViewAsType(source, R.id.complate_time_layout, "field 'complateTimeLayout'", LinearLayout.class);
    target.instantCook = Utils.findRequiredViewAsType(source, R.id.instant_cook, "field 'instantCook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complateTimeLayout = null;
    target.instantCook = null;
  }
}
