/*
 * Connects the screen's bindDevice view to the activity, so that a debounced click calls
 * onViewClicked(), and removes that connection in unbind(). Each binding instance is meant to be
 * unbound once.
 */
package com.melbetix.dicooker.ui.connect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class SucessActivity_ViewBinding implements Unbinder {
  private SucessActivity target;

  private View startView;

  @UiThread
  public SucessActivity_ViewBinding(SucessActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SucessActivity_ViewBinding(final SucessActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no R.id.bindDevice, instead of failing later.
    view = Utils.findRequiredView(source, R.id.bindDevice, "method 'onViewClicked'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind() a second time throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Dropping the listener keeps a later click on the retained view from reaching an activity
    // that is no longer bound.
    startView.setOnClickListener(null);
    startView = null;
  }
}
