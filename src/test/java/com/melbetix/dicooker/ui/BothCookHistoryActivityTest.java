package com.melbetix.dicooker.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.ui.fb.MainActivityTest;
import com.melbetix.dicooker.view.swip.PullToRefreshRecyclerView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Devices;

public class BothCookHistoryActivityTest extends AppTest {

    @Test
    public void todaysCookIsListed() throws Exception {
        signIn(MainActivityTest.PHONE);
        Devices.bind(MainActivityTest.PHONE, MainActivityTest.CODE, "厨房饭宝", "fb");
        // A cook of today through the cooker's own endpoint, as the cooker screen sends it.
        get(com.melbetix.dicooker.help.DicookUrl.controlCook(
                "{\"appointState\":\"00\",\"initState\":\"1\",\"workModel\":\"1\",\"mouthFeel\":\"3\",\"riceNum\":\"0010\",\"functionMenu\":\"2\",\"deviceCode\":\"" + MainActivityTest.CODE + "\"}",
                com.melbetix.dicooker.utils.CommonUtils.getData2(org.robolectric.RuntimeEnvironment.getApplication())));
        Intent intent = MainActivityTest.intent(BothCookHistoryActivity.class).putExtra("deviceType", "1001");
        BothCookHistoryActivity activity = Robolectric.buildActivity(BothCookHistoryActivity.class, intent).setup().get();
        waitUntil(() -> activity.findViewById(R.id.nothing_layout).getVisibility() == View.GONE);
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日",
                MainActivityTest.text(activity, R.id.date_text));
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.cook_history_recycle)).getRefreshableView();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
