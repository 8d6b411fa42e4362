/*
 * One test reaches MessageCenterActivity from the home screen's personal tab, seeding messages in
 * two categories first. It checks each category's latest content and unread badge, opens 最新资讯 for
 * a result, and checks that only that badge clears, both on return and on a fresh visit.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.ui.HomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.Messages;

public class MessageCenterActivityTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Treats text appearing in fbgj_time as the sign that the category summaries have loaded.
     */
    private static MessageCenterActivity open(Intent intent) {
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
        waitUntil(() -> text(center, R.id.fbgj_time).length() > 0);
        return center;
    }

    @Test
    public void personalTabShowsEachCategorysLastMessageAndUnreadCountUntilOpened() throws Exception {
        signIn("13800000011");
        Messages.add("13800000011", "饭宝管家", "煮饭完成", "您的饭宝已煮好");
        Messages.add("13800000011", "最新资讯", "新菜谱", "红烧肉上线了");
        Messages.add("13800000011", "最新资讯", "新菜谱", "清蒸鱼上线了");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.personal_btn).performClick();
        // Runs the work the tab switch posted to the main looper, so message_center exists and
        // responds before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.message_center).performClick();
        Intent intent = started(home);
        // The home screen may start other activities first, so started intents are taken in turn
        // until the message centre's intent is found.
        while (!MessageCenterActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = started(home);
        }
        MessageCenterActivity center = open(intent);
        assertEquals("您的饭宝已煮好", text(center, R.id.fbgj_content));
        // 饭宝管家 has one seeded message and 最新资讯 two; each row shows its latest message (清蒸鱼上线了) and
        // its unread count.
        assertEquals("1", text(center, R.id.fbgj_redicon_text));
        assertEquals("清蒸鱼上线了", text(center, R.id.zxzx_content));
        assertEquals("2", text(center, R.id.zxzx_redicon_text));
        // Categories with nothing seeded show 暂无消息 and hide their badge.
        assertEquals("暂无消息", text(center, R.id.cbgj_content));
        assertEquals("暂无消息", text(center, R.id.dcxx_content));
        assertEquals(View.GONE, center.findViewById(R.id.dcxx_redicon).getVisibility());

        center.findViewById(R.id.rl_zxzx).performClick();
        ShadowActivity.IntentForResult next = shadowOf(center).getNextStartedActivityForResult();
        // The 最新资讯 row starts its list for a result with request code 2.
        assertEquals(2, next.requestCode);
        ZxzxActivity list = Robolectric.buildActivity(ZxzxActivity.class, next.intent).setup().get();
        waitUntil(() -> ((ListView) list.findViewById(R.id.zxzx_list)).getAdapter() != null);
        list.findViewById(R.id.iv_zxzxback).performClick();
        // The two activities are built separately, so the list's result code and intent are handed
        // back to the centre by hand.
        shadowOf(center).receiveResult(next.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(View.GONE, center.findViewById(R.id.zxzx_redicon).getVisibility());
        assertEquals(View.VISIBLE, center.findViewById(R.id.fbgj_redicon).getVisibility());

        // Read on the server too: the next visit counts only the 饭宝管家 message.
        MessageCenterActivity again = open(intent);
        // A fresh centre built from the same intent loads counts again, so the cleared 最新资讯 badge
        // shows the read state was kept.
        assertEquals(View.GONE, again.findViewById(R.id.zxzx_redicon).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.fbgj_redicon).getVisibility());
    }
}
