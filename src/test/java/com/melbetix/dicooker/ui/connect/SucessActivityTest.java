/*
 * Robolectric tests of the steps after a cooker is linked: the success screen, choosing servings,
 * then the rice kind, each stored on the cooker through the cloud. The first test walks
 * SucessActivity to RiceNumSelectActivity to RiceTypeActivity to HomePageActivity and reads the
 * cooker's state after each step. The others cover an unbound cooker, the NetUtils.setRice helper
 * on its own, and a rice-kind list that never loads.
 */
package com.melbetix.dicooker.ui.connect;

import static com.melbetix.dicooker.ui.connect.Setup.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.help.NetUtils;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.ui.fb.RiceNumSelectActivity;
import com.melbetix.dicooker.ui.fb.RiceTypeActivity;
import com.melbetix.dicooker.utils.SharePreUtil;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Cloud;
import standin.Devices;

public class SucessActivityTest extends AppTest {
    /**
     * Device code the screens receive as "deviceCode". A test binds it to its signed-in phone only
     * when it expects the cloud to accept the setting.
     */
    private static final String CODE = "020000000001020000000001";

    @Test
    public void theFirstRiceSettingIsStoredOnTheCooker() throws Exception {
        signIn("13800000013");
        Devices.Device cooker = Devices.bind("13800000013", CODE, "无人炊·饭宝", "fb");
        SharePreUtil.SetShareString(RuntimeEnvironment.getApplication(), "wifiType", "fb");
        SucessActivity success = open(new Intent(RuntimeEnvironment.getApplication(), SucessActivity.class)
                .putExtra("deviceCode", CODE), SucessActivity.class);
        success.findViewById(R.id.bindDevice).performClick();

        // For an "fb" cooker, bindDevice leads to the servings picker.
        RiceNumSelectActivity amount = open(started(success), RiceNumSelectActivity.class);
        amount.findViewById(R.id.rice_two).performClick();
        amount.findViewById(R.id.btn_next).performClick();
        Intent[] kinds = new Intent[1];
        waitUntil(() -> (kinds[0] = started(amount)) != null);
        assertEquals("2", cooker.state.get("riceNumOfMan"));
        // After pending calls settle, started returns null, so confirming the servings started
        // exactly one screen.
        settleCalls();
        assertNull(started(amount));

        RiceTypeActivity kind = open(kinds[0], RiceTypeActivity.class);
        RecyclerView grid = kind.findViewById(R.id.rice_type_recycle);
        // Waits for the six kinds to load. Picking the child at index 2 must store riceType "3",
        // so the stored value is one more than the row index.
        waitUntil(() -> grid.getChildCount() == 6);
        RadioButton third = grid.getChildAt(2).findViewById(R.id.radio_button);
        assertEquals("泰国香米", third.getText().toString());
        third.performClick();
        kind.findViewById(R.id.btn_next).performClick();
        Intent[] home = new Intent[1];
        waitUntil(() -> (home[0] = started(kind)) != null);
        assertEquals(HomePageActivity.class.getName(), home[0].getComponent().getClassName());
        assertEquals("3", cooker.state.get("riceType"));
        assertEquals("2", cooker.state.get("riceNumOfMan"));
    }

    @Test
    public void aCookerTheCloudDoesNotKnowIsRefused() throws Exception {
        signIn("13800000014");
        RiceNumSelectActivity amount = open(new Intent(RuntimeEnvironment.getApplication(), RiceNumSelectActivity.class)
                .putExtra("deviceCode", CODE), RiceNumSelectActivity.class);
        amount.findViewById(R.id.btn_next).performClick();
        waitUntil(() -> "选择失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(amount));
    }

    @Test
    public void theRiceHelperSetsTheRiceWithoutALoadingDialog() throws Exception {
        signIn("13800000015");
        Devices.Device cooker = Devices.bind("13800000015", CODE, "无人炊·饭宝", "fb");
        RiceNumSelectActivity amount = open(new Intent(RuntimeEnvironment.getApplication(), RiceNumSelectActivity.class)
                .putExtra("deviceCode", CODE), RiceNumSelectActivity.class);
        // Calls the helper directly with a JSON body. The first argument becomes the title of the
        // alert shown once the cloud has stored three servings.
        NetUtils.setRice("设置成功", "{\"riceNumOfMan\":\"3\",\"riceType\":\"\",\"deviceCode\":\"" + CODE + "\"}", null, amount);
        waitUntil(() -> "3".equals(cooker.state.get("riceNumOfMan")));
        settleCalls();
        assertEquals("设置成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void nextWaitsForTheRiceKinds() throws Exception {
        signIn("13800000015");
        Devices.Device cooker = Devices.bind("13800000015", CODE, "无人炊·饭宝", "fb");
        // The rice-kind endpoint is swapped for one that throws. endpoint returns the old handler,
        // which the finally block puts back.
        String kinds = "DEVICE_DATA/deviceData009";
        Cloud.Endpoint cloud = endpoint(kinds, r -> {
            throw new IOException("network down");
        });
        RiceTypeActivity kind;
        try {
            kind = open(new Intent(RuntimeEnvironment.getApplication(), RiceTypeActivity.class)
                    .putExtra("deviceCode", CODE), RiceTypeActivity.class);
            settleCalls();
        } finally {
            endpoint(kinds, cloud);
        }
        // The kinds never loaded, so next neither starts a screen nor stores a riceType.
        kind.findViewById(R.id.btn_next).performClick();
        settleCalls();
        assertNull(started(kind));
        assertNull(cooker.state.get("riceType"));
    }
}
