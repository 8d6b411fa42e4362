/*
 * Checks that the common-problems screen loads into its WebView the URL that DicookUrl.problem
 * builds from the signed-in auth value, that the server's page at that URL holds the expected
 * heading, and that the back icon finishes the screen.
 */
package leftmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProblemActivityTest extends AppTest {

    @Test
    public void showsTheCommonProblemsPage() throws Exception {
        signIn("13800000040");
        ProblemActivity problem = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        // getLastLoadedUrl reports the WebView's most recent loadUrl.
        String url = shadowOf((WebView) problem.findViewById(R.id.wv_problem)).getLastLoadedUrl();
        assertEquals(DicookUrl.problem(CommonUtils.getData2(problem)), url);
        assertTrue(get(url).contains("<h3>常见问题</h3>"));
        problem.findViewById(R.id.iv_problemback).performClick();
        assertTrue(problem.isFinishing());
    }
}
