/*
 * Robolectric tests of the QR-scan step in adding a cooker. Both tests reach ScanActivity through
 * WiFiColorActivity and tap the scan button. One has the camera allowed and checks that the
 * scanner opens. The other has no grant and checks the permission message.
 */
package com.melbetix.dicooker.ui.connect;

import static com.melbetix.dicooker.ui.connect.Setup.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.zxing.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

public class ScanActivityTest extends AppTest {

    /**
     * Walks WiFiColorActivity's right_text to ScanActivity, then finds the scan button by its
     * visible text, because the test has no id for it, and taps it.
     */
    private static ScanActivity scan() {
        WiFiColorActivity light = open(new Intent(RuntimeEnvironment.getApplication(), WiFiColorActivity.class), WiFiColorActivity.class);
        light.findViewById(R.id.right_text).performClick();
        ScanActivity scan = open(Setup.next(light), ScanActivity.class);
        ArrayList<View> button = new ArrayList<>();
        scan.getWindow().getDecorView().findViewsWithText(button, "扫描二维码", View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        return scan;
    }

    @Test
    public void scanningOpensTheScanner() {
        // The camera permission is granted before the tap, so the screen starts CaptureActivity at
        // once with request code 100 and finishes itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = scan();
        ShadowActivity.IntentForResult scanner = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        assertEquals(100, scanner.requestCode);
        assertTrue(scan.isFinishing());
    }

    @Test
    public void withoutTheCameraItSaysSo() {
        ScanActivity scan = scan();
        // Nothing is granted, so the test delivers the denial itself under request code 200, which
        // is the code this screen handles. The latest alert dialog must then carry the settings
        // message.
        scan.onRequestPermissionsResult(200, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("当前应用没有开启相机权限，请前往设置", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
