/*
 * Connects the views of one cooking-history row to its holder's fields, and later disconnects
 * them. The constructor looks up each id under source and assigns the typed view directly to the
 * holder's package-visible fields. unbind undoes this exactly once. ButterKnife.bind, called from
 * the holder's constructor, creates this binding, so the fields are filled before the holder is
 * returned.
 */
package com.melbetix.dicooker.adapter.cookhistoryadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class HistoryItemAdapter$CBViewHolder_ViewBinding implements Unbinder {
  private HistoryItemAdapter.CBViewHolder target;

  @UiThread
  public HistoryItemAdapter$CBViewHolder_ViewBinding(HistoryItemAdapter.CBViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing under source or
    // the view has a different class. A layout without one of these eight ids therefore fails at
    // construction.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.upFirst = Utils.findRequiredViewAsType(source, R.id.up_first, "field 'upFirst'", TextView.class);
    target.upSecond = Utils.findRequiredViewAsType(source, R.id.up_second, "field 'upSecond'", TextView.class);
    target.upInfo = Utils.findRequiredViewAsType(source, R.id.up_info, "field 'upInfo'", LinearLayout.class);
    target.downFirst = Utils.findRequiredViewAsType(source, R.id.down_first, "field 'downFirst'", TextView.class);
    target.downSecond = Utils.findRequiredViewAsType(source, R.id.down_second, "field 'downSecond'", TextView.class);
    target.downInfo = Utils.findRequiredViewAsType(source, R.id.down_info, "field 'downInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryItemAdapter.CBViewHolder target = this.target;
    // A second call throws because the first one set target to null. Clearing target first means
    // this binding stops referencing the holder as well as its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.deviceName = null;
    target.upFirst = null;
    target.upSecond = null;
    target.upInfo = null;
    target.downFirst = null;
    target.downSecond = null;
    target.downInfo = null;
  }
}
