/*
 * Binds the footer row's recipe RecyclerView, its two container layouts and the watch-all text
 * into FooterCollectionViewHolder, and nulls them on unbind. It is reached through
 * ButterKnife.bind in that holder's constructor, and each id must be present in the footer layout
 * or the lookup fails.
 */
package com.melbetix.dicooker.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class KitchenRecyclerAdapter$FooterCollectionViewHolder_ViewBinding implements Unbinder {
  private KitchenRecyclerAdapter.FooterCollectionViewHolder target;

  @UiThread
  public KitchenRecyclerAdapter$FooterCollectionViewHolder_ViewBinding(
      KitchenRecyclerAdapter.FooterCollectionViewHolder target, View source) {
    this.target = target;

    // In onBindViewHolder, footRecycler later receives a horizontal LinearLayoutManager and a
    // KitchenFootAdapter, so the view must be a RecyclerView.
    target.footRecycler = Utils.findRequiredViewAsType(source, R.id.kitchen_footer_recycler, "field 'footRecycler'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.foot_relative, "field 'relativeLayout'", RelativeLayout.class);
    target.watchAll = Utils.findRequiredViewAsType(source, R.id.kitchen_footer_watch_all, "field 'watchAll'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.foot, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenRecyclerAdapter.FooterCollectionViewHolder target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footRecycler = null;
    target.relativeLayout = null;
    target.watchAll = null;
    target.linearLayout = null;
  }
}
