/*
 * ButterKnife view binding for KitchenFootAdapter's holder: the constructor finds the item image
 * and name views and assigns them to the holder, and unbind nulls them again.
 */
package com.melbetix.dicooker.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class KitchenFootAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KitchenFootAdapter.ViewHolder target;

  @UiThread
  public KitchenFootAdapter$ViewHolder_ViewBinding(KitchenFootAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // type does not match.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.kitchen_footer_image, "field 'imageView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.kitchen_footer_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenFootAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.name = null;
  }
}
