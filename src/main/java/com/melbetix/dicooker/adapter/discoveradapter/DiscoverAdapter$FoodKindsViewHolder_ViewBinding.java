/*
 * Looks up the four category tab views in a row view and stores them in a FoodKindsViewHolder,
 * then clears them on unbind; the holder's constructor reaches this constructor through
 * ButterKnife.bind.
 */
package com.melbetix.dicooker.adapter.discoveradapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class DiscoverAdapter$FoodKindsViewHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.FoodKindsViewHolder target;

  @UiThread
  public DiscoverAdapter$FoodKindsViewHolder_ViewBinding(DiscoverAdapter.FoodKindsViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a LinearLayout; the quoted text names the
    // field in that error message.
    target.tabOne = Utils.findRequiredViewAsType(source, R.id.tab_one, "field 'tabOne'", LinearLayout.class);
    target.tabTwo = Utils.findRequiredViewAsType(source, R.id.tab_two, "field 'tabTwo'", LinearLayout.class);
    target.tabThree = Utils.findRequiredViewAsType(source, R.id.tab_three, "field 'tabThree'", LinearLayout.class);
    target.tabFour = Utils.findRequiredViewAsType(source, R.id.tab_four, "field 'tabFour'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverAdapter.FoodKindsViewHolder target = this.target;
    // A second call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOne = null;
    target.tabTwo = null;
    target.tabThree = null;
    target.tabFour = null;
  }
}
