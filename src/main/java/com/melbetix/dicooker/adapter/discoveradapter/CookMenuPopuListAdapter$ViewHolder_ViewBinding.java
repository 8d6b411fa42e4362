/*
 * Fills the three view fields of CookMenuPopuListAdapter's row holder (the clickable row layout,
 * the icon and the name text) and nulls them on unbind. ButterKnife.bind in the holder's
 * constructor finds this class by name, and each lookup throws if the row layout lacks the id.
 */
package com.melbetix.dicooker.adapter.discoveradapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class CookMenuPopuListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CookMenuPopuListAdapter.ViewHolder target;

    @UiThread
    public CookMenuPopuListAdapter$ViewHolder_ViewBinding(CookMenuPopuListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.deviceItem = Utils.findRequiredViewAsType(source, R.id.item_device, "field 'deviceItem'", LinearLayout.class);
        target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'imageIcon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CookMenuPopuListAdapter.ViewHolder target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deviceItem = null;
        target.imageIcon = null;
        target.name = null;
    }
}
