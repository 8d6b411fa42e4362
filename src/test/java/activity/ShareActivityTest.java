/*
 * Tests for device sharing. Owner A shares C1 with B through ShareActivity and AddshareActivity, B
 * confirms from the device list, A removes B, and the device is deleted. Other tests check that
 * adding is refused without rights or at five sharers, and the add screen's number checks. The
 * device list rows are opened and read through helpers from LeftDeviceManagerActivityTest.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Devices;
import standin.Messages;

import static com.melbetix.dicooker.left.LeftDeviceManagerActivityTest.answer;
import static com.melbetix.dicooker.left.LeftDeviceManagerActivityTest.label;
import static com.melbetix.dicooker.left.LeftDeviceManagerActivityTest.open;
import static com.melbetix.dicooker.left.LeftDeviceManagerActivityTest.row;

public class ShareActivityTest extends AppTest {

    /**
     * A is the signed-in owner; B is registered first in the main test so it can receive the
     * share.
     */
    static final String A = "13800000001";
    static final String B = "13900000002";

    /** The share screen as the cooker's more-screen starts it, with its sharers loaded. */
    static ShareActivity share(String priority) {
        // Both extras are passed as the cooker's more screen passes them; priority "1" allows
        // sharing, while null leads to the no-rights refusal.
        Intent intent = new Intent().putExtra("deviceCode", "C1").putExtra("priority", priority);
        ShareActivity s = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // Waits until either the empty notice shows or the list has more than one child view.
        waitUntil(() -> s.findViewById(R.id.tv_nosharedevice).getVisibility() == View.VISIBLE
                || ((ListView) s.findViewById(R.id.lv_share)).getChildCount() > 1);
        return s;
    }

    static String sharer(ShareActivity s) {
        ListView list = s.findViewById(R.id.lv_share);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_Shtitle)).getText().toString();
    }

    /** Presses add on the share screen and fills the add screen it opens. */
    static ActivityController<AddshareActivity> add(ShareActivity s, String number) {
        // peekNextStartedActivity leaves the intent queued, so a later started(s) can still take
        // it.
        s.findViewById(R.id.btn_shadd).performClick();
        ActivityController<AddshareActivity> c = Robolectric.buildActivity(AddshareActivity.class, shadowOf(s).peekNextStartedActivity()).setup();
        ((EditText) c.get().findViewById(R.id.et_share)).setText(number);
        c.get().findViewById(R.id.btn_shadd2).performClick();
        return c;
    }

    @Test
    public void shareAcceptSeeInBothListsRemoveSharerDeleteDevice() throws Exception {
        register(B, "123456");
        signIn(A);
        Devices.bind(A, "C1", "饭宝一号", "fb");
        ShareActivity s = share("1");
        AddshareActivity added = add(s, B).get();
        waitUntil(added::isFinishing);
        assertEquals("添加成功，等待对方确认", toast());
        // Hands the add screen's result back to the share screen with result code 1, which then
        // reloads its sharers.
        shadowOf(s).receiveResult(started(s), 1, shadowOf(added).getResultIntent());
        waitUntil(() -> ((ListView) s.findViewById(R.id.lv_share)).getChildCount() > 1);
        // The sharer's number is shown masked: 13900000002 becomes 139****0002.
        assertEquals("139****0002", sharer(s));
        // Adding a sharer also gives B a 点厨消息 message titled 设备分享.
        assertEquals("设备分享", Messages.of(B, "点厨消息").get(0).title);

        signIn(B);
        RecyclerView list = open(1);
        // B's list shows 待确认 on the shared device until B confirms; after the positive answer the
        // label is empty, and the second open(1) shows it stays empty on reload.
        assertEquals("待确认", label(list, 0));
        row(list, 0).findViewById(R.id.tv_sureShare).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "".equals(label(list, 0)));
        assertEquals("", label(open(1), 0));

        signIn(A);
        open(1);
        ShareActivity again = share("1");
        // A removes the only sharer from row 0 and confirms the dialog; the empty notice then
        // shows and C1 has no sharers.
        list(again).getChildAt(0).findViewById(R.id.iv_Shdelete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认删除共享人", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> again.findViewById(R.id.tv_nosharedevice).getVisibility() == View.VISIBLE);
        assertEquals(0, Devices.get("C1").sharers.size());

        RecyclerView mine = open(1);
        // Deleting from A's device list removes C1 entirely, so Devices.get returns null.
        row(mine, 0).findViewById(R.id.btn_delete_from_get).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "设备删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Devices.get("C1"));
    }

    static ListView list(ShareActivity s) {
        return s.findViewById(R.id.lv_share);
    }

    @Test
    public void addIsRefusedWithoutRightsOrAtFiveSharers() throws Exception {
        signIn(A);
        Devices.Device d = Devices.bind(A, "C1", "饭宝一号", "fb");
        // Without a priority the add press is refused at once with a toast.
        share(null).findViewById(R.id.btn_shadd).performClick();
        assertEquals("您没有权限分享该设备", toast());
        for (int i = 1; i <= 5; i++) {
            // Adds five sharers directly (13900000001 to 13900000005), reaching the limit without
            // going through the screens.
            d.sharers.put("1390000000" + i, "1");
        }
        ShareActivity s = share("1");
        s.findViewById(R.id.btn_shadd).performClick();
        assertEquals("每台设备最多分享给5个人", toast());
        // The five-sharer refusal starts no add screen.
        assertNull(started(s));
    }

    @Test
    public void addScreenChecksTheNumberAndShowsTheServersRefusal() throws Exception {
        signIn(A);
        Devices.bind(A, "C1", "饭宝一号", "fb");
        ShareActivity s = share("1");
        // An empty box and a number that fails the phone check are refused by the add screen
        // itself; A's own number passes those checks but the server refuses it, which is why that
        // toast is awaited and no sharer is stored.
        add(s, "");
        assertEquals("输入框不能为空", ShadowToast.getTextOfLatestToast());
        add(s, "12345678901");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        add(s, A);
        waitUntil(() -> "不能分享给自己".equals(toast()));
        assertEquals(0, Devices.get("C1").sharers.size());
    }
}
