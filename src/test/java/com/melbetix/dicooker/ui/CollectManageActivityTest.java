/*
 * Tests the menu-category manager, which keeps the user's added categories in one list and the
 * remaining ones in another. Adding a category moves its row across. Dragging reorders the added
 * list, and saving keeps that order for the next opening. Deleting from a row's swipe menu sends
 * the row back to the waiting list. Each test signs in its own phone number.
 */
package com.melbetix.dicooker.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class CollectManageActivityTest extends AppTest {

    private static CollectManageActivity open() {
        // Brought up to visible so the lists are attached and can be laid out by Rows.
        return Robolectric.buildActivity(CollectManageActivity.class).create().start().resume().visible().get();
    }

    private static boolean shows(CollectManageActivity a, int list, String... names) {
        // Compares the food_name texts as ordered lists, so order matters as well as membership.
        return Rows.texts(a.findViewById(list), R.id.food_name).equals(Arrays.asList(names));
    }

    @Test
    public void aMenuAddedAndDraggedUpKeepsItsPlaceOnReopening() throws Exception {
        signIn("13800000056");
        CollectManageActivity a = open();
        waitUntil(() -> shows(a, R.id.added_recycler_view, "鱼类", "肉类", "蔬菜"));
        assertEquals(true, shows(a, R.id.add_recycler_view, "米饭", "糕点", "汤粥"));
        // Row 1 of the waiting list is "糕点", and it is appended at the end of the added list.
        Rows.at(a.findViewById(R.id.add_recycler_view), 1, R.id.add_image).performClick();
        waitUntil(() -> shows(a, R.id.added_recycler_view, "鱼类", "肉类", "蔬菜", "糕点"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Row 3 ("糕点") is dropped onto row 2 ("蔬菜") and the two swap, giving 鱼类, 肉类, 糕点, 蔬菜.
        Rows.drag(a.findViewById(R.id.added_recycler_view), 3, 2);
        a.findViewById(R.id.save_menu).performClick();
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh instance must load the saved order rather than any state held by the first one.
        CollectManageActivity again = open();
        waitUntil(() -> shows(again, R.id.added_recycler_view, "鱼类", "肉类", "糕点", "蔬菜"));
        assertEquals(true, shows(again, R.id.add_recycler_view, "米饭", "汤粥"));
    }

    @Test
    public void deletingAMenuFromItsSwipeMenuPutsItBackAmongTheWaitingOnes() throws Exception {
        signIn("13800000057");
        CollectManageActivity a = open();
        waitUntil(() -> shows(a, R.id.added_recycler_view, "鱼类", "肉类", "蔬菜"));
        // The first added row is "鱼类"; tapping its delete icon slides the swipe menu open.
        View row = Rows.at(a.findViewById(R.id.added_recycler_view), 0, R.id.delete_image);
        row.performClick();
        // the menu slides open; drawing runs its scroller to the end
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The canvas size matches the 1080 by 4000 layout used in Rows.texts.
        a.findViewById(R.id.added_recycler_view).draw(new Canvas(Bitmap.createBitmap(1080, 4000, Bitmap.Config.ARGB_8888)));
        ((View) Rows.withText(a.findViewById(R.id.added_recycler_view), "删除").getParent()).performClick();
        waitUntil(() -> shows(a, R.id.added_recycler_view, "肉类", "蔬菜"));
        assertEquals(true, shows(a, R.id.add_recycler_view, "鱼类", "米饭", "糕点", "汤粥"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
