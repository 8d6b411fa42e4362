package leftmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        assertTrue(text(about.findViewById(R.id.tv_about_version)).startsWith("版本号："));
        about.findViewById(R.id.rl_about_website).performClick();
        Intent site = started(about);
        assertEquals(TermsActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("website", site.getStringExtra("webviewType"));
    }
}
