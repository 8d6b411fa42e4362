/*
 * Fills the three view fields of a device row holder with views found by id in its inflated
 * layout, and nulls them again on unbind. findRequiredViewAsType fails when an id is missing or
 * has the wrong view type, so the row layout must contain a TextView, an ImageView and a
 * LinearLayout under these ids.
 */
package com.melbetix.dicooker.adapter.cbadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class CbDeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CbDeviceListAdapter.ViewHolder target;

  @UiThread
  public CbDeviceListAdapter$ViewHolder_ViewBinding(CbDeviceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.deviceItem = Utils.findRequiredViewAsType(source, R.id.item_device, "field 'deviceItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CbDeviceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes any later unbind call hit the check above
    // and throw.
    this.target = null;

    target.deviceName = null;
    target.imageView = null;
    target.deviceItem = null;
  }
}
