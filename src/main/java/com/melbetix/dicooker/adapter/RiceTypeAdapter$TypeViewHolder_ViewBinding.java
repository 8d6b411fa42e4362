/*
 * Binds the radio button field of a RiceTypeAdapter row holder to the view with that id inside the
 * inflated row, then nulls it again on unbind. A missing or mistyped view makes the constructor
 * throw.
 */
package com.melbetix.dicooker.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class RiceTypeAdapter$TypeViewHolder_ViewBinding implements Unbinder {
  private RiceTypeAdapter.TypeViewHolder target;

  @UiThread
  public RiceTypeAdapter$TypeViewHolder_ViewBinding(RiceTypeAdapter.TypeViewHolder target,
      View source) {
    this.target = target;

    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiceTypeAdapter.TypeViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here; each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
