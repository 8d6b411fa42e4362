/*
 * Binds the eleven views of the recommended-recipes row into WhatEateViewHolder: four tap areas,
 * three name labels and four rounded images, which DiscoverAdapter pairs with entries of its
 * recipe list. Unbind clears all of them and may run only once.
 */
package com.melbetix.dicooker.adapter.discoveradapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.melbetix.dicooker.R;

public class DiscoverAdapter$WhatEateViewHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.WhatEateViewHolder target;

  @UiThread
  public DiscoverAdapter$WhatEateViewHolder_ViewBinding(DiscoverAdapter.WhatEateViewHolder target,
      View source) {
    this.target = target;

    // eatOne to eatThree are the recipe tap areas and eatMore the "more" tile; all four must be
    // RelativeLayouts or the lookup throws.
    target.eatOne = Utils.findRequiredViewAsType(source, R.id.eat_one, "field 'eatOne'", RelativeLayout.class);
    target.eatTwo = Utils.findRequiredViewAsType(source, R.id.eat_two, "field 'eatTwo'", RelativeLayout.class);
    target.eatThree = Utils.findRequiredViewAsType(source, R.id.eat_three, "field 'eatThree'", RelativeLayout.class);
    target.eatMore = Utils.findRequiredViewAsType(source, R.id.eat_more, "field 'eatMore'", RelativeLayout.class);
    // Only three labels exist, so the fourth image in this row has no name beside it.
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    target.textThree = Utils.findRequiredViewAsType(source, R.id.text_three, "field 'textThree'", TextView.class);
    // Image views are typed as the library's RoundedImageView; a plain ImageView under these ids
    // would make the lookup fail.
    target.picOne = Utils.findRequiredViewAsType(source, R.id.pic_one, "field 'picOne'", RoundedImageView.class);
    target.picTwo = Utils.findRequiredViewAsType(source, R.id.pic_two, "field 'picTwo'", RoundedImageView.class);
    target.picThree = Utils.findRequiredViewAsType(source, R.id.pic_three, "field 'picThree'", RoundedImageView.class);
    target.picFour = Utils.findRequiredViewAsType(source, R.id.pic_four, "field 'picFour'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverAdapter.WhatEateViewHolder target = this.target;
    // Reading target into a local first lets the method null the field before clearing the views,
    // so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eatOne = null;
    target.eatTwo = null;
    target.eatThree = null;
    target.eatMore = null;
    target.textOne = null;
    target.textTwo = null;
    target.textThree = null;
    target.picOne = null;
    target.picTwo = null;
    target.picThree = null;
    target.picFour = null;
  }
}
