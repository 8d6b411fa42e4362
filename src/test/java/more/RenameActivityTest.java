/*
 * Checks renaming a bound cooker: a new name reaches the more screen and a fresh cooker screen, a
 * name equal to the current one or containing a space is refused on the screen, and a rename the
 * cloud rejects ends with a toast while the screen stays open. Setup signs in and binds the cooker
 * under MainActivityTest's phone and code.
 */
package more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.ui.fb.MainActivity;
import com.melbetix.dicooker.ui.fb.MainActivityTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Devices;

public class RenameActivityTest extends AppTest {

    Devices.Device cooker;

    @Before
    public void bindCooker() throws Exception {
        signIn(MainActivityTest.PHONE);
        cooker = Devices.bind(MainActivityTest.PHONE, MainActivityTest.CODE, "厨房饭宝", "fb");
    }

    @Test
    public void renamedCookerShowsItsNewName() {
        MoreActivity more = MoreActivityTest.open();
        more.findViewById(R.id.iv_modify).performClick();
        Intent rename = shadowOf(more).getNextStartedActivityForResult().intent;
        ActivityController<RenameActivity> screen = Robolectric.buildActivity(RenameActivity.class, rename).setup();
        RenameActivity activity = screen.get();
        ((EditText) activity.findViewById(R.id.et_reDevicename)).setText("客厅饭宝");
        activity.findViewById(R.id.rename_send).performClick();
        waitUntil(activity::isFinishing);
        // After the rename finishes, the screen is taken through pause, stop and destroy, and it
        // must then no longer be registered on the default EventBus.
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
        shadowOf(more).receiveResult(rename, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals("客厅饭宝", MainActivityTest.text(more, R.id.tv_efanbao));

        // A new cooker screen reads the name again, so waiting for it shows the rename was stored
        // and not only passed back.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivityTest.intent(MainActivity.class)).create().start().resume().get();
        waitUntil(() -> "客厅饭宝".equals(MainActivityTest.text(main, R.id.tv_mainname)));
    }

    @Test
    public void sameOrSpacedNamesAreNotSent() {
        RenameActivity activity = Robolectric.buildActivity(RenameActivity.class, MainActivityTest.intent(RenameActivity.class)).setup().get();
        EditText name = activity.findViewById(R.id.et_reDevicename);
        // The field starts with the current name, so the same-name hint shows before any typing.
        assertEquals("不能与原名称相同，无法保存", MainActivityTest.text(activity, R.id.rename_hint));
        name.setText("客厅 饭宝");
        assertEquals("不能包含空格，无法保存", MainActivityTest.text(activity, R.id.rename_hint));
        activity.findViewById(R.id.rename_send).performClick();
        assertTrue(!activity.isFinishing());
        // Send is refused: the screen stays open and the device keeps its name.
        assertEquals("厨房饭宝", cooker.name);
    }

    @Test
    public void aRenameTheCloudRefusesEndsTheWaitWithAToast() {
        RenameActivity activity = Robolectric.buildActivity(RenameActivity.class, MainActivityTest.intent(RenameActivity.class)).setup().get();
        // Removing the device after the screen opened makes the rename request fail.
        Devices.remove(MainActivityTest.CODE);
        ((EditText) activity.findViewById(R.id.et_reDevicename)).setText("客厅饭宝");
        activity.findViewById(R.id.rename_send).performClick();
        waitUntil(() -> "修改失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog, the wait shown while sending, must be closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
