/*
 * Opens the home screen, switches to the mall tab, and checks that its WebView loaded the shop
 * page. Pressing back on that first page must raise an exit confirmation, 确认退出程序, and leave the
 * activity running.
 */
package com.melbetix.dicooker.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.melbetix.dicooker.ui.HomeTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.ui.HomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MallFragmentTest extends HomeTest {

    @Test
    public void mallTabLoadsTheShopAndBackOnItsFirstPageAsksToExit() throws Exception {
        signIn("13800000050");
        HomePageActivity home = home();
        home.findViewById(R.id.mall_btn).performClick();
        // Idling lets the tab switch and the WebView's load run before the loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView shop = home.findViewById(R.id.shop_web_view).findViewById(R.id.open_webview);
        assertEquals("https://shop.example/v2/home/mall", shadowOf(shop).getLastLoadedUrl());
        home.onBackPressed();
        assertEquals("确认退出程序", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(home.isFinishing());
    }
}
