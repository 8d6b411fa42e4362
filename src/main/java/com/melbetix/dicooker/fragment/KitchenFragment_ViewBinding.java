/*
 * Connects KitchenFragment's annotated view fields to views found by id under the inflated layout,
 * and routes taps on look_help through a debouncing listener to onViewClicked. The constructor
 * runs when ButterKnife.bind is called in onCreateView, and unbind, reached through the returned
 * Unbinder in onDestroyView, reverses every assignment and detaches the click listener.
 */
package com.melbetix.dicooker.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.view.loopview.LoopView;

public class KitchenFragment_ViewBinding implements Unbinder {
  private KitchenFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's field has been cleared.
   */
  private View lookHelpView;

  @UiThread
  public KitchenFragment_ViewBinding(final KitchenFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id, or a view of another type, throws
    // IllegalStateException naming the field.
    target.kitchenRecyclerView = Utils.findRequiredViewAsType(source, R.id.kitchen_recycler_view, "field 'kitchenRecyclerView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.readyLayout = Utils.findRequiredViewAsType(source, R.id.ready_layout, "field 'readyLayout'", RelativeLayout.class);
    target.leftInfo = Utils.findRequiredViewAsType(source, R.id.left_info, "field 'leftInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_help, "field 'lookHelp' and method 'onViewClicked'");
    target.lookHelp = Utils.castView(view, R.id.look_help, "field 'lookHelp'", TextView.class);
    lookHelpView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enabling post runs on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.collapsingToolBarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolBarLayout, "field 'collapsingToolBarLayout'", CollapsingToolbarLayout.class);
    target.loopView = Utils.findRequiredViewAsType(source, R.id.loop_view, "field 'loopView'", LoopView.class);
    target.readyText = Utils.findRequiredViewAsType(source, R.id.ready_text, "field 'readyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kitchenRecyclerView = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.readyLayout = null;
    target.leftInfo = null;
    target.lookHelp = null;
    target.collapsingToolBarLayout = null;
    target.loopView = null;
    target.readyText = null;

    lookHelpView.setOnClickListener(null);
    lookHelpView = null;
  }
}
