/*
 * Looks up the time label, the choice mark and the clickable row container of a time row by id and
 * type, and stores them in the holder. Unbind nulls the three fields and its own target, so
 * calling it a second time throws IllegalStateException.
 */
package com.melbetix.dicooker.adapter.closelight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class AutoCloseLightAdapter$CloseViewHolder_ViewBinding implements Unbinder {
  private AutoCloseLightAdapter.CloseViewHolder target;

  @UiThread
  public AutoCloseLightAdapter$CloseViewHolder_ViewBinding(AutoCloseLightAdapter.CloseViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.choice = Utils.findRequiredViewAsType(source, R.id.choice, "field 'choice'", ImageView.class);
    // The row container has id item but is stored in the field relativeLayout; the adapter
    // attaches its click handler to this view.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.item, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoCloseLightAdapter.CloseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.choice = null;
    target.relativeLayout = null;
  }
}
