/*
 * Robolectric tests of the screen shown when adding a cooker fails. They check that the Wi-Fi
 * password extra "wifipass" survives every route out of it: retrying the link, the light-colour
 * help, the tips retry and the help pages. Each test first stores "wifiType" in shared
 * preferences, because the help route depends on it.
 */
package com.melbetix.dicooker.ui.connect;

import static com.melbetix.dicooker.ui.connect.Setup.open;
import static com.melbetix.dicooker.ui.connect.Setup.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.LoginActivity;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.utils.SharePreUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.time.Duration;

import connecting.ConfigInfoActivity;
import connecting.LinkWifiAcvtivity;

public class FailureActivityTest extends AppTest {

    /**
     * Taps the view with this id, then uses Setup.next to drive the main looper until the screen
     * has started something, and returns that intent.
     */
    private static Intent click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        return Setup.next(screen);
    }

    /** No cooker answers within 66 s: the failure page, and its retry, still have the password. */
    @Test
    public void retryKeepsTheWifiPassword() throws Exception {
        SharePreUtil.SetShareString(RuntimeEnvironment.getApplication(), "wifiType", "fb");
        String cloud = System.getProperty("dicooker.server");
        String unused = LoginActivity.PATH; // the app's addresses stay on the cloud
        int closed;
        // Port 0 asks the system for a free port, and the socket is closed before it is used. So
        // nothing listens on "closed", and every linking request sent there fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("dicooker.server", "http://127.0.0.1:" + closed);
        LinkWifiAcvtivity linking;
        try {
            linking = start(new Intent(RuntimeEnvironment.getApplication(), LinkWifiAcvtivity.class)
                    .putExtra("wifiuser", "Home").putExtra("wifipass", "secret88"), LinkWifiAcvtivity.class);
            // start pauses the choreographer, so the 66-second wait runs only because the main
            // looper clock is moved forward here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(66));
        } finally {
            // Restored in finally so the later steps and other tests reach the usual server again
            // even if starting the screen throws.
            System.setProperty("dicooker.server", cloud);
        }
        FailureActivity failure = open(Setup.next(linking), FailureActivity.class);
        Intent retry = click(failure, R.id.right_text);
        assertEquals(LinkWifiAcvtivity.class.getName(), retry.getComponent().getClassName());
        assertEquals("secret88", retry.getStringExtra("wifipass"));
    }

    @Test
    public void theHelpRoutesKeepThePassword() {
        SharePreUtil.SetShareString(RuntimeEnvironment.getApplication(), "wifiType", "fb");
        Intent failed = new Intent(RuntimeEnvironment.getApplication(), FailureActivity.class).putExtra("wifipass", "secret88");
        WiFiColorActivity light = open(click(open(failed, FailureActivity.class), R.id.left_text), WiFiColorActivity.class);
        assertEquals("secret88", click(light, R.id.back_img).getStringExtra("wifipass"));
        // Each route reopens a fresh failure screen from the same `failed` intent, so every route
        // starts from the same extras.
        light = open(click(open(failed, FailureActivity.class), R.id.left_text), WiFiColorActivity.class);
        ConfirmTipsActivity tips = open(click(light, R.id.left_text), ConfirmTipsActivity.class);
        Intent again = click(tips, R.id.btn_tips_retry);
        assertEquals(LinkWifiAcvtivity.class.getName(), again.getComponent().getClassName());
        assertEquals("secret88", again.getStringExtra("wifipass"));
        Intent help = click(open(failed, FailureActivity.class), R.id.look_help);
        assertEquals(ConfigInfoActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("secret88", help.getStringExtra("wifipass"));

        // With "cb" instead of "fb", look_help leads to CbOperateDeviceActivity rather than
        // ConfigInfoActivity, and the password must then reach WASActivity.
        SharePreUtil.SetShareString(RuntimeEnvironment.getApplication(), "wifiType", "cb");
        CbOperateDeviceActivity operate = open(click(open(failed, FailureActivity.class), R.id.look_help), CbOperateDeviceActivity.class);
        Intent pairing = click(operate, R.id.btn_cb_next);
        assertEquals(WASActivity.class.getName(), pairing.getComponent().getClassName());
        assertEquals("secret88", pairing.getStringExtra("wifipass"));
    }
}
