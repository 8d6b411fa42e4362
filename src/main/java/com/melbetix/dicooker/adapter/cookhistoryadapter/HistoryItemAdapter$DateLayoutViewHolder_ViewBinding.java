/*
 * Binds the date-header holder's single label in the constructor and clears it in unbind, in the
 * same lookup-then-clear way as the other row bindings.
 */
package com.melbetix.dicooker.adapter.cookhistoryadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class HistoryItemAdapter$DateLayoutViewHolder_ViewBinding implements Unbinder {
  private HistoryItemAdapter.DateLayoutViewHolder target;

  @UiThread
  public HistoryItemAdapter$DateLayoutViewHolder_ViewBinding(HistoryItemAdapter.DateLayoutViewHolder target,
      View source) {
    this.target = target;

    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryItemAdapter.DateLayoutViewHolder target = this.target;
    // A repeated call throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
  }
}
