/*
 * Static helpers shared by the account tests. type and tap act on views by id, and open builds a
 * screen through a full lifecycle from an intent. logIn fills in and submits a fresh login screen,
 * and next polls until a screen has been started and checks its class.
 */
package com.melbetix.dicooker;

import static com.melbetix.dicooker.AppTest.started;
import static com.melbetix.dicooker.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.robolectric.Robolectric;

/** What the account job tests do on screens: type, tap, follow to the next screen. */
final class Screens {

    private Screens() {
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Waits for the next screen the activity starts and checks which it is. */
    static Intent next(Activity a, Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        // started() takes the next started intent off Robolectric's queue, so each call consumes
        // one. The array holds the one seen, since a lambda cannot assign a local.
        waitUntil(() -> (next[0] = started(a)) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.login_check)).setChecked(true);
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        tap(login, R.id.btn_login);
        return login;
    }
}
