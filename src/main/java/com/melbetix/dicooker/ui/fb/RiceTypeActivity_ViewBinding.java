/*
 * Connects RiceTypeActivity to its layout: it stores the recycler in riceRecycler and routes
 * clicks on the back and next buttons to onViewClicked through listeners that filter rapid repeat
 * clicks. unbind undoes all of this once.
 */
package com.melbetix.dicooker.ui.fb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class RiceTypeActivity_ViewBinding implements Unbinder {
  private RiceTypeActivity target;

  /**
   * The button views are kept so unbind can remove their listeners.
   */
  private View btnBackView2131690091;

  private View btnNextView2131689902;

  @UiThread
  public RiceTypeActivity_ViewBinding(RiceTypeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiceTypeActivity_ViewBinding(final RiceTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the layout has no view with this id; the message names the field.
    target.riceRecycler = Utils.findRequiredViewAsType(source, R.id.rice_type_recycle, "field 'riceRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView2131690091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView2131689902 = view;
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
    RiceTypeActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riceRecycler = null;

    btnBackView2131690091.setOnClickListener(null);
    btnBackView2131690091 = null;
    btnNextView2131689902.setOnClickListener(null);
    btnNextView2131689902 = null;
  }
}
