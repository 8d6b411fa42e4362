/*
 * Fills the four view fields of CollectManageAddedAdapter's row holder from a row view and nulls
 * them again on unbind. The holder's ButterKnife.bind call locates this class by name, and each
 * lookup throws if the inflated layout lacks the id. The delete_image view is stored in a field
 * named reduceImage, so the field name and the id differ.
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

public class CollectManageAddedAdapter$AddedViewHolder_ViewBinding implements Unbinder {
    private CollectManageAddedAdapter.AddedViewHolder target;

    @UiThread
    public CollectManageAddedAdapter$AddedViewHolder_ViewBinding(CollectManageAddedAdapter.AddedViewHolder target, View source) {
        this.target = target;

        target.reduceImage = Utils.findRequiredViewAsType(source, R.id.delete_image, "field 'reduceImage'", ImageView.class);
        target.foodName = Utils.findRequiredViewAsType(source, R.id.food_name, "field 'foodName'", TextView.class);
        target.cloudImage = Utils.findRequiredViewAsType(source, R.id.cloud_image, "field 'cloudImage'", ImageView.class);
        target.dragImage = Utils.findRequiredViewAsType(source, R.id.drag_image, "field 'dragImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectManageAddedAdapter.AddedViewHolder target = this.target;
        // Guards against unbinding twice; the target reference is dropped right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reduceImage = null;
        target.foodName = null;
        target.cloudImage = null;
        target.dragImage = null;
    }
}
