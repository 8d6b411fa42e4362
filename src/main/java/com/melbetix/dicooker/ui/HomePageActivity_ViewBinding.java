/*
 * Fills HomePageActivity's fragment container, four tab buttons and radio group from the layout by
 * id, and clears them again in unbind. No listeners are attached here; the activity sets its own
 * radio group listener in initListener.
 */
package com.melbetix.dicooker.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is of another type.
    target.mainFragmentContainer = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mainFragmentContainer'", FrameLayout.class);
    target.kitchenBtn = Utils.findRequiredViewAsType(source, R.id.kitchen_btn, "field 'kitchenBtn'", RadioButton.class);
    target.discoverBtn = Utils.findRequiredViewAsType(source, R.id.discover_btn, "field 'discoverBtn'", RadioButton.class);
    target.mallBtn = Utils.findRequiredViewAsType(source, R.id.mall_btn, "field 'mallBtn'", RadioButton.class);
    target.personalBtn = Utils.findRequiredViewAsType(source, R.id.personal_btn, "field 'personalBtn'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the activity holds no views, and later use of these fields throws.
    target.mainFragmentContainer = null;
    target.kitchenBtn = null;
    target.discoverBtn = null;
    target.mallBtn = null;
    target.personalBtn = null;
    target.radioGroup = null;
  }
}
