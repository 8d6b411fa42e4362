/*
 * Binds the nested RecyclerView of the popular-recipes row into HotFoodsViewHolder and releases it
 * again on unbind.
 */
package com.melbetix.dicooker.adapter.discoveradapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class DiscoverAdapter$HotFoodsViewHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.HotFoodsViewHolder target;

  @UiThread
  public DiscoverAdapter$HotFoodsViewHolder_ViewBinding(DiscoverAdapter.HotFoodsViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the inflated layout lacks this id or the view under it is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.discover_hot_foods_recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverAdapter.HotFoodsViewHolder target = this.target;
    // Guards against unbinding twice: target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
