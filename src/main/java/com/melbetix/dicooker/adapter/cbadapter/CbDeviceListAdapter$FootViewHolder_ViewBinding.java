/*
 * Binds the footer holder's add-device container to the view found by id and type in its inflated
 * row, and clears that field on unbind. Unbind can succeed once; it then drops its target, so a
 * second call throws instead of clearing again.
 */
package com.melbetix.dicooker.adapter.cbadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class CbDeviceListAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private CbDeviceListAdapter.FootViewHolder target;

  @UiThread
  public CbDeviceListAdapter$FootViewHolder_ViewBinding(CbDeviceListAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    target.addDevice = Utils.findRequiredViewAsType(source, R.id.add_device, "field 'addDevice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CbDeviceListAdapter.FootViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDevice = null;
  }
}
