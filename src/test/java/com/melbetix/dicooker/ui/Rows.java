package com.melbetix.dicooker.ui;

import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.melbetix.dicooker.AppTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** What the recipe tests read from lists on screen. */
public class Rows {

    /** The texts of the view with this id in each row the list shows, top to bottom. */
    public static List<String> texts(View list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // id 0: the row is the text itself
            View v = id == 0 ? rv.getChildAt(i) : rv.getChildAt(i).findViewById(id);
            if (v != null) {
                texts.add(AppTest.text(v));
            }
        }
        return texts;
    }

    /** Long-presses the row at from and drags it onto the row at to, as a finger does. */
    public static void drag(View list, int from, int to) {
        RecyclerView rv = (RecyclerView) list;
        View a = rv.getLayoutManager().findViewByPosition(from);
        View b = rv.getLayoutManager().findViewByPosition(to);
        float x = a.getLeft() + 10;
        float y = a.getTop() + a.getHeight() / 2f;
        // a little past the target's edge, where the list swaps the two
        float endY = y + b.getTop() - a.getTop() + Math.signum(b.getTop() - a.getTop()) * a.getHeight() / 4f;
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (endY - y) * i / 10, 0));
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, endY, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Pulls the list down (refresh) or up (next page) past the loading height and lets go. */
    public static void pull(View pullToRefresh, boolean up) {
        RecyclerView rv = ((PullToRefreshBase<RecyclerView>) pullToRefresh).getRefreshableView();
        rv.scrollBy(0, up ? 100000 : -100000);
        float x = pullToRefresh.getWidth() / 2f;
        float y = up ? pullToRefresh.getHeight() - 10 : 10;
        float step = up ? -150 : 150;
        long down = SystemClock.uptimeMillis();
        pullToRefresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            pullToRefresh.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        pullToRefresh.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y + 4 * step, 0));
    }

    /** The first view under root showing this text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with this id in the row at this position. */
    public static View at(View list, int position, int id) {
        texts(list, id);
        return ((RecyclerView) list).getLayoutManager().findViewByPosition(position).findViewById(id);
    }
}
