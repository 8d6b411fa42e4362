/*
 * Butter Knife binding for CBMoreActivity. The constructor finds each view in the decor view or in
 * the given view and stores it in the activity's fields. Each clickable view is also kept in a
 * field here and given a debounced listener that forwards the tapped view to onViewClicked.
 * deviceName and circleImage are bound without a listener. unbind nulls the activity's fields,
 * then removes each listener and drops the kept view, and a second call throws.
 */
package com.melbetix.dicooker.ui.cb;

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

/**
 * Binds the device name, the avatar and the nine menu icons. Every icon sends its click to
 * onViewClicked, which switches on the view id.
 */
public class CBMoreActivity_ViewBinding implements Unbinder {
  private CBMoreActivity target;

  /**
   * These view fields exist only so that unbind can find each view and remove its click listener.
   */
  private View backView;

  private View notifyNameView;

  private View menuImageView;

  private View shareDeviceImageView;

  private View settingImageView;

  private View shareView;

  private View updateVersionImageView;

  private View infoIntroductionImageView;

  private View unBindImageView;

  @UiThread
  public CBMoreActivity_ViewBinding(CBMoreActivity target) {
    // Without a source view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CBMoreActivity_ViewBinding(final CBMoreActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps: find it or throw, cast it to ImageView, remember
    // it, and attach a debounced click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so onViewClicked can tell the nine icons apart by id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notify_name, "field 'notifyName' and method 'onViewClicked'");
    target.notifyName = Utils.castView(view, R.id.notify_name, "field 'notifyName'", ImageView.class);
    notifyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_image, "field 'menuImage' and method 'onViewClicked'");
    target.menuImage = Utils.castView(view, R.id.menu_image, "field 'menuImage'", ImageView.class);
    menuImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_device_image, "field 'shareDeviceImage' and method 'onViewClicked'");
    target.shareDeviceImage = Utils.castView(view, R.id.share_device_image, "field 'shareDeviceImage'", ImageView.class);
    shareDeviceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_image, "field 'settingImage' and method 'onViewClicked'");
    target.settingImage = Utils.castView(view, R.id.setting_image, "field 'settingImage'", ImageView.class);
    settingImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_version_image, "field 'updateVersionImage' and method 'onViewClicked'");
    target.updateVersionImage = Utils.castView(view, R.id.update_version_image, "field 'updateVersionImage'", ImageView.class);
    updateVersionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_introduction_image, "field 'infoIntroductionImage' and method 'onViewClicked'");
    target.infoIntroductionImage = Utils.castView(view, R.id.info_introduction_image, "field 'infoIntroductionImage'", ImageView.class);
    infoIntroductionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unBind_image, "field 'unBindImage' and method 'onViewClicked'");
    target.unBindImage = Utils.castView(view, R.id.unBind_image, "field 'unBindImage'", ImageView.class);
    unBindImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and, like deviceName, without a click listener.
    target.circleImage = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'circleImage'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CBMoreActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be collected even if the activity object lives on.
    target.back = null;
    target.deviceName = null;
    target.notifyName = null;
    target.menuImage = null;
    target.shareDeviceImage = null;
    target.settingImage = null;
    target.share = null;
    target.updateVersionImage = null;
    target.infoIntroductionImage = null;
    target.unBindImage = null;
    target.circleImage = null;

    // The listeners capture the target activity, so removing them stops the views from keeping the
    // activity reachable after unbind.
    backView.setOnClickListener(null);
    backView = null;
    notifyNameView.setOnClickListener(null);
    notifyNameView = null;
    menuImageView.setOnClickListener(null);
    menuImageView = null;
    shareDeviceImageView.setOnClickListener(null);
    shareDeviceImageView = null;
    settingImageView.setOnClickListener(null);
    settingImageView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    updateVersionImageView.setOnClickListener(null);
    updateVersionImageView = null;
    infoIntroductionImageView.setOnClickListener(null);
    infoIntroductionImageView = null;
    unBindImageView.setOnClickListener(null);
    unBindImageView = null;
  }
}
