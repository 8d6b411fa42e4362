/*
 * Binds RiceNumSelectActivity's three radio buttons, radio group, three number labels and next
 * button to its fields by id. It sends next-button clicks through a debouncing listener to
 * onViewClicked with the clicked view. unbind nulls every bound field and detaches the listener,
 * and a second call throws.
 */
package com.melbetix.dicooker.ui.fb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class RiceNumSelectActivity_ViewBinding implements Unbinder {
  private RiceNumSelectActivity target;

  private View btnNextView;

  @UiThread
  public RiceNumSelectActivity_ViewBinding(RiceNumSelectActivity target) {
    // Looks views up under the window's decor view, so all eight ids must be in the content before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiceNumSelectActivity_ViewBinding(final RiceNumSelectActivity target, View source) {
    this.target = target;

    View view;
    target.riceOne = Utils.findRequiredViewAsType(source, R.id.rice_one, "field 'riceOne'", RadioButton.class);
    target.riceTwo = Utils.findRequiredViewAsType(source, R.id.rice_two, "field 'riceTwo'", RadioButton.class);
    target.riceThree = Utils.findRequiredViewAsType(source, R.id.rice_three, "field 'riceThree'", RadioButton.class);
    target.rice = Utils.findRequiredViewAsType(source, R.id.rice, "field 'rice'", RadioGroup.class);
    target.numOne = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'numOne'", TextView.class);
    target.numTwo = Utils.findRequiredViewAsType(source, R.id.num_two, "field 'numTwo'", TextView.class);
    target.numThree = Utils.findRequiredViewAsType(source, R.id.num_three, "field 'numThree'", TextView.class);
    // The next button is fetched untyped first, so the same view can take the listener and be kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, and onViewClicked checks its id before acting.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiceNumSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riceOne = null;
    target.riceTwo = null;
    target.riceThree = null;
    target.rice = null;
    target.numOne = null;
    target.numTwo = null;
    target.numThree = null;
    target.btnNext = null;

    // Uses the saved view because target.btnNext was nulled just above.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
