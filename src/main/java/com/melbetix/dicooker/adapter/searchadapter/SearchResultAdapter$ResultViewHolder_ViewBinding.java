/*
 * Connects a search-result row's views to the holder's fields. The constructor looks up each view
 * id in the row, casts it to the expected widget type and stores it in the matching holder field.
 * unbind later empties those fields and drops the holder. The holder's fields are package-private,
 * which is what lets this class assign them.
 */
package com.melbetix.dicooker.adapter.searchadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class SearchResultAdapter$ResultViewHolder_ViewBinding implements Unbinder {
    private SearchResultAdapter.ResultViewHolder target;

    @UiThread
    public SearchResultAdapter$ResultViewHolder_ViewBinding(SearchResultAdapter.ResultViewHolder target,
                                                            View source) {
        this.target = target;

        // A missing id, or a view of another type, makes findRequiredViewAsType throw, with the
        // quoted field text in the message.
        target.picturFood = Utils.findRequiredViewAsType(source, R.id.pictur_food, "field 'picturFood'", ImageView.class);
        target.foodName = Utils.findRequiredViewAsType(source, R.id.food_name, "field 'foodName'", TextView.class);
        target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
        target.pageViewNum = Utils.findRequiredViewAsType(source, R.id.page_view_num, "field 'pageViewNum'", TextView.class);
        target.collectionNum = Utils.findRequiredViewAsType(source, R.id.collection_num, "field 'collectionNum'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.search_item, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultAdapter.ResultViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder reference is dropped before its fields are cleared, so a second unbind hits
        // the check above and throws.
        this.target = null;

        target.picturFood = null;
        target.foodName = null;
        target.introduction = null;
        target.pageViewNum = null;
        target.collectionNum = null;
        target.relativeLayout = null;
    }
}
