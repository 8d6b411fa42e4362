package more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.ui.fb.MainActivity;
import com.melbetix.dicooker.ui.fb.MainActivityTest;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Devices;

public class SettingActivityTest extends AppTest {

    Devices.Device cooker;

    @Before
    public void bindCooker() throws Exception {
        signIn(MainActivityTest.PHONE);
        cooker = Devices.bind(MainActivityTest.PHONE, MainActivityTest.CODE, "厨房饭宝", "fbW");
    }

    static SettingActivity open() {
        Intent intent = MainActivityTest.intent(SettingActivity.class).putExtra("deviceType", "4469");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        waitUntil(() -> ((RadioButton) activity.findViewById(R.id.third_radio)).isChecked());
        return activity;
    }

    @Test
    public void togglesAndTextureTrimAreKept() {
        SettingActivity activity = open();
        ToggleButton overtime = activity.findViewById(R.id.tb_check4);
        assertTrue(overtime.isChecked());
        overtime.performClick();
        waitUntil(() -> "0".equals(cooker.state.get("overtime")));
        // Moving from third_radio to fourth_radio stores mouthFeelTrim "1.1"; it is read only once
        // the SuperDialog shows, by which time the test expects the write to be done.
        activity.findViewById(R.id.fourth_radio).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SuperDialog") != null);
        assertEquals("1.1", cooker.state.get("mouthFeelTrim"));

        // A second screen from the same intent must read both settings back: fourth_radio checked
        // and the overtime toggle off.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, activity.getIntent()).setup().get();
        waitUntil(() -> ((RadioButton) again.findViewById(R.id.fourth_radio)).isChecked());
        assertFalse(((ToggleButton) again.findViewById(R.id.tb_check4)).isChecked());
    }

    @Test
    public void emptyingTheRiceBinRunsAndABusyCookerRefusesDraining() {
        SettingActivity activity = open();
        activity.findViewById(R.id.clear_rice).performClick();
        MainActivityTest.tapDialog(activity, "确认");
        waitUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals("6", cooker.state.get("deviceStatus"));
        assertEquals("0", cooker.state.get("riceremain"));
        assertEquals("清空米仓", ((List<Map<String, Object>>) cooker.state.get("history")).get(0).get("cookMethod"));

        // The cooker still has deviceStatus "6" from the emptying, and the drain below is expected
        // to end in the failure toast.
        SettingActivity again = open();
        again.findViewById(R.id.clear_water).performClick();
        MainActivityTest.tapDialog(again, "确认");
        // Both confirmations are SuperDialog fragments under the same tag; waiting for the second
        // one's text keeps the next tap from landing on the first.
        waitUntil(() -> MainActivityTest.find(again.getSupportFragmentManager().findFragmentByTag("SuperDialog").getView(), "请确认已经取下水瓶") != null);
        MainActivityTest.tapDialog(again, "确认");
        waitUntil(() -> "操作失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
