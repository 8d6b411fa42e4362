/*
 * Checks CBManagerActivity, the list of 菜宝管家 messages for the signed-in phone. With one stored
 * message the list shows it, and opening that message starts FbmanaDetailActivity with its content
 * and type; with none the empty view shows and a tap on it reloads. Each test signs in its own
 * phone number so messages from one test cannot appear in the other.
 */
package com.melbetix.dicooker.ui.cb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import activity.FbmanaDetailActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Messages;

public class CBManagerActivityTest extends AppTest {

    @Test
    public void listsThe菜宝MessagesAndOpensOne() throws Exception {
        signIn("13800000014");
        Messages.add("13800000014", "菜宝管家", "烹饪完成", "上层红烧肉已完成");
        CBManagerActivity list = Robolectric.buildActivity(CBManagerActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.main_list);
        waitUntil(() -> rows.getAdapter() != null);
        // One stored message gives an adapter count of 2, and clicking position 1 opens that
        // message.
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals(View.GONE, list.findViewById(R.id.none_layout).getVisibility());
        rows.performItemClick(null, 1, 1);
        Intent detail = started(list);
        assertEquals(FbmanaDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("上层红烧肉已完成", detail.getStringExtra("content"));
        assertEquals("菜宝管家", detail.getStringExtra("type"));
        list.findViewById(R.id.back_image).performClick();
        // Leaving through back_image finishes with result code 4.
        assertEquals(4, shadowOf(list).getResultCode());
    }

    @Test
    public void noMessagesShowsTheEmptyViewWhichRetries() throws Exception {
        signIn("13800000015");
        CBManagerActivity list = Robolectric.buildActivity(CBManagerActivity.class).setup().get();
        waitUntil(() -> list.findViewById(R.id.none_layout).getVisibility() == View.VISIBLE);
        // The message is added only after the empty view appears, so only the retry click on
        // none_layout can bring it into the list.
        Messages.add("13800000015", "菜宝管家", "烹饪完成", "下层蒸鱼已完成");
        list.findViewById(R.id.none_layout).performClick();
        ListView rows = list.findViewById(R.id.main_list);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertEquals(View.GONE, list.findViewById(R.id.none_layout).getVisibility());
    }
}
