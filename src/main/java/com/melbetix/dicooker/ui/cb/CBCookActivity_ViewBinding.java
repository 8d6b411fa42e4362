/*
 * Binds CBCookActivity's view fields to a layout and routes clicks on seventeen views to its
 * single onViewClicked handler; unbind reverses both. Views are bound in three ways. Some get a
 * field plus a click listener: the radio buttons, the toggle, the buttons, the delete icons and
 * the help text. Layouts, plain text views, status icons and the progress bar get a field only.
 * The more, center and back views get a click listener only. Each clicked view is also kept in a
 * private field so unbind can detach its listener. unbind nulls the activity's fields first and
 * throws if it is called twice.
 */
package com.melbetix.dicooker.ui.cb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.melbetix.dicooker.R;

public class CBCookActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means this binding has already been
   * unbound.
   */
  private CBCookActivity target;

  /**
   * Holds the up view only so that unbind can remove its listener. Each view field below does the
   * same for its own clicked view.
   */
  private View view2131689513;

  private View view2131689736;

  private View view2131689737;

  private View view2131689738;

  private View view2131689711;

  private View view2131689729;

  private View view2131689721;

  private View view2131689725;

  private View view2131689732;

  private View view2131690207;

  private View view2131690212;

  private View view2131689734;

  private View view2131689735;

  private View view2131689741;

  private View view2131689712;

  private View view2131689575;

  private View view2131689710;

  @UiThread
  public CBCookActivity_ViewBinding(CBCookActivity target) {
    // The decor view is the search root here, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CBCookActivity_ViewBinding(final CBCookActivity target, View source) {
    this.target = target;

    View view;
    // Throws when up is absent from source. The message names both the field and the handler, so
    // the failure points at the annotation that needs the view.
    view = Utils.findRequiredView(source, R.id.up, "field 'up' and method 'onViewClicked'");
    // castView checks that the found view is a RadioButton and fails with the field name if it is
    // not.
    target.up = Utils.castView(view, R.id.up, "field 'up'", RadioButton.class);
    view2131689513 = view;
    // Every listener below calls the same onViewClicked, which tells views apart by their id.
    // Debouncing drops a second click until the first click's reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'onViewClicked'");
    target.down = Utils.castView(view, R.id.down, "field 'down'", RadioButton.class);
    view2131689736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_and_down, "field 'upAndDown' and method 'onViewClicked'");
    target.upAndDown = Utils.castView(view, R.id.up_and_down, "field 'upAndDown'", RadioButton.class);
    view2131689737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complate_time, "field 'complateTime' and method 'onViewClicked'");
    target.complateTime = Utils.castView(view, R.id.complate_time, "field 'complateTime'", RadioButton.class);
    view2131689738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field deviceNameRadio is bound to the cb_device_list id, so the field name and the id
    // name differ here.
    view = Utils.findRequiredView(source, R.id.cb_device_list, "field 'deviceNameRadio' and method 'onViewClicked'");
    target.deviceNameRadio = Utils.castView(view, R.id.cb_device_list, "field 'deviceNameRadio'", RadioButton.class);
    view2131689711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // coldSwitch is a ToggleButton, so by the time onViewClicked runs, the button has already
    // flipped its checked state.
    view = Utils.findRequiredView(source, R.id.cold_switch, "field 'coldSwitch' and method 'onViewClicked'");
    target.coldSwitch = Utils.castView(view, R.id.cold_switch, "field 'coldSwitch'", ToggleButton.class);
    view2131689729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get neither a listener nor a private field, so
    // unbind only has to null the activity field for them.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.cb_bottom, "field 'bottom'", RelativeLayout.class);
    target.middleRelativeLayout = Utils.findRequiredViewAsType(source, R.id.middle_relative_layout, "field 'middleRelativeLayout'", RelativeLayout.class);
    target.showLinearLayout = Utils.findRequiredViewAsType(source, R.id.show_info, "field 'showLinearLayout'", LinearLayout.class);
    target.upFirstInfo = Utils.findRequiredViewAsType(source, R.id.up_first_info, "field 'upFirstInfo'", TextView.class);
    target.upSecondInfo = Utils.findRequiredViewAsType(source, R.id.up_second_info, "field 'upSecondInfo'", TextView.class);
    target.downFirstInfo = Utils.findRequiredViewAsType(source, R.id.down_first_info, "field 'downFirstInfo'", TextView.class);
    target.downSecondInfo = Utils.findRequiredViewAsType(source, R.id.down_second_info, "field 'downSecondInfo'", TextView.class);
    target.circleUpFirstInfo = Utils.findRequiredViewAsType(source, R.id.circle_up_first_info, "field 'circleUpFirstInfo'", TextView.class);
    target.circleUpSecondInfo = Utils.findRequiredViewAsType(source, R.id.circle_up_second_info, "field 'circleUpSecondInfo'", TextView.class);
    // The delete icon in the circle's upper area is both kept as a field and clickable, unlike the
    // text views around it.
    view = Utils.findRequiredView(source, R.id.circle_up_delete, "field 'circleUpDelete' and method 'onViewClicked'");
    target.circleUpDelete = Utils.castView(view, R.id.circle_up_delete, "field 'circleUpDelete'", ImageView.class);
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.circleDownFirstInfo = Utils.findRequiredViewAsType(source, R.id.circle_down_first_info, "field 'circleDownFirstInfo'", TextView.class);
    target.circleDownSecondInfo = Utils.findRequiredViewAsType(source, R.id.circle_down_second_info, "field 'circleDownSecondInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circle_down_delete, "field 'circleDownDelete' and method 'onViewClicked'");
    target.circleDownDelete = Utils.castView(view, R.id.circle_down_delete, "field 'circleDownDelete'", ImageView.class);
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Completion-time and status views are display-only. The activity writes to them, and they
    // take no clicks.
    target.circleComplateTime = Utils.findRequiredViewAsType(source, R.id.circle_complate_time, "field 'circleComplateTime'", TextView.class);
    target.deviceStatueText = Utils.findRequiredViewAsType(source, R.id.device_statue, "field 'deviceStatueText'", TextView.class);
    target.cookStatueImage = Utils.findRequiredViewAsType(source, R.id.cook_statue_image, "field 'cookStatueImage'", ImageView.class);
    // beginCook is the one Button in this group that also takes clicks. It shares the common
    // handler.
    view = Utils.findRequiredView(source, R.id.begin_cook, "field 'beginCook' and method 'onViewClicked'");
    target.beginCook = Utils.castView(view, R.id.begin_cook, "field 'beginCook'", Button.class);
    view2131689732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The line and the two icons are display-only fields, with no listener attached.
    target.circleLine = Utils.findRequiredViewAsType(source, R.id.circle_line, "field 'circleLine'", ImageView.class);
    target.upIcon = Utils.findRequiredViewAsType(source, R.id.up_icon, "field 'upIcon'", ImageView.class);
    target.downIcon = Utils.findRequiredViewAsType(source, R.id.down_icon, "field 'downIcon'", ImageView.class);
    // deleteUpIcon and deleteDownIcon are separate views from circleUpDelete and circleDownDelete.
    // All four reach the same handler, but under different ids.
    view = Utils.findRequiredView(source, R.id.delete_up_icon, "field 'deleteUpIcon' and method 'onViewClicked'");
    target.deleteUpIcon = Utils.castView(view, R.id.delete_up_icon, "field 'deleteUpIcon'", ImageView.class);
    view2131690207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_down_icon, "field 'deleteDownIcon' and method 'onViewClicked'");
    target.deleteDownIcon = Utils.castView(view, R.id.delete_down_icon, "field 'deleteDownIcon'", ImageView.class);
    view2131690212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.upLayout = Utils.findRequiredViewAsType(source, R.id.up_layout, "field 'upLayout'", LinearLayout.class);
    target.downLayout = Utils.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", LinearLayout.class);
    target.circleNoneText = Utils.findRequiredViewAsType(source, R.id.circle_none_statue, "field 'circleNoneText'", TextView.class);
    // The cooling tip and the pause/stop container are bound as plain layouts. Only the buttons
    // inside them get listeners.
    target.coolLayoutTip = Utils.findRequiredViewAsType(source, R.id.cool_layout_tip, "field 'coolLayoutTip'", RelativeLayout.class);
    target.pauseStop = Utils.findRequiredViewAsType(source, R.id.pause_stop, "field 'pauseStop'", RelativeLayout.class);
    // The field name pasueWork and the id pasue_work keep their own spelling, and both must match
    // the activity's annotations.
    view = Utils.findRequiredView(source, R.id.pasue_work, "field 'pasueWork' and method 'onViewClicked'");
    target.pasueWork = Utils.castView(view, R.id.pasue_work, "field 'pasueWork'", Button.class);
    view2131689734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cancleWoke is the second button of the pause/stop area and is routed to the same handler.
    view = Utils.findRequiredView(source, R.id.cancle_woke, "field 'cancleWoke' and method 'onViewClicked'");
    target.cancleWoke = Utils.castView(view, R.id.cancle_woke, "field 'cancleWoke'", Button.class);
    view2131689735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // detailError only displays text, while callHelp below is a TextView that also takes clicks.
    target.detailError = Utils.findRequiredViewAsType(source, R.id.detail_error, "field 'detailError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_help, "field 'callHelp' and method 'onViewClicked'");
    target.callHelp = Utils.castView(view, R.id.call_help, "field 'callHelp'", TextView.class);
    view2131689741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    // CircleProgressBar comes from the dinuscxj progressbar library. It is bound like any other
    // view, with a type check against that class.
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgressBar.class);
    // more_image, center and back_image have no activity field. Binding them only attaches click
    // routing, and a missing id still fails here.
    view = Utils.findRequiredView(source, R.id.more_image, "method 'onViewClicked'");
    view2131689712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center, "method 'onViewClicked'");
    view2131689575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    view2131689710 = view;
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
    // Copying target to a local lets the field be cleared first, so a repeated call fails at the
    // check before any view is touched.
    CBCookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound above, the display-only ones included, so that the activity stops
    // referring to views of the unbound layout.
    target.up = null;
    target.down = null;
    target.upAndDown = null;
    target.complateTime = null;
    target.deviceNameRadio = null;
    target.coldSwitch = null;
    target.bottom = null;
    target.middleRelativeLayout = null;
    target.showLinearLayout = null;
    target.upFirstInfo = null;
    target.upSecondInfo = null;
    target.downFirstInfo = null;
    target.downSecondInfo = null;
    target.circleUpFirstInfo = null;
    target.circleUpSecondInfo = null;
    target.circleUpDelete = null;
    target.circleDownFirstInfo = null;
    target.circleDownSecondInfo = null;
    target.circleDownDelete = null;
    target.circleComplateTime = null;
    target.deviceStatueText = null;
    target.cookStatueImage = null;
    target.beginCook = null;
    target.circleLine = null;
    target.upIcon = null;
    target.downIcon = null;
    target.deleteUpIcon = null;
    target.deleteDownIcon = null;
    target.upLayout = null;
    target.downLayout = null;
    target.circleNoneText = null;
    target.coolLayoutTip = null;
    target.pauseStop = null;
    target.pasueWork = null;
    target.cancleWoke = null;
    target.detailError = null;
    target.callHelp = null;
    target.errorLayout = null;
    target.circleProgress = null;

    // Listeners are removed through the saved view fields. Views bound without a click have
    // nothing to remove here.
    view2131689513.setOnClickListener(null);
    view2131689513 = null;
    view2131689736.setOnClickListener(null);
    view2131689736 = null;
    view2131689737.setOnClickListener(null);
    view2131689737 = null;
    view2131689738.setOnClickListener(null);
    view2131689738 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131689729.setOnClickListener(null);
    view2131689729 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689732.setOnClickListener(null);
    view2131689732 = null;
    view2131690207.setOnClickListener(null);
    view2131690207 = null;
    view2131690212.setOnClickListener(null);
    view2131690212 = null;
    view2131689734.setOnClickListener(null);
    view2131689734 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
    view2131689741.setOnClickListener(null);
    view2131689741 = null;
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
    view2131689575.setOnClickListener(null);
    view2131689575 = null;
    // back_image is cleared last, in the order it was attached. Each pair of lines stands alone,
    // so the order matters to none of them.
    view2131689710.setOnClickListener(null);
    view2131689710 = null;
  }
}
