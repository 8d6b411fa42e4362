/*
 * Binds the name label and the image of one popular-recipe item into
 * DiscoverHotFoodsAdapter.ViewHolder and clears them on unbind.
 */
package com.melbetix.dicooker.adapter.discoveradapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class DiscoverHotFoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverHotFoodsAdapter.ViewHolder target;

  @UiThread
  public DiscoverHotFoodsAdapter$ViewHolder_ViewBinding(DiscoverHotFoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if foods_info is absent or not a TextView; the image below must be an ImageView under
    // hot_foot_image.
    target.foosInfo = Utils.findRequiredViewAsType(source, R.id.foods_info, "field 'foosInfo'", TextView.class);
    target.hotImage = Utils.findRequiredViewAsType(source, R.id.hot_foot_image, "field 'hotImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverHotFoodsAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foosInfo = null;
    target.hotImage = null;
  }
}
