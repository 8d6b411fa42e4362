/*
 * Binds the banner and the two page-counter text views of ViewPagerViewHolder from the banner row,
 * which DiscoverAdapter then fills with pages and numbers; unbind drops these references and may
 * run only once.
 */
package com.melbetix.dicooker.adapter.discoveradapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.melbetix.dicooker.R;

public class DiscoverAdapter$ViewPagerViewHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.ViewPagerViewHolder target;

  @UiThread
  public DiscoverAdapter$ViewPagerViewHolder_ViewBinding(DiscoverAdapter.ViewPagerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so the row layout
    // must contain all three views.
    target.banner = Utils.findRequiredViewAsType(source, R.id.discover_view_page, "field 'banner'", ConvenientBanner.class);
    target.currentIndex = Utils.findRequiredViewAsType(source, R.id.current_img_index, "field 'currentIndex'", TextView.class);
    target.totalIndex = Utils.findRequiredViewAsType(source, R.id.total_imgs, "field 'totalIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverAdapter.ViewPagerViewHolder target = this.target;
    // Throws on a repeated unbind, since target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.currentIndex = null;
    target.totalIndex = null;
  }
}
