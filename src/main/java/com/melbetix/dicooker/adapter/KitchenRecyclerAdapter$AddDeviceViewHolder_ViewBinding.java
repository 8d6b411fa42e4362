/*
 * Looks up the add-device RadioButton in a row view and stores it in
 * AddDeviceViewHolder.imageView, then clears it on unbind. ButterKnife.bind in that holder's
 * constructor finds this class by name.
 */
package com.melbetix.dicooker.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class KitchenRecyclerAdapter$AddDeviceViewHolder_ViewBinding implements Unbinder {
  private KitchenRecyclerAdapter.AddDeviceViewHolder target;

  @UiThread
  public KitchenRecyclerAdapter$AddDeviceViewHolder_ViewBinding(
      KitchenRecyclerAdapter.AddDeviceViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.add_device, "field 'imageView'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenRecyclerAdapter.AddDeviceViewHolder target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
