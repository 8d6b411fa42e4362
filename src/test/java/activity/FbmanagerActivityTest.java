/*
 * Robolectric tests for the three message category screens. For each screen, messages seeded for
 * the signed-in phone must appear as one header plus rows, and tapping a row must open the detail
 * screen with the right title, heading and content. A phone whose only message is in another
 * category sees the empty notice.
 */
package activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Messages;

/** The three category lists (饭宝管家, 最新资讯, 点厨消息) and the message detail. */
public class FbmanagerActivityTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCategoryListsItsDayAndOpensTheTappedMessage() throws Exception {
        signIn("13800000012");
        // Each row gives the list activity, the category it shows and its ListView id; all three
        // use one phone, so messages seeded for earlier categories stay stored and the count of 3
        // also shows they are filtered out.
        Object[][] screens = {
                {FbmanagerActivity.class, "饭宝管家", R.id.main_list},
                {ZxzxActivity.class, "最新资讯", R.id.zxzx_list},
                {DcxxActivity.class, "点厨消息", R.id.dcxx_list}};
        for (Object[] s : screens) {
            String type = (String) s[1];
            // Two messages per category: with one header row the expected count is 1 + 2 = 3.
            Messages.add("13800000012", type, type + "一", "第一条" + type);
            Messages.add("13800000012", type, type + "二", "第二条" + type);
            Activity list = Robolectric.buildActivity(((Class<?>) s[0]).asSubclass(Activity.class)).setup().get();
            ListView rows = list.findViewById((Integer) s[2]);
            waitUntil(() -> rows.getAdapter() != null);
            // A day header, then the newest message first.
            assertEquals(3, rows.getAdapter().getCount());
            // Position 0 is the day header, so position 1 is the newest message, the one suffixed
            // 二 that the detail checks expect.
            rows.performItemClick(null, 1, 1);
            Intent detail = started(list);
            FbmanaDetailActivity shown = Robolectric.buildActivity(FbmanaDetailActivity.class, detail).setup().get();
            assertEquals(type, text(shown, R.id.Msgdetail_title));
            assertEquals(type + "二", text(shown, R.id.tv_abtitle));
            assertEquals("第二条" + type, text(shown, R.id.tv_fbdcontent));
        }
    }

    @Test
    public void aCategoryWithoutMessagesSaysSo() throws Exception {
        signIn("13800000013");
        // Seeded only under 点厨消息, so the 饭宝管家 screen has nothing of its own to list.
        Messages.add("13800000013", "点厨消息", "别的类别", "不在饭宝管家里");
        FbmanagerActivity list = Robolectric.buildActivity(FbmanagerActivity.class).setup().get();
        waitUntil(() -> list.findViewById(R.id.fbgj_tishi).getVisibility() == View.VISIBLE);
        assertEquals("暂无消息哦", text(list, R.id.fbgj_explain));
    }
}
