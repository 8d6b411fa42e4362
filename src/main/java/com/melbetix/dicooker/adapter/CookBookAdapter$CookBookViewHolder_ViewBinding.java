/*
 * ButterKnife view binding for CookBookAdapter's row holder: the constructor finds the nested
 * RecyclerView and the title TextView in the row view and stores them in the holder's fields, and
 * unbind sets them back to null.
 */
package com.melbetix.dicooker.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class CookBookAdapter$CookBookViewHolder_ViewBinding implements Unbinder {
  private CookBookAdapter.CookBookViewHolder target;

  @UiThread
  public CookBookAdapter$CookBookViewHolder_ViewBinding(CookBookAdapter.CookBookViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cook_book_recycler_item_recycler, "field 'recyclerView'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CookBookAdapter.CookBookViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textView = null;
  }
}
