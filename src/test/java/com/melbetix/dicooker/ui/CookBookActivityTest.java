/*
 * Tests the collected-recipes grid. Collecting a recipe on its detail screen must show it in a
 * grid that is already open. A pull-to-refresh that fails on the network must not stop a later
 * pull from loading. Both tests clear sticky EventBus events first, so none left by an earlier
 * test reaches the new screens.
 */
package com.melbetix.dicooker.ui;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;

import java.io.IOException;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Cloud;

public class CookBookActivityTest extends AppTest {

    @Test
    public void aRecipeCollectedFromItsDetailShowsInTheOpenCollectedList() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        signIn("13800000055");
        CookBookActivity book = Robolectric.buildActivity(CookBookActivity.class).create().start().resume().visible().get();
        RecyclerView grid = ((PullToRefreshRecyclerView) book.findViewById(R.id.cook_book_recycler)).getRefreshableView();
        // The detail screen is opened on top of the grid, and the grid stays open.
        CookMenuDetailActivity detail = CookMenuDetailActivityTest.open(5, "红烧肉");
        detail.findViewById(R.id.collect_relative).performClick();
        waitUntil(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The grid is never reopened, so only an update pushed to it can add the row.
        detail.onBackPressed();
        waitUntil(() -> Rows.texts(grid, R.id.cook_book_name).equals(Arrays.asList("红烧肉")));
        Rows.at(grid, 0, R.id.cook_book_img).performClick();
        // Tapping the image must open the detail screen for recipe 5.
        assertEquals(5, started(book).getIntExtra("recipesId", 0));
    }

    @Test
    public void aPullThatFailedCanBePulledAgain() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        signIn("13800000056");
        get(DicookUrl.collectMenuUrl("5", "13800000056"));
        CookBookActivity book = Robolectric.buildActivity(CookBookActivity.class).create().start().resume().visible().get();
        View pull = book.findViewById(R.id.cook_book_recycler);
        RecyclerView grid = ((PullToRefreshRecyclerView) pull).getRefreshableView();
        waitUntil(() -> Rows.texts(grid, R.id.cook_book_name).equals(Arrays.asList("红烧肉")));
        String list = "app/loadGroupRecipesByPhoneEncrypt";
        // The returned handler is the one being replaced; the finally block puts it back even if
        // the pull throws.
        Cloud.Endpoint cloud = endpoint(list, r -> {
            throw new IOException("network down");
        });
        try {
            // false pulls down, which asks for a refresh.
            Rows.pull(pull, false);
            settleCalls();
        } finally {
            endpoint(list, cloud);
        }
        get(DicookUrl.collectMenuUrl("4", "13800000056"));
        Rows.pull(pull, false);
        waitUntil(() -> Rows.texts(grid, R.id.cook_book_name).size() == 2);
    }
}
