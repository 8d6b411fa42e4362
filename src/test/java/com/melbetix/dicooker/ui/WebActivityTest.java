/*
 * Checks that JudgeUtils.judgeToWeb opens a page in WebActivity: it takes the intent the call
 * started from the application's shadow, builds WebActivity from that intent, and requires the
 * activity's WebView to have loaded exactly the address that was passed in.
 */
package com.melbetix.dicooker.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.help.JudgeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebActivityTest extends AppTest {

    @Test
    public void judgeToWebOpensThePageItNames() {
        Application app = RuntimeEnvironment.getApplication();
        JudgeUtils.judgeToWeb(app, "http://www.kitchen-site.example/news");
        // getNextStartedActivity consumes the intent recorded for the application, so this must be
        // the first read after judgeToWeb.
        Intent intent = shadowOf(app).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("http://www.kitchen-site.example/news",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
