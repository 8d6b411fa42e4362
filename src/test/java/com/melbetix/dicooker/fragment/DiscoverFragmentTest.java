/*
 * Exercises the discover tab of the home screen. The first test records a collect and a browse on
 * the server, opens the home page with position 1 in its intent, and waits for the data. It then
 * checks the what-to-eat names, the banner count and the hot list, and taps entries to check the
 * intents they start. The second test drives DiscoverAdapter directly with only two recommended
 * recipes, to check that the missing slot binds empty and reports no tap.
 */
package com.melbetix.dicooker.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.discoveradapter.DiscoverAdapter;
import com.melbetix.dicooker.bean.DiscoverBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.ui.CookMenuDetailActivity;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.ui.HomeTest;
import com.melbetix.dicooker.ui.Rows;
import com.melbetix.dicooker.ui.discover.DiscoverSecondActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DiscoverFragmentTest extends HomeTest {

    @Test
    public void discoverShowsWhatToEatAndHotRecipesAndOpensTheirScreens() throws Exception {
        // These calls run before the home screen fetches, so the collected recipe 3 and the
        // browsed recipe 12 are expected first in their lists below.
        signIn("13800000050");
        get(DicookUrl.collectMenuUrl("3", "13800000050"));
        get(DicookUrl.addBrowseRepicesUrl("12"));
        HomePageActivity home = home(new Intent().putExtra("position", 1));
        // The discover reply arrives asynchronously, so the assertions wait until the first name
        // appears.
        waitUntil(() -> "排骨焖饭".equals(text(home.findViewById(R.id.text_one))));
        // what to eat: the most collected of each type; hot: the most browsed first; banner: 5 pages
        assertEquals(Arrays.asList("排骨焖饭", "清蒸鲈鱼", "红枣发糕"), Arrays.asList(text(home.findViewById(R.id.text_one)),
                text(home.findViewById(R.id.text_two)), text(home.findViewById(R.id.text_three))));
        assertEquals("/5", text(home.findViewById(R.id.total_imgs)));
        Rows.texts(home.findViewById(R.id.discover_recycler_view), R.id.foods_info);
        assertEquals("小米南瓜粥", Rows.texts(home.findViewById(R.id.discover_hot_foods_recy), R.id.foods_info).get(0));

        // Each click is followed by exactly one started(home) read, so each intent is matched to
        // the click that produced it; reordering the clicks would pair the wrong intents.
        home.findViewById(R.id.tab_four).performClick();
        Intent second = started(home);
        assertEquals(DiscoverSecondActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(4, second.getIntExtra("text", 0));
        home.findViewById(R.id.eat_one).performClick();
        assertEquals(3, started(home).getIntExtra("recipesId", 0));
        Rows.at(home.findViewById(R.id.discover_hot_foods_recy), 0, R.id.hot_foot_image).performClick();
        Intent detail = started(home);
        assertEquals(CookMenuDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra("recipesId", 0));
    }

    @Test
    public void whatToEatWithFewerThanFourRecipesShowsThoseItHas() throws Exception {
        signIn("13800000050");
        HomePageActivity home = home();
        List<Integer> tapped = new ArrayList<>();
        DiscoverAdapter adapter = new DiscoverAdapter(home);
        adapter.setOnTabClickListener(new DiscoverAdapter.setClickListener() {
            public void setOnClickListener(int index) { }
            public void setEatClickListener(int index) {
                tapped.add(index);
            }
            public void setMoreClickListener() { }
            public void setLoopImageClick(int index) { }
        });
        // Null is passed for the other two lists, so only the what-to-eat data feeds the row bound
        // below.
        adapter.addDatas(new Gson().fromJson("[{\"recipesId\":3,\"name\":\"排骨焖饭\"},{\"recipesId\":7,\"name\":\"清蒸鲈鱼\"}]",
                new TypeToken<List<DiscoverBean.DataBean.RecommendRecipesBean>>() {}.getType()), null, null);
        // View type 2 gives the what-to-eat row here, and binding at position 2 has to match that
        // type.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(home), 2);
        adapter.onBindViewHolder(row, 2);
        assertEquals(Arrays.asList("排骨焖饭", "清蒸鲈鱼", ""), Arrays.asList(text(row.itemView.findViewById(R.id.text_one)),
                text(row.itemView.findViewById(R.id.text_two)), text(row.itemView.findViewById(R.id.text_three))));
        // eat_three has no recipe behind it, so its click must add nothing. The listener receives
        // the recipe id rather than the slot, which is why the eat_two tap is recorded as 7.
        row.itemView.findViewById(R.id.eat_three).performClick();
        row.itemView.findViewById(R.id.eat_two).performClick();
        assertEquals(Arrays.asList(7), tapped);
    }
}
