/*
 * Fills the sixteen view fields of a device row holder from its row view and nulls them again on
 * unbind. The constructor runs when DeviceItemViewHolder calls ButterKnife.bind on a row inflated
 * from kitchen_device_list_item, so every id looked up here must exist in that row.
 * findRequiredViewAsType fails if a view is missing or has another class, and the quoted field
 * name goes into that failure message. unbind may be called only once.
 */
package com.melbetix.dicooker.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.view.RoundProgressBar;

public class KitchenRecyclerAdapter$DeviceItemViewHolder_ViewBinding implements Unbinder {
  private KitchenRecyclerAdapter.DeviceItemViewHolder target;

  @UiThread
  public KitchenRecyclerAdapter$DeviceItemViewHolder_ViewBinding(
      KitchenRecyclerAdapter.DeviceItemViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the whole source row, so the order of these lines does not matter.
    // roundProgressBar is cast to the app's own RoundProgressBar view.
    target.startCookTextView = Utils.findRequiredViewAsType(source, R.id.start_fast_cook, "field 'startCookTextView'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.head, "field 'relativeLayout'", RelativeLayout.class);
    target.cancleText = Utils.findRequiredViewAsType(source, R.id.cancle_cook, "field 'cancleText'", TextView.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", TextView.class);
    target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
    target.nameDevice = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'nameDevice'", TextView.class);
    target.complateTime = Utils.findRequiredViewAsType(source, R.id.complate_time, "field 'complateTime'", TextView.class);
    target.statue = Utils.findRequiredViewAsType(source, R.id.statue, "field 'statue'", TextView.class);
    target.infoOne = Utils.findRequiredViewAsType(source, R.id.info_one, "field 'infoOne'", TextView.class);
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", TextView.class);
    target.infoTwo = Utils.findRequiredViewAsType(source, R.id.info_two, "field 'infoTwo'", TextView.class);
    target.infoThree = Utils.findRequiredViewAsType(source, R.id.info_three, "field 'infoThree'", TextView.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTwo'", TextView.class);
    target.errorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'errorImage'", ImageView.class);
    target.complateTimeLayout = Utils.findRequiredViewAsType(source, R.id.complate_time_layout, "field 'complateTimeLayout'", RelativeLayout.class);
    target.complate = Utils.findRequiredViewAsType(source, R.id.complate, "field 'complate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenRecyclerAdapter.DeviceItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so any later unbind throws
    // IllegalStateException.
    this.target = null;

    // From here on the holder's fields are null, and it no longer keeps the row's views reachable.
    target.startCookTextView = null;
    target.relativeLayout = null;
    target.cancleText = null;
    target.pause = null;
    target.roundProgressBar = null;
    target.nameDevice = null;
    target.complateTime = null;
    target.statue = null;
    target.infoOne = null;
    target.lineOne = null;
    target.infoTwo = null;
    target.infoThree = null;
    target.lineTwo = null;
    target.errorImage = null;
    target.complateTimeLayout = null;
    target.complate = null;
  }
}
