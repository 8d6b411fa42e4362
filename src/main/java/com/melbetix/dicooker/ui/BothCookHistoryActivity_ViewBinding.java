/*
 * Links BothCookHistoryActivity's annotated fields to the views found by id, and routes clicks on
 * the back and date icons to onViewClicked. The constructor fills every field and listener in one
 * pass. unbind clears them all and can succeed only once.
 */
package com.melbetix.dicooker.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;

public class BothCookHistoryActivity_ViewBinding implements Unbinder {
  private BothCookHistoryActivity target;

  /**
   * These references are kept so that unbind can detach the click listeners after the activity's
   * fields are nulled.
   */
  private View backImageView;

  private View choseDateView;

  @UiThread
  public BothCookHistoryActivity_ViewBinding(BothCookHistoryActivity target) {
    // Lookups start from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BothCookHistoryActivity_ViewBinding(final BothCookHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    backImageView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.cook_history_recycle, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chose_date, "field 'choseDate' and method 'onViewClicked'");
    target.choseDate = Utils.castView(view, R.id.chose_date, "field 'choseDate'", ImageView.class);
    choseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.nothingLayout = Utils.findRequiredViewAsType(source, R.id.nothing_layout, "field 'nothingLayout'", RelativeLayout.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BothCookHistoryActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.pullToRefreshRecyclerView = null;
    target.choseDate = null;
    target.head = null;
    target.nothingLayout = null;
    target.dateText = null;

    // Detaching the listeners drops the views' hold on the anonymous listeners, which capture the
    // activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
    choseDateView.setOnClickListener(null);
    choseDateView = null;
  }
}
