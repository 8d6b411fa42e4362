/*
 * Connects AccpectMessageSetActivity's annotated fields to the views of a layout and sends clicks
 * on its six clickable views to onViewClicked. unbind undoes both. The constructor looks up each
 * required view, stores the typed view in the activity field, keeps the raw view in a private
 * field and attaches a debouncing listener. unbind uses those private fields to detach the
 * listeners, and it throws if called again after the target has been cleared.
 */
package com.melbetix.dicooker.ui.cb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class AccpectMessageSetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means this binding is already
   * unbound.
   */
  private AccpectMessageSetActivity target;

  /**
   * Each view field holds a clicked view only so that unbind can remove its listener later.
   */
  private View view2131689710;

  private View view2131689759;

  private View view2131689762;

  private View view2131689763;

  private View view2131689760;

  private View view2131689761;

  @UiThread
  public AccpectMessageSetActivity_ViewBinding(AccpectMessageSetActivity target) {
    // With no explicit root, the activity's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccpectMessageSetActivity_ViewBinding(final AccpectMessageSetActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and the method when the id is missing from source,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131689710 = view;
    // DebouncingOnClickListener drops any click that arrives before the previous click's reset has
    // run, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_no_message, "field 'setNoMessage' and method 'onViewClicked'");
    target.setNoMessage = Utils.castView(view, R.id.set_no_message, "field 'setNoMessage'", ToggleButton.class);
    view2131689759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reciver_message, "field 'reciverMessage' and method 'onViewClicked'");
    target.reciverMessage = Utils.castView(view, R.id.reciver_message, "field 'reciverMessage'", ToggleButton.class);
    view2131689762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_message, "field 'personalMessage' and method 'onViewClicked'");
    target.personalMessage = Utils.castView(view, R.id.personal_message, "field 'personalMessage'", ToggleButton.class);
    view2131689763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // start_time and finish_time have no field in the activity. They are looked up only to route
    // their clicks.
    view = Utils.findRequiredView(source, R.id.start_time, "method 'onViewClicked'");
    view2131689760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_time, "method 'onViewClicked'");
    view2131689761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccpectMessageSetActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.setNoMessage = null;
    target.reciverMessage = null;
    target.personalMessage = null;

    // Clearing the listeners drops the references, held through the views, to the anonymous
    // listeners that point back at the activity.
    view2131689710.setOnClickListener(null);
    view2131689710 = null;
    view2131689759.setOnClickListener(null);
    view2131689759 = null;
    view2131689762.setOnClickListener(null);
    view2131689762 = null;
    view2131689763.setOnClickListener(null);
    view2131689763 = null;
    view2131689760.setOnClickListener(null);
    view2131689760 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;
  }
}
