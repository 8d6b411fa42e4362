/*
 * Tests the splash screen's remote check, which the cloud refuses so that the app calls
 * System.exit(0). It also tests what the screen does after a passed check, by invoking its private
 * initview through reflection. exitStatus installs a SecurityManager that turns exit into an Exit
 * exception, creates the splash and idles the main looper until that exception surfaces.
 * behindTheCheck then shows the consent dialog or, with a stored login, goes home. exitStatus must
 * run first, since it creates the activity that behindTheCheck acts on.
 */
package com.melbetix.dicooker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.melbetix.dicooker.ui.HomePageActivity;

import java.lang.reflect.Method;
import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTest {

    /** What System.exit becomes while a splash is started here, so the test JVM lives on. */
    static class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    /** Creates the splash and lets its remote check answer: the status the app exits with. */
    private static int exitStatus(SplashActivity[] created) throws Exception {
        // Both checkPermission overrides allow everything, so only checkExit behaves differently
        // from having no manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            created[0] = Robolectric.buildActivity(SplashActivity.class).create().get();
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                try {
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (RuntimeException e) {
                    for (Throwable t = e; t != null; t = t.getCause()) {
                        if (t instanceof Exit) {
                            return ((Exit) t).status;
                        }
                    }
                    throw e;
                }
                Thread.sleep(20);
            }
            throw new AssertionError("the app did not exit");
        } finally {
            // The manager is removed even when the call fails, so it never outlives this call.
            System.setSecurityManager(null);
        }
    }

    /** What runs after a passed check (never reached in the app: the stand-in refuses it). */
    private static void behindTheCheck(SplashActivity splash) throws Exception {
        Method initview = SplashActivity.class.getDeclaredMethod("initview");
        initview.setAccessible(true);
        initview.invoke(splash);
        // 100 ms of looper time lets work that initview posted with a delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void theRemoteCheckIsRefusedAndBehindItConsentLeadsToLoginAndAStoredLoginHome() throws Exception {
        SplashActivity[] splash = new SplashActivity[1];
        assertEquals(0, exitStatus(splash));
        assertNull(started(splash[0]));

        behindTheCheck(splash[0]);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.splash_dialog_consent).performClick();
        assertEquals(LoginActivity.class.getName(), started(splash[0]).getComponent().getClassName());

        signIn("13800000011");
        // The status is not checked here; the call is needed only to create a fresh splash for the
        // stored-login case.
        exitStatus(splash);
        behindTheCheck(splash[0]);
        assertEquals(HomePageActivity.class.getName(), started(splash[0]).getComponent().getClassName());
        assertTrue(splash[0].isFinishing());
    }
}
