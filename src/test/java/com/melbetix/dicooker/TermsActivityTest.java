/*
 * Checks that the two links on the login screen each open the terms screen with the right title
 * and a page bundled in the app's assets. opens builds LoginActivity, taps the link, and opens the
 * TermsActivity it started. It then checks the title, the WebView's last loaded URL and that the
 * asset can be read.
 */
package com.melbetix.dicooker;

import static com.melbetix.dicooker.Screens.next;
import static com.melbetix.dicooker.Screens.open;
import static com.melbetix.dicooker.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TermsActivityTest extends AppTest {

    private void opens(int link, String title, String page) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, link);
        TermsActivity terms = open(TermsActivity.class, next(login, TermsActivity.class));
        assertEquals(title, ((TextView) terms.findViewById(R.id.tv_termsORyinsi)).getText().toString());
        assertEquals("file:///android_asset/" + page, shadowOf((WebView) terms.findViewById(R.id.webview1)).getLastLoadedUrl());
        // Reading the asset shows the page actually ships with the app, not just that its URL was
        // built; read() returns -1 on an empty file, which fails the check.
        try (InputStream in = terms.getAssets().open(page)) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void theAgreementAndThePrivacyPolicyOpenTheirShippedPages() throws Exception {
        opens(R.id.tv_service, "用户协议", "index.html");
        opens(R.id.tv_yinsi, "隐私政策", "yinsi.html");
    }
}
