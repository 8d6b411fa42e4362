/*
 * Binds the eight views of the layout-1 history row to the holder's fields when the holder is
 * constructed, and sets them all to null in unbind. The lookups run in order, and ButterKnife
 * checks each one for presence and type. A missing or mistyped id stops the constructor at that
 * field, so no half-filled holder is returned.
 */
package com.melbetix.dicooker.adapter.cookhistoryadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class HistoryItemAdapter$FBHistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryItemAdapter.FBHistoryViewHolder target;

  @UiThread
  public HistoryItemAdapter$FBHistoryViewHolder_ViewBinding(HistoryItemAdapter.FBHistoryViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    target.textThree = Utils.findRequiredViewAsType(source, R.id.text_three, "field 'textThree'", TextView.class);
    // The container with id cook_history_item is stored as relativeLayout. The lookup fails unless
    // that view is a RelativeLayout.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.cook_history_item, "field 'relativeLayout'", RelativeLayout.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryItemAdapter.FBHistoryViewHolder target = this.target;
    // Calling unbind twice throws. After the first call, neither this binding nor the holder keeps
    // references to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.deviceName = null;
    target.textOne = null;
    target.lineOne = null;
    target.textTwo = null;
    target.textThree = null;
    target.relativeLayout = null;
    target.lineTwo = null;
  }
}
