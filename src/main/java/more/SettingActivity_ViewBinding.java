/*
 * Butter Knife binding for SettingActivity: the constructor looks up every required view in the
 * source tree and stores it in the activity's field, casting it where a widget type is needed. For
 * the seven clickable views (two rows, five radios) it also keeps its own reference and installs a
 * debouncing listener that forwards to target.onViewClicked. unbind() reverses this once, clearing
 * the activity's twelve fields and detaching the seven listeners; calling it again throws.
 */
package more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

/**
 * Binds the two clearing rows, their separator lines, the five texture radios and the texture
 * labels. The rows and radios send their clicks to onViewClicked, which switches on the view id.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value marks the binding as already
   * released.
   */
  private SettingActivity target;

  /**
   * These seven references exist only so unbind can detach each listener after the matching
   * activity fields have already been set to null.
   */
  private View clearWaterView;

  private View clearRiceView;

  private View firstRadioView;

  private View secondRadioView;

  private View thirdRadioView;

  private View fourthRadioView;

  private View fiveRadioView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window's decor view, so it must run after setContentView, or the required
    // lookups below throw because the ids are missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message raised when this id is absent
    // from the source tree.
    view = Utils.findRequiredView(source, R.id.clear_water, "field 'clearWater' and method 'onViewClicked'");
    // Throws if the view under clear_water is not a RelativeLayout, so the layout and the field
    // type must change together.
    target.clearWater = Utils.castView(view, R.id.clear_water, "field 'clearWater'", RelativeLayout.class);
    clearWaterView = view;
    // The debouncing listener drops a click that arrives before it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which lets one onViewClicked serve all seven views by
        // switching on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_rice, "field 'clearRice' and method 'onViewClicked'");
    target.clearRice = Utils.castView(view, R.id.clear_rice, "field 'clearRice'", RelativeLayout.class);
    clearRiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line and lineNone are kept as plain View with no cast and no listener, so any view type in
    // the layout is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.lineNone = Utils.findRequiredView(source, R.id.line_none, "field 'lineNone'");
    view = Utils.findRequiredView(source, R.id.first_radio, "field 'firstRadio' and method 'onViewClicked'");
    target.firstRadio = Utils.castView(view, R.id.first_radio, "field 'firstRadio'", RadioButton.class);
    firstRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_radio, "field 'secondRadio' and method 'onViewClicked'");
    target.secondRadio = Utils.castView(view, R.id.second_radio, "field 'secondRadio'", RadioButton.class);
    secondRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_radio, "field 'thirdRadio' and method 'onViewClicked'");
    target.thirdRadio = Utils.castView(view, R.id.third_radio, "field 'thirdRadio'", RadioButton.class);
    thirdRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourth_radio, "field 'fourthRadio' and method 'onViewClicked'");
    target.fourthRadio = Utils.castView(view, R.id.fourth_radio, "field 'fourthRadio'", RadioButton.class);
    fourthRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_radio, "field 'fiveRadio' and method 'onViewClicked'");
    target.fiveRadio = Utils.castView(view, R.id.five_radio, "field 'fiveRadio'", RadioButton.class);
    fiveRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast happen in one call; these labels get no listener, so no extra reference is
    // kept for unbind.
    target.mouthfell = Utils.findRequiredViewAsType(source, R.id.mouthfell, "field 'mouthfell'", TextView.class);
    target.ruan = Utils.findRequiredViewAsType(source, R.id.ruan, "field 'ruan'", TextView.class);
    target.ying = Utils.findRequiredViewAsType(source, R.id.ying, "field 'ying'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so a repeated call fails at the check above
    // instead of dereferencing cleared views.
    this.target = null;

    target.clearWater = null;
    target.clearRice = null;
    target.line = null;
    target.lineNone = null;
    target.firstRadio = null;
    target.secondRadio = null;
    target.thirdRadio = null;
    target.fourthRadio = null;
    target.fiveRadio = null;
    target.mouthfell = null;
    target.ruan = null;
    target.ying = null;

    // Removing the listener matters because each anonymous listener captures target, and a view
    // left with a listener would keep the activity reachable.
    clearWaterView.setOnClickListener(null);
    clearWaterView = null;
    clearRiceView.setOnClickListener(null);
    clearRiceView = null;
    firstRadioView.setOnClickListener(null);
    firstRadioView = null;
    secondRadioView.setOnClickListener(null);
    secondRadioView = null;
    thirdRadioView.setOnClickListener(null);
    thirdRadioView = null;
    fourthRadioView.setOnClickListener(null);
    fourthRadioView = null;
    fiveRadioView.setOnClickListener(null);
    fiveRadioView = null;
  }
}
