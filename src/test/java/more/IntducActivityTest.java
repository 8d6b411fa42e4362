/*
 * Checks that tapping the back icon on the introduction screen finishes it.
 */
package more;

import static org.junit.Assert.assertTrue;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IntducActivityTest extends AppTest {

    @Test
    public void introductionClosesWithItsBackIcon() {
        IntducActivity activity = Robolectric.buildActivity(IntducActivity.class).setup().get();
        activity.findViewById(R.id.iv_introback).performClick();
        assertTrue(activity.isFinishing());
    }
}
