package com.melbetix.dicooker.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class SearchDeviceListAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  private SearchDeviceListAdapter.DeviceViewHolder target;

  @UiThread
  public SearchDeviceListAdapter$DeviceViewHolder_ViewBinding(
      SearchDeviceListAdapter.DeviceViewHolder target, View source) {
    this.target = target;

    // Each lookup names the field in its message, so a failure identifies which view is missing.
    target.iconWifi = Utils.findRequiredViewAsType(source, R.id.iv_sdwifiimg, "field 'iconWifi'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.tv_sdname, "field 'deviceName'", TextView.class);
    target.deviceCode = Utils.findRequiredViewAsType(source, R.id.tv_sdcode, "field 'deviceCode'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_sdbg, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDeviceListAdapter.DeviceViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconWifi = null;
    target.deviceName = null;
    target.deviceCode = null;
    target.relativeLayout = null;
  }
}
