package com.melbetix.dicooker.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.melbetix.dicooker.AppTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opens the home screen and, after each test, stops it, lets its requests finish and destroys it,
 * so that no reply lands on unbound views and no EventBus subscriber of one test reaches the next.
 */
public abstract class HomeTest extends AppTest {

    private final List<ActivityController<HomePageActivity>> opened = new ArrayList<>();

    protected HomePageActivity home() {
        return home(null);
    }

    protected HomePageActivity home(Intent intent) {
        ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class, intent).create().start().resume().visible();
        opened.add(c);
        return c.get();
    }

    @After
    public void closeHome() throws Exception {
        // DialogUtils closes its loading dialog half a second after the reply.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && !(d instanceof AlertDialog)) {
                    return false;
                }
            }
            return true;
        });
        // Stopped first: the kitchen tab leaves EventBus in onStop, so a status push landing from
        // here on starts no refresh, and the replies still on their way find the views bound.
        for (ActivityController<HomePageActivity> c : opened) {
            c.pause().stop();
        }
        settleCalls();
        for (ActivityController<HomePageActivity> c : opened) {
            c.destroy();
        }
    }
}
