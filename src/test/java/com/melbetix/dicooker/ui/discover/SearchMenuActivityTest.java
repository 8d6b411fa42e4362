/*
 * Robolectric tests of recipe search and the two list-saving helpers behind its recent searches.
 * SearchMenuActivity loads hot words, shows suggestions while typing, shows results from the
 * search button, and keeps searched words for a later screen until they are cleared. All screen
 * tests sign in the same phone, so recent searches saved in one activity are read by a second
 * activity of the same test.
 */
package com.melbetix.dicooker.ui.discover;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.searchadapter.SearchResultAdapter;
import com.melbetix.dicooker.bean.SearchResultBean;
import com.melbetix.dicooker.help.ListDataSave;
import com.melbetix.dicooker.help.ListSecondSave;
import com.melbetix.dicooker.help.MessageEvent;
import com.melbetix.dicooker.ui.Rows;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.Cloud;

public class SearchMenuActivityTest extends AppTest {

    /**
     * Shared by every test here.
     */
    private static final String PHONE = "13800000052";

    private SearchMenuActivity open() {
        return Robolectric.buildActivity(SearchMenuActivity.class).create().start().resume().visible().get();
    }

    /**
     * Results and suggestions share this view. The inner RecyclerView holds whichever adapter the
     * screen set last.
     */
    private static RecyclerView list(SearchMenuActivity a) {
        return ((PullToRefreshRecyclerView) a.findViewById(R.id.serach_result_pull)).getRefreshableView();
    }

    @Test
    public void aWordTwoRecipesHaveShowsBothAndIsKeptAsARecentSearchUntilCleared() throws Exception {
        signIn(PHONE);
        SearchMenuActivity a = open();
        // Six hot-word tags mean the first load is done, so typing afterwards is not overtaken by
        // it.
        waitUntil(() -> ((ViewGroup) a.findViewById(R.id.hot_flow)).getChildCount() == 6);
        ((EditText) a.findViewById(R.id.serch_edit)).setText("排骨");
        // Typing alone fills the list with two suggestions. Their text is read with view id 0.
        waitUntil(() -> list(a).getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("排骨焖饭", "玉米排骨汤"), Rows.texts(list(a), 0));
        a.findViewById(R.id.start_search).performClick();
        // After the search button, the list switches to SearchResultAdapter with the same two
        // recipes.
        waitUntil(() -> list(a).getAdapter() instanceof SearchResultAdapter && list(a).getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("排骨焖饭", "玉米排骨汤"), Rows.texts(list(a), R.id.food_name));

        // A second screen finds "排骨" saved as its first recent search.
        SearchMenuActivity again = open();
        waitUntil(() -> again.findViewById(R.id.recently_layout).getVisibility() == View.VISIBLE);
        assertEquals("排骨", text(((ViewGroup) again.findViewById(R.id.recently_flow)).getChildAt(0)));
        // While the recent searches load again ("ok"), the tags shown still search.
        EventBus.getDefault().post(new MessageEvent("ok"));
        ((ViewGroup) again.findViewById(R.id.recently_flow)).getChildAt(0).performClick();
        waitUntil(() -> list(again).getAdapter() instanceof SearchResultAdapter && list(again).getAdapter().getItemCount() == 2);
        // clear_all empties the recent searches and hides their section.
        again.findViewById(R.id.clear_all).performClick();
        waitUntil(() -> again.findViewById(R.id.recently_layout).getVisibility() == View.GONE);
    }

    @Test
    public void aHotWordFindsItsRecipeAndAWordNoRecipeHasShowsTheNoResultState() throws Exception {
        signIn(PHONE);
        SearchMenuActivity a = open();
        waitUntil(() -> ((ViewGroup) a.findViewById(R.id.hot_flow)).getChildCount() == 6);
        ((ViewGroup) a.findViewById(R.id.hot_flow)).getChildAt(1).performClick();
        waitUntil(() -> list(a).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("腊肠煲仔饭"), Rows.texts(list(a), R.id.food_name));
        ((EditText) a.findViewById(R.id.serch_edit)).setText("牛排");
        a.findViewById(R.id.start_search).performClick();
        // A word with no recipe shows error_layout and hides the result list.
        waitUntil(() -> a.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.serach_result_pull).getVisibility());
    }

    @Test
    public void aRefreshWhoseRequestFailsEndsTheRefresh() throws Exception {
        signIn(PHONE);
        SearchMenuActivity a = open();
        ((EditText) a.findViewById(R.id.serch_edit)).setText("排骨");
        a.findViewById(R.id.start_search).performClick();
        waitUntil(() -> list(a).getAdapter() instanceof SearchResultAdapter && list(a).getAdapter().getItemCount() == 2);
        // Lets the first search finish before the endpoint is swapped, so only the refresh meets
        // the failing handler.
        settleCalls();
        View pull = a.findViewById(R.id.serach_result_pull);
        // the cloud cannot be reached
        Cloud.Endpoint search = endpoint("app/fuzzySearchRecipesEncrypt", r -> {
            throw new IOException("unavailable");
        });
        try {
            Rows.pull(pull, false);
            settleCalls();
        } finally {
            endpoint("app/fuzzySearchRecipesEncrypt", search);
        }
        // After the failure the header must scroll back to 0, and the two earlier rows stay.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(0, pull.getScrollY());
        assertEquals(2, list(a).getAdapter().getItemCount());
    }

    @Test
    public void savedListsKeepOtherTagsTheirElementTypeAndAnEmptiedList() {
        // ListDataSave and ListSecondSave are each given two keys in one store. The test checks
        // that a second key leaves the first intact and that the element class passed to
        // getDataList is used. It also checks that saving an empty list replaces the earlier one,
        // so reading it back gives size 0.
        Context app = RuntimeEnvironment.getApplication();
        SearchResultBean.DataBean recipe = new SearchResultBean.DataBean();
        recipe.setRecipesName("排骨焖饭");
        ListDataSave data = new ListDataSave(app, "lists");
        data.setDataList("recipes", Collections.singletonList(recipe));
        data.setDataList("words", Collections.singletonList("排骨"));
        data.setDataList("words", new ArrayList<String>());
        assertEquals("排骨焖饭", data.getDataList("recipes", SearchResultBean.DataBean.class).get(0).getRecipesName());
        assertEquals(0, data.getDataList("words", String.class).size());
        ListSecondSave second = new ListSecondSave(app, "lists2");
        second.setDataList("recipes", Collections.singletonList(recipe));
        second.setDataList("words", Collections.singletonList("排骨"));
        second.setDataList("words", new ArrayList<String>());
        assertEquals("排骨焖饭", second.getDataList("recipes", SearchResultBean.DataBean.class).get(0).getRecipesName());
        assertEquals(0, second.getDataList("words", String.class).size());
    }
}
