/*
 * Carries out the ButterKnife bindings that PersonalFragment declares. The constructor assigns
 * seven view fields by id and gives seven clickable views debounced listeners that forward the
 * clicked view to onViewClicked. A missing view or one of the wrong type makes the constructor
 * throw. unbind nulls those fields, detaches each listener and may run only once.
 */
package com.melbetix.dicooker.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.view.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View view2131690382;

  private View view2131690384;

  private View view2131690388;

  private View view2131690390;

  private View view2131690391;

  private View view2131690392;

  private View view2131690393;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a field only, with no click handling.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The avatar is both a field and a click source, so it is fetched untyped and then cast to
    // CircleImageView.
    view = Utils.findRequiredView(source, R.id.user_avater, "field 'userAvater' and method 'onViewClicked'");
    target.userAvater = Utils.castView(view, R.id.user_avater, "field 'userAvater'", CircleImageView.class);
    view2131690382 = view;
    // Every listener passes the tapped view p0 on, and onViewClicked chooses the screen to open by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.fanBaoCount = Utils.findRequiredViewAsType(source, R.id.fan_bao_count, "field 'fanBaoCount'", TextView.class);
    target.caiBaoCount = Utils.findRequiredViewAsType(source, R.id.cai_bao_count, "field 'caiBaoCount'", TextView.class);
    target.deviceRed = Utils.findRequiredViewAsType(source, R.id.device_red, "field 'deviceRed'", ImageView.class);
    target.redMessage = Utils.findRequiredViewAsType(source, R.id.red_message, "field 'redMessage'", ImageView.class);
    // This view and the four after it are bound only for clicks, so none is stored on the fragment
    // except here.
    view = Utils.findRequiredView(source, R.id.my_device, "method 'onViewClicked'");
    view2131690384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_center, "method 'onViewClicked'");
    view2131690388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cook_history, "method 'onViewClicked'");
    view2131690390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back_person, "method 'onViewClicked'");
    view2131690391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onViewClicked'");
    view2131690392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
    view2131690393 = view;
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
    PersonalFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, which is why the fragment's reply
    // callback checks getView before touching them.
    target.image = null;
    target.userAvater = null;
    target.userName = null;
    target.fanBaoCount = null;
    target.caiBaoCount = null;
    target.deviceRed = null;
    target.redMessage = null;

    // Each listener holds the fragment through target, so clearing all seven lets the views drop
    // that reference.
    view2131690382.setOnClickListener(null);
    view2131690382 = null;
    view2131690384.setOnClickListener(null);
    view2131690384 = null;
    view2131690388.setOnClickListener(null);
    view2131690388 = null;
    view2131690390.setOnClickListener(null);
    view2131690390 = null;
    view2131690391.setOnClickListener(null);
    view2131690391 = null;
    view2131690392.setOnClickListener(null);
    view2131690392 = null;
    view2131690393.setOnClickListener(null);
    view2131690393 = null;
  }
}
