package com.melbetix.dicooker.ui;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CookBookActivityTest extends AppTest {

    @Test
    public void aRecipeCollectedFromItsDetailShowsInTheOpenCollectedList() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        signIn("13800000055");
        CookBookActivity book = Robolectric.buildActivity(CookBookActivity.class).create().start().resume().visible().get();
        RecyclerView grid = ((PullToRefreshRecyclerView) book.findViewById(R.id.cook_book_recycler)).getRefreshableView();
        CookMenuDetailActivity detail = CookMenuDetailActivityTest.open(5, "红烧肉");
        detail.findViewById(R.id.collect_relative).performClick();
        waitUntil(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        detail.onBackPressed();
        waitUntil(() -> Rows.texts(grid, R.id.cook_book_name).equals(Arrays.asList("红烧肉")));
        Rows.at(grid, 0, R.id.cook_book_img).performClick();
        assertEquals(5, started(book).getIntExtra("recipesId", 0));
    }
}
