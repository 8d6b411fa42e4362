/*
 * Fills the two text fields of CookMenuOrininalAdapter's row holder, name from food_name and num
 * from weight, and clears them on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by name, and a missing id makes the lookup throw.
 */
package com.melbetix.dicooker.adapter.discoveradapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class CookMenuOrininalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CookMenuOrininalAdapter.ViewHolder target;

    @UiThread
    public CookMenuOrininalAdapter$ViewHolder_ViewBinding(CookMenuOrininalAdapter.ViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.food_name, "field 'name'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.weight, "field 'num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CookMenuOrininalAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.num = null;
    }
}
