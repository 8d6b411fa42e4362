/*
 * Tests CBMoreActivity as reached from CBCookActivity's more icon, for cooker CB001 bound before
 * each test. The more helper opens the cook screen, takes the intent it started for a result, can
 * drop the priority extra, and keeps both the cook activity and that intent on the test instance.
 * Results can therefore be handed back later through receiveResult. Tests cover renaming,
 * unbinding, the case without priority, the share popup's cook count and the pages the menu opens.
 */
package com.melbetix.dicooker.ui.cb;

import static com.melbetix.dicooker.ui.cb.CBCookActivityTest.click;
import static com.melbetix.dicooker.ui.cb.CBCookActivityTest.said;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import activity.ShareActivity;
import more.IntducActivity;
import more.RenameActivity;
import more.UpgradeActivity;
import standin.Devices;

public class CBMoreActivityTest extends AppTest {

    /**
     * Both fields are set by more() and used by renameComesBackToTheCookScreen to pass the menu's
     * result back to the cook screen.
     */
    private CBCookActivity cook;
    private Intent toMore;

    @Before
    public void cooker() throws Exception {
        signIn(CBCookActivityTest.PHONE);
        Devices.bind(CBCookActivityTest.PHONE, "CB001", "菜宝一号", "cb");
    }

    /** The more menu as the cook screen's more icon opens it. */
    static CBMoreActivity more(CBMoreActivityTest test, String priority) {
        // more() is static and takes the test instance, so CbMoreSetActivityTest can call it with
        // a fresh instance and the fields still get set.
        test.cook = CBCookActivityTest.open("CB001", "菜宝一号");
        click(test.cook, R.id.more_image);
        // The request intent is kept in toMore because receiveResult must be given the same intent
        // the cook screen started.
        test.toMore = shadowOf(test.cook).getNextStartedActivityForResult().intent;
        if (priority == null) {
            // Passing null removes priority, which makes the unbind click answer with 暂无设备
            // instead.
            test.toMore.removeExtra("priority");
        }
        return Robolectric.buildActivity(CBMoreActivity.class, test.toMore).setup().get();
    }

    // Needs USER_INFO/getInfo006 (I8).
    @Test
    public void renameComesBackToTheCookScreen() {
        CBMoreActivity more = more(this, "1");
        click(more, R.id.notify_name);
        Intent toRename = shadowOf(more).getNextStartedActivityForResult().intent;
        RenameActivity rename = Robolectric.buildActivity(RenameActivity.class, toRename).setup().get();
        ((EditText) rename.findViewById(R.id.et_reDevicename)).setText("厨房菜宝");
        rename.findViewById(R.id.rename_send).performClick();
        // The rename screen finishes only after the new name is accepted, so waiting for
        // isFinishing covers that round trip.
        waitUntil(rename::isFinishing);
        assertEquals("厨房菜宝", Devices.get("CB001").name);
        // Robolectric does not deliver results by itself, so the rename result goes to more with
        // code 1, and later more's result goes to cook, proving the name travels back through both
        // screens.
        shadowOf(more).receiveResult(toRename, 1, shadowOf(rename).getResultIntent());
        assertEquals("厨房菜宝", ((TextView) more.findViewById(R.id.device_name)).getText().toString());
        click(more, R.id.back);
        shadowOf(cook).receiveResult(toMore, 1, shadowOf(more).getResultIntent());
        assertEquals("厨房菜宝", ((TextView) cook.findViewById(R.id.cb_device_list)).getText().toString());
    }

    // Needs app/deleteDevice (I8).
    @Test
    public void unbindAsksThenRemovesTheCooker() {
        CBMoreActivity more = more(this, "1");
        click(more, R.id.unBind_image);
        // Confirming the positive button sends the unbind; after the 解除成功 toast, Devices must no
        // longer know CB001.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "解除成功".equals(said()));
        assertNull(Devices.get("CB001"));
    }

    @Test
    public void withoutPriorityThereIsNothingToUnbind() {
        CBMoreActivity more = more(this, null);
        click(more, R.id.unBind_image);
        // Without priority, the unbind click only answers with the toast 暂无设备.
        assertEquals("暂无设备", said());
    }

    @Test
    public void shareShowsTheCookStatisticsAndTheMenuOpensItsPages() {
        // One history entry with cooktimeUp 30 should make the share popup's cook count read 1.
        Map<String, Object> cooked = new HashMap<>();
        cooked.put("cooktimeUp", "30");
        List<Map<String, Object>> history = new ArrayList<>();
        history.add(cooked);
        Devices.get("CB001").state.put("history", history);
        CBMoreActivity more = more(this, "1");
        click(more, R.id.share);
        TextView count = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_cookcount);
        waitUntil(() -> "1".equals(count.getText().toString()));

        click(more, R.id.share_device_image);
        Intent share = shadowOf(more).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("CB001", share.getStringExtra("deviceCode"));
        click(more, R.id.info_introduction_image);
        assertEquals(IntducActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        click(more, R.id.update_version_image);
        assertEquals(UpgradeActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareWithStorageThatCannotBeWrittenStillShowsTheStatistics() {
        // storage allowed, but the share image's folder cannot be written (there is none here)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CBMoreActivity more = more(this, "1");
        click(more, R.id.share);
        TextView count = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_cookcount);
        // No history was stored, so the count is 0; reaching it shows the statistics still load
        // when the image folder cannot be written.
        waitUntil(() -> "0".equals(count.getText().toString()));
    }
}
