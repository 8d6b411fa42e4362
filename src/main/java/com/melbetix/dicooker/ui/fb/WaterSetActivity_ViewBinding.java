/*
 * Connects WaterSetActivity to its layout: it stores the three radio buttons and radioGroup in the
 * activity's fields. The three buttons and back_img each get a listener that filters rapid repeat
 * clicks and calls onViewClicked. unbind nulls those fields and removes the listeners, and it may
 * run only once.
 */
package com.melbetix.dicooker.ui.fb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class WaterSetActivity_ViewBinding implements Unbinder {
  private WaterSetActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove that view's listener.
   */
  private View radioLeftView2131690194;

  private View radioRightView2131690195;

  private View moreWaterView2131690196;

  private View backImgView2131689694;

  @UiThread
  public WaterSetActivity_ViewBinding(WaterSetActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterSetActivity_ViewBinding(final WaterSetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; castView then checks that the view is a RadioButton, and the
    // messages name the field and the method.
    view = Utils.findRequiredView(source, R.id.radio_left, "field 'radioLeft' and method 'onViewClicked'");
    target.radioLeft = Utils.castView(view, R.id.radio_left, "field 'radioLeft'", RadioButton.class);
    radioLeftView2131690194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_right, "field 'radioRight' and method 'onViewClicked'");
    target.radioRight = Utils.castView(view, R.id.radio_right, "field 'radioRight'", RadioButton.class);
    radioRightView2131690195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // radioGroup is only stored, with no listener, so unbind has nothing to detach for it.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.more_water, "field 'moreWater' and method 'onViewClicked'");
    target.moreWater = Utils.castView(view, R.id.more_water, "field 'moreWater'", RadioButton.class);
    moreWaterView2131690196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_img only handles clicks, so it fills no activity field.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterSetActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping these views after unbind.
    target.radioLeft = null;
    target.radioRight = null;
    target.radioGroup = null;
    target.moreWater = null;

    radioLeftView2131690194.setOnClickListener(null);
    radioLeftView2131690194 = null;
    radioRightView2131690195.setOnClickListener(null);
    radioRightView2131690195 = null;
    moreWaterView2131690196.setOnClickListener(null);
    moreWaterView2131690196 = null;
    backImgView2131689694.setOnClickListener(null);
    backImgView2131689694 = null;
  }
}
