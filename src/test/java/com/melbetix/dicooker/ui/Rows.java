package com.melbetix.dicooker.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melbetix.dicooker.AppTest;

import java.util.ArrayList;
import java.util.List;

/** What the recipe tests read from lists on screen. */
public class Rows {

    /** The texts of the view with this id in each row the list shows, top to bottom. */
    public static List<String> texts(View list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i).findViewById(id);
            if (v != null) {
                texts.add(AppTest.text(v));
            }
        }
        return texts;
    }

    /** The view with this id in the row at this position. */
    public static View at(View list, int position, int id) {
        texts(list, id);
        return ((RecyclerView) list).getLayoutManager().findViewByPosition(position).findViewById(id);
    }
}
