/*
 * Builds the upgrade screen with no intent and checks, straight after setup, that its list holds
 * six rows and that the back icon finishes it.
 */
package more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UpgradeActivityTest extends AppTest {

    @Test
    public void listsTheFirmwareRowsAndGoesBack() {
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        assertEquals(6, ((RecyclerView) upgrade.findViewById(R.id.rv_upgrade)).getAdapter().getItemCount());
        upgrade.findViewById(R.id.iv_upgradeback).performClick();
        assertTrue(upgrade.isFinishing());
    }
}
