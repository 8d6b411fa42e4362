package more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.ui.fb.MainActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Devices;

public class RicechoseActivityTest extends AppTest {

    private static RicechoseActivity open(MoreActivity more) {
        more.findViewById(R.id.iv_more1).performClick();
        RicechoseActivity rice = Robolectric.buildActivity(RicechoseActivity.class, started(more)).setup().get();
        RecyclerView grid = rice.findViewById(R.id.rice_type_recycle);
        // The six kind rows must be laid out before kind() is used: a RecyclerView holds only
        // bound rows as children, so an index past them gives null from getChildAt.
        waitUntil(() -> grid.getChildCount() == 6);
        return rice;
    }

    private static RadioButton kind(RicechoseActivity rice, int i) {
        return ((RecyclerView) rice.findViewById(R.id.rice_type_recycle)).getChildAt(i).findViewById(R.id.radio_button);
    }

    @Test
    public void amountAndKindAreKeptForTheNextVisit() throws Exception {
        signIn(MainActivityTest.PHONE);
        Devices.Device cooker = Devices.bind(MainActivityTest.PHONE, MainActivityTest.CODE, "厨房饭宝", "fb");
        MoreActivity more = MoreActivityTest.open();
        RicechoseActivity rice = open(more);
        rice.findViewById(R.id.rb_check3).performClick();
        waitUntil(() -> "3".equals(cooker.state.get("riceNumOfMan")));
        // Row index 2 is sent as riceType "3", just as rb_check3 was sent as riceNumOfMan "3".
        kind(rice, 2).performClick();
        waitUntil(() -> "3".equals(cooker.state.get("riceType")));
        // this screen's replies and their dialogs come before it is opened again
        settleCalls();

        RicechoseActivity again = open(more);
        assertTrue(((RadioButton) again.findViewById(R.id.rb_check3)).isChecked());
        assertTrue(kind(again, 2).isChecked());
        assertEquals("泰国香米", kind(again, 2).getText().toString());

        // An amount picked on the reopened screen keeps the kind; its reply, come after leaving, shows nothing.
        again.findViewById(R.id.rb_check1).performClick();
        again.finish();
        waitUntil(() -> "1".equals(cooker.state.get("riceNumOfMan")));
        settleCalls();
        assertEquals("3", cooker.state.get("riceType"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
