/*
 * Wires a DiscoverFragment to its inflated view: the constructor finds three views by id, stores
 * them in the fragment's fields, and routes clicks on the star image and search field to
 * target.onViewClicked. unbind then detaches those listeners and sets every reference it set to
 * null.
 */
package com.melbetix.dicooker.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
    private DiscoverFragment target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131690370;
    private View view2131690096;

    @UiThread
    public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from the layout, using the quoted
        // description in the error message.
        target.discoverRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_recycler_view, "field 'discoverRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.star_image, "field 'starImage' and method 'onViewClicked'");
        target.starImage = Utils.castView(view, R.id.star_image, "field 'starImage'", ImageView.class);
        view2131690370 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
        // finished with the previous one, so a quick double tap does not launch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.serch_edit, "field 'serchEdit' and method 'onViewClicked'");
        target.serchEdit = Utils.castView(view, R.id.serch_edit, "field 'serchEdit'", EditText.class);
        view2131690096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverFragment target = this.target;
        // target is set to null first, so a second unbind throws instead of clearing the same
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.discoverRecyclerView = null;
        target.starImage = null;
        target.serchEdit = null;

        view2131690370.setOnClickListener(null);
        view2131690370 = null;
        view2131690096.setOnClickListener(null);
        view2131690096 = null;
    }
}
