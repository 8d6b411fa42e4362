/*
 * Connects SearchMenuActivity's annotated fields to the views in its layout and sends clicks on
 * five of them to onViewClicked, passing the clicked view so its id can pick the case. The
 * constructor looks up each view under the given root and fails on a missing one. unbind clears
 * every field and removes the five click listeners it kept, after which a second unbind throws.
 */
package com.melbetix.dicooker.ui.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchMenuActivity_ViewBinding implements Unbinder {
  private SearchMenuActivity target;

  /**
   * Holds back_img so unbind can detach its listener; the next four view fields do the same for
   * serch_edit, delete_icon, clear_all and start_search.
   */
  private View view2131689694;

  private View view2131690096;

  private View view2131690097;

  private View view2131690285;

  private View view2131690098;

  @UiThread
  public SearchMenuActivity_ViewBinding(SearchMenuActivity target) {
    // Looks up the views under the window's decor view, which holds the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMenuActivity_ViewBinding(final SearchMenuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout lacks the id, and castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view2131689694 = view;
    // Debounced: quick repeat clicks are dropped, so a double tap on back leads to a single finish
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit field is bound for clicks as well, and its id reaches onViewClicked like the
    // others.
    view = Utils.findRequiredView(source, R.id.serch_edit, "field 'serchEdit' and method 'onViewClicked'");
    target.serchEdit = Utils.castView(view, R.id.serch_edit, "field 'serchEdit'", EditText.class);
    view2131690096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_icon, "field 'deleteIcon' and method 'onViewClicked'");
    target.deleteIcon = Utils.castView(view, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    view2131690097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click on clear_all starts the server-side delete of the recent searches.
    view = Utils.findRequiredView(source, R.id.clear_all, "field 'clearAll' and method 'onViewClicked'");
    target.clearAll = Utils.castView(view, R.id.clear_all, "field 'clearAll'", TextView.class);
    view2131690285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.recentlyLayout = Utils.findRequiredViewAsType(source, R.id.recently_layout, "field 'recentlyLayout'", LinearLayout.class);
    // A click on start_search runs a search on the typed text.
    view = Utils.findRequiredView(source, R.id.start_search, "field 'startSearch' and method 'onViewClicked'");
    target.startSearch = Utils.castView(view, R.id.start_search, "field 'startSearch'", TextView.class);
    view2131690098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotRecetenly = Utils.findRequiredViewAsType(source, R.id.hot_recetenly, "field 'hotRecetenly'", LinearLayout.class);
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.serach_result_pull, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.searchResultLayout = Utils.findRequiredViewAsType(source, R.id.search_result_layout, "field 'searchResultLayout'", LinearLayout.class);
    target.recentlyFlow = Utils.findRequiredViewAsType(source, R.id.recently_flow, "field 'recentlyFlow'", TagFlowLayout.class);
    target.hotFlow = Utils.findRequiredViewAsType(source, R.id.hot_flow, "field 'hotFlow'", TagFlowLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMenuActivity target = this.target;
    // Guards against a second call after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbind.
    target.backImg = null;
    target.serchEdit = null;
    target.deleteIcon = null;
    target.clearAll = null;
    target.recentlyLayout = null;
    target.startSearch = null;
    target.hotRecetenly = null;
    target.pullToRefreshRecyclerView = null;
    target.searchResultLayout = null;
    target.recentlyFlow = null;
    target.hotFlow = null;
    target.errorLayout = null;

    // Each kept view loses its listener, since those listeners hold the activity as target.
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
    view2131690096.setOnClickListener(null);
    view2131690096 = null;
    view2131690097.setOnClickListener(null);
    view2131690097 = null;
    view2131690285.setOnClickListener(null);
    view2131690285 = null;
    view2131690098.setOnClickListener(null);
    view2131690098 = null;
  }
}
