/*
 * ButterKnife view binding for CookBookRecyclerItemAdapter's item holder: the constructor finds
 * the recipe image and the name TextView in the item view and assigns them to the holder, and
 * unbind clears both fields again.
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

public class CookBookRecyclerItemAdapter$CookBookItemViewHolder_ViewBinding implements Unbinder {
  private CookBookRecyclerItemAdapter.CookBookItemViewHolder target;

  @UiThread
  public CookBookRecyclerItemAdapter$CookBookItemViewHolder_ViewBinding(CookBookRecyclerItemAdapter.CookBookItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // not of the requested type.
    target.cookBookImg = Utils.findRequiredViewAsType(source, R.id.cook_book_img, "field 'cookBookImg'", ImageView.class);
    target.cookName = Utils.findRequiredViewAsType(source, R.id.cook_book_name, "field 'cookName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CookBookRecyclerItemAdapter.CookBookItemViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cookBookImg = null;
    target.cookName = null;
  }
}
