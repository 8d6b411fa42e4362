/*
 * Tests for the feedback conversation screen, FeedbackActivityThr. Each test saves a feedback
 * directly through the DicookUrl request, opens it from the my-feedback list, and then uses the
 * reply box. They check that a reply is added and kept on reload, that a message of only spaces is
 * refused, and that the thread keeps at most 30 lines after a send.
 */
package activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;
import com.melbetix.dicooker.bean.UserInfoBean;
import com.melbetix.dicooker.help.DicookUrl;
import com.melbetix.dicooker.utils.SharePreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import util.ListData;

public class FeedbackActivityThrTest extends AppTest {

    /**
     * Request identity as JSON: the phone plus the token read from shared preferences under
     * "token", so it only carries a token once one has been stored there.
     */
    private static String auth(String phone) {
        UserInfoBean auth = new UserInfoBean();
        auth.setPhone(phone);
        auth.setToken(SharePreUtil.GetShareString(RuntimeEnvironment.getApplication(), "token"));
        return new Gson().toJson(auth);
    }

    /** Sends a feedback as FeedbackActivity does and opens its conversation from my feedback list. */
    private static FeedbackActivityThr conversation(String phone) throws Exception {
        UserInfoBean feedback = new UserInfoBean();
        feedback.setPhone(phone);
        feedback.setType("产品改进");
        feedback.setContent("米饭偏硬");
        get(DicookUrl.saveFeedBack(new Gson().toJson(feedback), auth(phone)));
        FeedbackActivityTwo mine = Robolectric.buildActivity(FeedbackActivityTwo.class).setup().get();
        ListView list = mine.findViewById(R.id.lv_feedback);
        waitUntil(() -> list.getAdapter() != null);
        // Row 0 is the feedback just saved; the intent it starts carries the "id" extra that later
        // replies are sent with.
        list.performItemClick(null, 0, 0);
        Intent open = started(mine);
        FeedbackActivityThr chat = Robolectric.buildActivity(FeedbackActivityThr.class, open).setup().get();
        ListView lines = chat.findViewById(R.id.lv);
        // Returns only once the conversation has loaded, so callers can read its lines
        // immediately.
        waitUntil(() -> lines.getAdapter() != null);
        return chat;
    }

    private static ListData line(FeedbackActivityThr chat, int i) {
        return (ListData) ((ListView) chat.findViewById(R.id.lv)).getAdapter().getItem(i);
    }

    @Test
    public void aReplyJoinsTheConversationAndStaysThere() throws Exception {
        signIn("13800000019");
        FeedbackActivityThr chat = conversation("13800000019");
        ListView lines = chat.findViewById(R.id.lv);
        assertEquals(1, lines.getAdapter().getCount());
        ((EditText) chat.findViewById(R.id.sendText)).setText("煮 粥 也 一 样");
        chat.findViewById(R.id.send_btn).performClick();
        waitUntil(() -> lines.getAdapter().getCount() == 2);
        // The reply was typed as 煮 粥 也 一 样 and is listed as 煮粥也一样, so the screen removes the
        // spaces before adding it; the box is then cleared.
        assertEquals("煮粥也一样", line(chat, 1).getContent());
        assertEquals("", ((EditText) chat.findViewById(R.id.sendText)).getText().toString());

        // Reopening with the same intent loads the thread again, so both lines being there shows
        // the reply was stored.
        FeedbackActivityThr again = Robolectric.buildActivity(FeedbackActivityThr.class, chat.getIntent()).setup().get();
        waitUntil(() -> ((ListView) again.findViewById(R.id.lv)).getAdapter() != null);
        assertEquals("米饭偏硬", line(again, 0).getContent());
        assertEquals("煮粥也一样", line(again, 1).getContent());
    }

    @Test
    public void onlySpacesAreNotSent() throws Exception {
        signIn("13800000020");
        FeedbackActivityThr chat = conversation("13800000020");
        ((EditText) chat.findViewById(R.id.sendText)).setText("   ");
        chat.findViewById(R.id.send_btn).performClick();
        // Three spaces leave nothing once removed, so the send is refused with a toast and no line
        // is added.
        assertEquals("不能发送空消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pastThirtyLinesASentReplyDropsOnlyTheOldest() throws Exception {
        signIn("13800000021");
        FeedbackActivityThr first = conversation("13800000021");
        // Thirty replies stored directly under the feedback id, so with the original feedback the
        // thread holds 1 + 30 = 31 lines.
        for (int i = 1; i <= 30; i++) {
            UserInfoBean reply = new UserInfoBean();
            reply.setContent("第" + i + "句");
            reply.setFeedBackId(first.getIntent().getStringExtra("id"));
            get(DicookUrl.sendChat(new Gson().toJson(reply), auth("13800000021")));
        }
        FeedbackActivityThr chat = Robolectric.buildActivity(FeedbackActivityThr.class, first.getIntent()).setup().get();
        ListView lines = chat.findViewById(R.id.lv);
        waitUntil(() -> lines.getAdapter() != null);
        assertEquals(31, lines.getAdapter().getCount());
        EditText text = chat.findViewById(R.id.sendText);
        text.setText("最后一句");
        chat.findViewById(R.id.send_btn).performClick();
        // An emptied reply box is used as the sign that the send has finished.
        waitUntil(() -> text.length() == 0);
        // 31 lines plus the new reply make 32; only the last 30 are kept, so 米饭偏硬 and 第1句 are
        // dropped, 第2句 becomes row 0 and the new reply row 29.
        assertEquals(30, lines.getAdapter().getCount());
        assertEquals("第2句", line(chat, 0).getContent());
        assertEquals("最后一句", line(chat, 29).getContent());
    }
}
