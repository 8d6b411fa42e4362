/*
 * Wires DeviceSearchListActivity's layout views into its fields and sends back-icon and confirm
 * taps to onViewClicked. unbind reverses that wiring by clearing the fields and removing both
 * click listeners.
 */
package com.melbetix.dicooker.ui.connect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class DeviceSearchListActivity_ViewBinding implements Unbinder {
    private DeviceSearchListActivity target;

    private View viewConfirm;
    private View viewBackImage;

    @UiThread
    public DeviceSearchListActivity_ViewBinding(DeviceSearchListActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceSearchListActivity_ViewBinding(final DeviceSearchListActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
        target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
        viewBackImage = view;
        // The debounced listener ignores a rapid second tap, so a double tap does not register the
        // device twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.deviceRecycle = Utils.findRequiredViewAsType(source, R.id.device_recycle, "field 'deviceRecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceSearchListActivity target = this.target;
        // A second unbind fails because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImage = null;
        target.deviceRecycle = null;
        target.confirm = null;

        // Removing the listeners lets the anonymous click handlers, which hold the activity, be
        // collected.
        viewBackImage.setOnClickListener(null);
        viewBackImage = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
