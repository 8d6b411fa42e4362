/*
 * Tests the kitchen tab of the home screen against devices and messages seeded through Devices and
 * Messages before the screen loads. Each test signs in, opens home() and waits for the adapter to
 * reach an expected count before reading rows. row() forces a measure and layout so each holder
 * exists. Cooking tests tap a row's quick-start button, wait for the seeded device state to
 * change, then post the status event the app listens for so the row reloads. Other tests bind the
 * adapter directly, or remove the fragment while a request is in flight.
 */
package com.melbetix.dicooker.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melbetix.dicooker.ui.HomeTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.adapter.KitchenRecyclerAdapter;
import com.melbetix.dicooker.bean.DeviceListBean;
import com.melbetix.dicooker.help.NetUtils;
import com.melbetix.dicooker.ui.HomePageActivity;
import com.melbetix.dicooker.ui.cb.CBCookActivity;
import com.melbetix.dicooker.ui.connect.ChoiseDmsActivity;
import com.melbetix.dicooker.ui.fb.MainActivity;
import com.melbetix.dicooker.ui.fb.MainActivityTest;
import com.bean.EventMsg;

import java.time.Duration;
import java.util.List;

import more.RenameActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.CaiBao;
import standin.Cloud;
import standin.Devices;
import standin.Messages;

public class KitchenFragmentTest extends HomeTest {

    /**
     * This is the signed-in phone for every test here; other numbers only ever own devices shared
     * with it.
     */
    private static final String PHONE = "13800000060";


    /** The list's rows, laid out on a tall screen. */
    private static View row(HomePageActivity home, int position) {
        // Fixed sizes give the list room to create a holder for every row at once; without a
        // layout, findViewHolderForAdapterPosition returns null and the itemView access throws.
        RecyclerView list = home.findViewById(R.id.kitchen_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Counts adapter items rather than laid-out children, so it turns true as soon as the list
     * data is set, before any layout.
     */
    private static int rows(HomePageActivity home) {
        return ((RecyclerView) home.findViewById(R.id.kitchen_recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void listsMyCookersWithStateAndTickerAndOpensTheirScreens() throws Exception {
        signIn(PHONE);
        Devices.Device fb = Devices.bind(PHONE, "F1", "厨房饭宝", "fb");
        // These state codes are what the row assertions below expect to see as 保温中 and 标准煮 标准 二人份;
        // changing any of them changes the expected texts.
        fb.state.put("deviceStatus", "4");
        fb.state.put("fanbaoFunction", "1");
        fb.state.put("fanbaoMouthFeel", "3");
        fb.state.put("fanbaoRenfen", "0010");
        Devices.bind(PHONE, "C1", "客厅菜宝", "cb");
        // A device owned by another phone, with this user as a sharer whose value is 0, meaning
        // the share is not yet answered.
        Devices.bind("13800000061", "F2", "邻居饭宝", "fb").sharers.put(PHONE, "0");
        // The message feeds the ticker, so ready_text and left_info show it instead of the device
        // prompts tested in the next method.
        Messages.add(PHONE, "饭宝管家", "保温中", "厨房饭宝已完成烹饪，正在保温");
        HomePageActivity home = home();
        // A single owned device gives three rows elsewhere in this class, and here position 2 is
        // the add-device entry, so the two owned cookers hold positions 0 and 1.
        waitUntil(() -> rows(home) == 4);
        assertEquals("保温中", text(home.getWindow().getDecorView(), R.id.ready_text));
        assertEquals("厨房饭宝已完成烹饪，正在保温", text(home.getWindow().getDecorView(), R.id.left_info));

        View fbRow = row(home, 0);
        assertEquals("厨房饭宝", text(fbRow, R.id.device_name));
        assertEquals("保温中", text(fbRow, R.id.statue));
        assertEquals("取消保温", text(fbRow, R.id.start_fast_cook));
        assertEquals("标准煮 标准 二人份", text(fbRow, R.id.info_one) + " " + text(fbRow, R.id.info_two) + " " + text(fbRow, R.id.info_three));
        View cbRow = row(home, 1);
        assertEquals("客厅菜宝", text(cbRow, R.id.device_name));
        assertEquals("待机中", text(cbRow, R.id.statue));
        assertEquals("快速开始", text(cbRow, R.id.start_fast_cook));

        // Each click is read back through started(home) before the next one, so every intent is
        // checked against the row that produced it.
        fbRow.findViewById(R.id.head).performClick();
        Intent open = started(home);
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("F1", open.getStringExtra("deviceCode"));
        assertEquals("1001", open.getStringExtra("deviceType"));
        assertEquals("1", open.getStringExtra("priority"));
        cbRow.findViewById(R.id.head).performClick();
        open = started(home);
        assertEquals(CBCookActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("C1", open.getStringExtra("deviceCode"));
        row(home, 2).findViewById(R.id.add_device).performClick();
        assertEquals(ChoiseDmsActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void withoutMessagesTheTickerAsksForADeviceThenSaysItIsReady() throws Exception {
        signIn(PHONE);
        HomePageActivity home = home();
        // With nothing bound, the ticker shows the add-device prompt. The test then binds a device
        // and calls getDeviceList(1) directly to refetch, rather than reopening the screen.
        waitUntil(() -> "未添加设备".equals(text(home.getWindow().getDecorView(), R.id.left_info)));
        assertEquals("请添加设备哦!", text(home.getWindow().getDecorView(), R.id.ready_text));
        Devices.bind(PHONE, "F1", "厨房饭宝", "fbW");
        // The fragment is found by type rather than by index, unlike kitchen() below, which
        // assumes index 0.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof KitchenFragment) {
                ((KitchenFragment) f).getDeviceList(1);
            }
        }
        waitUntil(() -> rows(home) == 3);
        assertEquals("无人炊・饭宝准备好啦", text(home.getWindow().getDecorView(), R.id.ready_text));
        assertEquals("您可以使用无人炊产品了", text(home.getWindow().getDecorView(), R.id.left_info));
    }

    @Test
    public void theDeviceListHelperFillsTheListWithoutALoadingDialog() throws Exception {
        signIn(PHONE);
        Devices.bind(PHONE, "F1", "厨房饭宝", "fb");
        HomePageActivity home = home();
        KitchenRecyclerAdapter adapter = new KitchenRecyclerAdapter(home, home);
        // Passing null as the last argument must still let the reply fill the adapter to three
        // items.
        NetUtils.getDeviceList(PHONE, adapter, home, null);
        waitUntil(() -> adapter.getItemCount() == 3);
    }

    /**
     * The cooker's status push (the app's own form), as the push service would deliver it: the row
     * reloads. First the reply and the half second after which DialogUtils closes its loading dialog.
     */
    private static void pushStatus(HomePageActivity home, String code, String label) {
        // Each 600 ms idle steps past the half-second delay after which the loading dialog closes.
        // The loop ends once no showing dialog other than an AlertDialog remains, so the push
        // lands after the command's reply has been handled.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && !(d instanceof AlertDialog));
        });
        // A sticky post also reaches subscribers that register later; the text is
        // DICOOK_GET_STATUS& followed by the device code.
        EventBus.getDefault().postSticky(new EventMsg("DICOOK_GET_STATUS&" + code));
        // Row 0's button label then reflects the new state, for example 取消烹饪 after a start and
        // 快速开始 after a cancel.
        waitUntil(() -> label.equals(text(row(home, 0), R.id.start_fast_cook)));
    }

    @Test
    public void aRiceCookerRowStartsAndCancelsAfterConfirming() throws Exception {
        signIn(PHONE);
        Devices.Device fb = Devices.bind(PHONE, "F1", "厨房饭宝", "fb");
        HomePageActivity home = home();
        waitUntil(() -> rows(home) == 3);
        assertEquals("待机中", text(row(home, 0), R.id.statue));
        // A rice cooker confirms before starting: the dialog's 立即烹饪 button sends the command, and
        // the device's deviceStatus becomes 2.
        row(home, 0).findViewById(R.id.start_fast_cook).performClick();
        MainActivityTest.tapDialog(home, "立即烹饪");
        waitUntil(() -> "2".equals(fb.state.get("deviceStatus")));
        pushStatus(home, "F1", "取消烹饪");
        assertEquals("烹饪中", text(row(home, 0), R.id.statue));

        row(home, 0).findViewById(R.id.start_fast_cook).performClick();
        // Cancelling shows a different dialog, a fragment tagged SuperDialog; its 结束烹饪 button must
        // exist before tapDialog can press it.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("SuperDialog") != null
                && MainActivityTest.find(home.getSupportFragmentManager().findFragmentByTag("SuperDialog").getView(), "结束烹饪") != null);
        MainActivityTest.tapDialog(home, "结束烹饪");
        waitUntil(() -> "0".equals(fb.state.get("deviceStatus")));
        pushStatus(home, "F1", "快速开始");
        assertEquals("待机中", text(row(home, 0), R.id.statue));
    }

    @Test
    public void a菜宝RowStartsItsLastProgramAndCancelsAtOnce() throws Exception {
        signIn(PHONE);
        Devices.Device cb = Devices.bind(PHONE, "C1", "客厅菜宝", "cb");
        // The four fields and the refresh change under the lock on Cloud.class, so any code
        // synchronized on that class sees them together.
        synchronized (Cloud.class) {
            cb.state.put("modelSelectUp", "1");
            cb.state.put("cooktemperatureUp", "100");
            cb.state.put("cooktimeUp", "20");
            cb.state.put("foodtypeUp", "5");
            CaiBao.refresh(cb);
        }
        HomePageActivity home = home();
        waitUntil(() -> rows(home) == 3);
        assertEquals("100℃ 20分钟", text(row(home, 0), R.id.info_two));
        // Unlike the rice cooker, this row starts its last program without a dialog and reports
        // success by toast; the device's devicestate then becomes 3.
        row(home, 0).findViewById(R.id.start_fast_cook).performClick();
        waitUntil(() -> "操作成功".equals(toast()));
        assertEquals("3", cb.state.get("devicestate"));
        pushStatus(home, "C1", "取消烹饪");
        assertEquals("烹饪中", text(row(home, 0), R.id.statue));

        // A second tap cancels at once, also without a dialog, and devicestate returns to 0.
        row(home, 0).findViewById(R.id.start_fast_cook).performClick();
        waitUntil(() -> "0".equals(cb.state.get("devicestate")));
        pushStatus(home, "C1", "快速开始");
        assertEquals("待机中", text(row(home, 0), R.id.statue));
    }

    @Test
    public void aRenamedRiceCookerShowsItsNewNameInTheKitchen() throws Exception {
        // MainActivityTest's phone and device code are used so that RenameActivity, built from
        // MainActivityTest.intent, renames the very device this kitchen lists.
        signIn(MainActivityTest.PHONE);
        Devices.bind(MainActivityTest.PHONE, MainActivityTest.CODE, "厨房饭宝", "fb");
        HomePageActivity home = home();
        waitUntil(() -> rows(home) == 3);
        RenameActivity rename = Robolectric.buildActivity(RenameActivity.class, MainActivityTest.intent(RenameActivity.class)).setup().get();
        ((EditText) rename.findViewById(R.id.et_reDevicename)).setText("客厅饭宝");
        rename.findViewById(R.id.rename_send).performClick();
        waitUntil(rename::isFinishing);
        // Its loading dialog goes with the finished screen.
        ShadowDialog.getShownDialogs().stream().filter(d -> "修改中...".equals(text(d.getWindow().getDecorView()))).forEach(Dialog::dismiss);
        // The kitchen's refreshed list can arrive after the rename screen has finished, so the new
        // name is waited for rather than read at once.
        waitUntil(() -> "客厅饭宝".equals(text(row(home, 0), R.id.device_name)));
    }

    private static KitchenFragment kitchen(HomePageActivity home) {
        // Assumes the kitchen is the first fragment the manager holds; PersonalFragmentTest
        // likewise reads index 1 for its tab.
        return (KitchenFragment) home.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void aListReplyAfterTheTabsViewIsGoneIsDropped() throws Exception {
        signIn(PHONE);
        Devices.bind(PHONE, "F1", "厨房饭宝", "fb");
        HomePageActivity home = home();
        waitUntil(() -> rows(home) == 3);
        KitchenFragment kitchen = kitchen(home);
        // The request starts and the fragment is removed synchronously before the reply is
        // handled. settleCalls then lets the reply land on a fragment with no view, and the test
        // passes only if nothing throws.
        kitchen.getDeviceList(1);
        home.getSupportFragmentManager().beginTransaction().remove(kitchen).commitNow();
        settleCalls();
    }

    @Test
    public void a菜宝RowWithoutStatusOrUpperFoodStillBinds() throws Exception {
        signIn(PHONE);
        HomePageActivity home = home();
        // This row has type 2000 but lacks the status and upper-food fields; binding must still
        // show the lower food name and line_two.
        List<DeviceListBean.DataBean> rows = new Gson().fromJson("[{\"deviceType\":\"2000\",\"link\":\"1\",\"errorStatus\":\"0\","
                + "\"finishedTime\":\"2026-01-01 12:30:00\",\"foodTypeDown\":\"1\",\"cookNameDown\":\"米饭\"}]",
                new TypeToken<List<DeviceListBean.DataBean>>() {}.getType());
        KitchenRecyclerAdapter adapter = new KitchenRecyclerAdapter(home, home);
        adapter.setDeviceListData(rows);
        // View type 1 is passed directly, and the holder is bound at position 0 of the one-item
        // list.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(home), 1);
        adapter.onBindViewHolder(row, 0);
        assertEquals("米饭", text(row.itemView, R.id.info_three));
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.line_two).getVisibility());
    }
}
