/*
 * Connects a CookMenuDetailActivity to the views of its layout. The constructor looks up each view
 * by id under a root view and stores it in the matching activity field. It also attaches click
 * listeners to the back image and to the praise, collect and cook relative layouts, and each of
 * these calls the activity's onViewClicked with the clicked view. Those four clickable views are
 * also kept in fields here so that unbind can remove their listeners; unbind may run only once,
 * after which the activity's view fields are null.
 */
package com.melbetix.dicooker.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class CookMenuDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private CookMenuDetailActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners: view2131689710 is the back
   * image, and the next three are the praise, collect and cook layouts in that order.
   */
  private View view2131689710;

  private View view2131689802;

  private View view2131689804;

  private View view2131689806;

  @UiThread
  public CookMenuDetailActivity_ViewBinding(CookMenuDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window and setContentView must already have run, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CookMenuDetailActivity_ViewBinding(final CookMenuDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws, with the quoted description in its message, if the id is
    // absent under source or the view is not of the given class, so a layout change that drops or
    // retypes a view fails here instead of leaving a null field.
    target.cookOriginalRecycler = Utils.findRequiredViewAsType(source, R.id.cook_original_recycler, "field 'cookOriginalRecycler'", RecyclerView.class);
    target.stepRecycler = Utils.findRequiredViewAsType(source, R.id.step_recycler, "field 'stepRecycler'", RecyclerView.class);
    // Lookup and cast are split so the same untyped view can fill the field and also receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131689710 = view;
    // The debouncing listener drops rapid repeat taps, and passing p0 lets onViewClicked tell the
    // four clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.praise_relative, "field 'praiseRelative' and method 'onViewClicked'");
    target.praiseRelative = Utils.castView(view, R.id.praise_relative, "field 'praiseRelative'", RelativeLayout.class);
    view2131689802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_relative, "field 'collectRelative' and method 'onViewClicked'");
    target.collectRelative = Utils.castView(view, R.id.collect_relative, "field 'collectRelative'", RelativeLayout.class);
    view2131689804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cook_relative, "field 'cookRelative' and method 'onViewClicked'");
    target.cookRelative = Utils.castView(view, R.id.cook_relative, "field 'cookRelative'", RelativeLayout.class);
    view2131689806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are display-only views with no listener, so unbind only has to null
    // them.
    target.cookTime = Utils.findRequiredViewAsType(source, R.id.cook_time, "field 'cookTime'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.foodName = Utils.findRequiredViewAsType(source, R.id.food_name, "field 'foodName'", TextView.class);
    target.peopleImage = Utils.findRequiredViewAsType(source, R.id.people_image, "field 'peopleImage'", ImageView.class);
    target.peopleNumber = Utils.findRequiredViewAsType(source, R.id.people_number, "field 'peopleNumber'", TextView.class);
    target.cookType = Utils.findRequiredViewAsType(source, R.id.cook_type, "field 'cookType'", TextView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.cookMenuPraise = Utils.findRequiredViewAsType(source, R.id.cook_menu_praise_img, "field 'cookMenuPraise'", RadioButton.class);
    target.cookMenuCollector = Utils.findRequiredViewAsType(source, R.id.cook_menu_collector_img, "field 'cookMenuCollector'", RadioButton.class);
    target.cookMenuClock = Utils.findRequiredViewAsType(source, R.id.cook_menu_clock_img, "field 'cookMenuClock'", RadioButton.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.foodImage = Utils.findRequiredViewAsType(source, R.id.food_image, "field 'foodImage'", ImageView.class);
    target.timeImage = Utils.findRequiredViewAsType(source, R.id.time_image, "field 'timeImage'", ImageView.class);
    target.thermoImage = Utils.findRequiredViewAsType(source, R.id.thermo_image, "field 'thermoImage'", ImageView.class);
    target.tagOne = Utils.findRequiredViewAsType(source, R.id.tag_one, "field 'tagOne'", TextView.class);
    target.tagTwo = Utils.findRequiredViewAsType(source, R.id.tag_two, "field 'tagTwo'", TextView.class);
    target.tagThree = Utils.findRequiredViewAsType(source, R.id.tag_three, "field 'tagThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CookMenuDetailActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to its bound views, and any later
    // use of these fields throws a NullPointerException.
    target.cookOriginalRecycler = null;
    target.stepRecycler = null;
    target.backImage = null;
    target.praiseRelative = null;
    target.collectRelative = null;
    target.cookRelative = null;
    target.cookTime = null;
    target.head = null;
    target.foodName = null;
    target.peopleImage = null;
    target.peopleNumber = null;
    target.cookType = null;
    target.temperature = null;
    target.introduction = null;
    target.scrollView = null;
    target.cookMenuPraise = null;
    target.cookMenuCollector = null;
    target.cookMenuClock = null;
    target.bottom = null;
    target.foodImage = null;
    target.timeImage = null;
    target.thermoImage = null;
    target.tagOne = null;
    target.tagTwo = null;
    target.tagThree = null;

    // Removing each listener releases the anonymous class, which holds the activity through the
    // captured target.
    view2131689710.setOnClickListener(null);
    view2131689710 = null;
    view2131689802.setOnClickListener(null);
    view2131689802 = null;
    view2131689804.setOnClickListener(null);
    view2131689804 = null;
    view2131689806.setOnClickListener(null);
    view2131689806 = null;
  }
}
