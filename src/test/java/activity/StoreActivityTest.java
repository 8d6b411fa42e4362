/*
 * Checks the URL the store screen's WebView last loaded. With no extras it loads a fixed shop home
 * page, and with a "tag" extra it loads a fixed tag page rather than the URL passed in; tapping
 * the back image finishes the activity.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StoreActivityTest extends AppTest {

    private static String loaded(StoreActivity store) {
        // Reads Robolectric's record of the last loadUrl call, not what a page actually rendered.
        return shadowOf((WebView) store.findViewById(R.id.store_web)).getLastLoadedUrl();
    }

    @Test
    public void loadsTheShopHomeOrTheTagPageAndBackCloses() {
        StoreActivity home = Robolectric.buildActivity(StoreActivity.class).setup().get();
        assertEquals("https://h5.youzan.com/v2/home/sampleshop?reft=1000000000000&spm=sample", loaded(home));
        home.findViewById(R.id.iv_shangchenback).performClick();
        assertTrue(home.isFinishing());
        Intent tag = new Intent().putExtra("tag", "https://store.example/v2/tag/demo");
        assertEquals("https://h5.youzan.com/v2/tag/sampletag",
                loaded(Robolectric.buildActivity(StoreActivity.class, tag).setup().get()));
    }
}
