/*
 * Checks that the about screen shows its version label and that tapping the website row opens
 * TermsActivity with webviewType set to "website".
 */
package leftmenu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.TermsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutActivityTest extends AppTest {

    @Test
    public void aboutShowsTheVersionAndOpensTheWebsite() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本号：1.0", text(about.findViewById(R.id.tv_about_version)));
        about.findViewById(R.id.rl_about_website).performClick();
        // started gives the intent the about screen launched from that tap.
        Intent site = started(about);
        assertEquals(TermsActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("website", site.getStringExtra("webviewType"));
    }
}
