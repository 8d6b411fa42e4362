/*
 * Tests the device manager screen. Its public static helpers do the following: open builds the
 * screen and waits for the given number of items and laid-out children; row and label read a
 * holder's view and its share label; and answer reads the latest dialog's message and presses one
 * of its buttons. The tests cover an owner deleting a device, accepting and refusing a pending
 * share, and the screen leaving EventBus once it is destroyed.
 */
package com.melbetix.dicooker.left;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bean.EventMsg;
import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Devices;

public class LeftDeviceManagerActivityTest extends AppTest {

    /** The device manager with its list loaded (count rows). */
    public static RecyclerView open(int count) {
        LeftDeviceManagerActivity a = Robolectric.buildActivity(LeftDeviceManagerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.device_recycler_view);
        // Both counts must match: items can exist before they are laid out, and row() needs a
        // holder at every position.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    public static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    public static String label(RecyclerView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.tv_sureShare)).getText().toString();
    }

    /** Shows the dialog's message and presses its button. */
    public static String answer(int button) {
        // The latest dialog must be the support AlertDialog for this cast, and the message is read
        // before the click because the click may dismiss it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(button).performClick();
        return message;
    }

    @Test
    public void listsMyAndSharedDevicesAndTheOwnerDeletesOne() throws Exception {
        signIn("13800000001");
        Devices.bind("13800000001", "C1", "饭宝一号", "fb").state.put("link", "1");
        Devices.bind("13900000002", "C2", "饭宝二号", "fb").sharers.put("13800000001", "0");
        RecyclerView list = open(2);
        assertEquals("饭宝一号", ((TextView) row(list, 0).findViewById(R.id.tv_Detitle)).getText().toString());
        // The owner's own row shows an empty share label, while the unanswered shared row shows
        // 待确认.
        assertEquals("", label(list, 0));
        assertEquals("待确认", label(list, 1));

        row(list, 0).findViewById(R.id.btn_delete_from_get).performClick();
        // The owner's delete asks first, and its message warns that the device also leaves every
        // sharer.
        assertEquals("您是饭宝一号的主用户，删除该设备后，该设备也会从所有共享此设备的用户中删除", answer(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "设备删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(Devices.get("C1"));
        // The delete also leaves a sticky EventMsg with text 201 on the default bus.
        assertEquals("201", EventBus.getDefault().getStickyEvent(EventMsg.class).getMsg());
    }

    @Test
    public void acceptingKeepsTheDeviceAndRefusingDropsIt() throws Exception {
        signIn("13800000001");
        Devices.bind("13900000002", "C2", "饭宝二号", "fb").sharers.put("13800000001", "0");
        Devices.bind("13900000003", "C3", "饭宝三号", "fb").sharers.put("13800000001", "0");
        RecyclerView list = open(2);
        row(list, 0).findViewById(R.id.tv_sureShare).performClick();
        assertEquals("此设备是被分享来的，是否接受", answer(DialogInterface.BUTTON_POSITIVE));
        // Accepting writes 1 for this sharer on the device and clears the row's label.
        waitUntil(() -> "".equals(label(list, 0)));
        assertEquals("1", Devices.get("C2").sharers.get("13800000001"));
        // The accepted row asks no more.
        Dialog asked = ShadowDialog.getLatestDialog();
        row(list, 0).findViewById(R.id.tv_sureShare).performClick();
        // The same latest dialog means clicking an accepted row opened nothing new.
        assertSame(asked, ShadowDialog.getLatestDialog());

        row(list, 1).findViewById(R.id.tv_sureShare).performClick();
        // Refusing removes this user from the device's sharers entirely, so the row leaves the
        // list after the reload.
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        // Redrawn, the accepted row keeps its empty label.
        assertEquals("", label(list, 0));
        assertEquals("[]", Devices.get("C3").sharers.keySet().toString());
        // A freshly opened screen shows the accepted row from the server's data, not from the old
        // screen's views.
        assertEquals("", label(open(1), 0));
    }

    @Test
    public void aClosedListLeavesTheEventBus() throws Exception {
        signIn("13800000001");
        ActivityController<LeftDeviceManagerActivity> c = Robolectric.buildActivity(LeftDeviceManagerActivity.class).setup();
        // settleCalls lets the initial load finish before the screen is paused, stopped and
        // destroyed.
        settleCalls();
        c.pause().stop().destroy();
        // After destroy the activity must no longer be a subscriber on the default bus.
        assertFalse(EventBus.getDefault().isRegistered(c.get()));
    }
}
