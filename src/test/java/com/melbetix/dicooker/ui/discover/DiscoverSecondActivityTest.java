/*
 * Robolectric tests of the recipe list opened from a Discover category. The "text" extra picks the
 * category and title. The list sits in a PullToRefreshRecyclerView, driven through Rows.pull for
 * refresh or load-more. The tests check row contents, opening a recipe, ten-per-page paging, and
 * that every loading dialog closes.
 */
package com.melbetix.dicooker.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.ui.Rows;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class DiscoverSecondActivityTest extends AppTest {

    /**
     * The int extra "text" chooses the list: 4 opens the title "汤粥", and 5 opens "查看更多", the list
     * of all recipes. visible() attaches the window so the rows are laid out.
     */
    private DiscoverSecondActivity open(int text) {
        return Robolectric.buildActivity(DiscoverSecondActivity.class, new Intent().putExtra("text", text))
                .create().start().resume().visible().get();
    }

    @Test
    public void aCategoryShowsItsRecipesRefreshesInPlaceAndOpensOne() {
        DiscoverSecondActivity a = open(4);
        assertEquals("汤粥", text(a.findViewById(R.id.title_text)));
        View pull = a.findViewById(R.id.pull_to_refresh);
        RecyclerView rv = ((PullToRefreshRecyclerView) pull).getRefreshableView();
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        // false pulls down to refresh. The list must come back with the same three rows rather
        // than growing to six.
        Rows.pull(pull, false);
        // The item count alone can be right before the rows are bound, so the test also waits for
        // three names on screen.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3 && Rows.texts(rv, R.id.food_name).size() == 3);
        assertEquals(Arrays.asList("玉米排骨汤", "皮蛋瘦肉粥", "小米南瓜粥"), Rows.texts(rv, R.id.food_name));
        Rows.at(rv, 0, R.id.search_item).performClick();
        // Tapping the first row starts the recipe screen with that recipe's id, 10.
        assertEquals(10, started(a).getIntExtra("recipesId", 0));
    }

    @Test
    public void moreListsEveryRecipeTenAtATimeAndClosesEachPagesLoadingDialog() {
        DiscoverSecondActivity a = open(5);
        assertEquals("查看更多", text(a.findViewById(R.id.title_text)));
        View pull = a.findViewById(R.id.pull_to_refresh);
        RecyclerView rv = ((PullToRefreshRecyclerView) pull).getRefreshableView();
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        // the next page is asked for before the first page's dialog has closed
        Rows.pull(pull, true);
        // The first page is 10 and the next page adds the last 2, so 12 rows in all.
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        // Lets dialog dismissals posted after each page run before every dialog ever shown is
        // checked as closed.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}
