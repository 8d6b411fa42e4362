/*
 * Fills the three view fields of CollectManageAddAdapter's row holder from a row view and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary class name plus the _ViewBinding suffix, so this constructor runs once for each
 * holder created. Each lookup throws if the inflated row lacks the id.
 */
package com.melbetix.dicooker.adapter.coolectmanageadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class CollectManageAddAdapter$CollectViewHolder_ViewBinding implements Unbinder {
    private CollectManageAddAdapter.CollectViewHolder target;

    @UiThread
    public CollectManageAddAdapter$CollectViewHolder_ViewBinding(CollectManageAddAdapter.CollectViewHolder target, View source) {
        this.target = target;

        target.addImage = Utils.findRequiredViewAsType(source, R.id.add_image, "field 'addImage'", ImageView.class);
        target.foodName = Utils.findRequiredViewAsType(source, R.id.food_name, "field 'foodName'", TextView.class);
        target.grabImage = Utils.findRequiredViewAsType(source, R.id.grab_image, "field 'grabImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectManageAddAdapter.CollectViewHolder target = this.target;
        // A second unbind call fails here, because the first call already dropped the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addImage = null;
        target.foodName = null;
        target.grabImage = null;
    }
}
