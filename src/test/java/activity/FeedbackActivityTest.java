/*
 * Tests for the feedback form (FeedbackActivity) and the my-feedback list (FeedbackActivityTwo):
 * two sends listed newest first, the form's local checks, the empty notice, and a list that loads
 * after a failed first attempt once the notice is tapped.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melbetix.dicooker.AppTest;
import com.melbetix.dicooker.R;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Cloud;

public class FeedbackActivityTest extends AppTest {

    /**
     * Builds a fresh form for each send; a typeId of 0 leaves the type unpicked so the
     * missing-type check can be reached, and the form is returned so callers can wait on
     * isFinishing or inspect it.
     */
    private static FeedbackActivity send(int typeId, String content) {
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        if (typeId != 0) {
            form.findViewById(typeId).performClick();
        }
        ((EditText) form.findViewById(R.id.et_feed)).setText(content);
        form.findViewById(R.id.feed_send).performClick();
        return form;
    }

    @Test
    public void twoFeedbacksSentAreBothListed() throws Exception {
        signIn("13800000016");
        FeedbackActivity first = send(R.id.fb_check1, "希望能预约早餐");
        // The test treats the form finishing as the sign that the send was accepted, and only then
        // checks the success toast.
        waitUntil(first::isFinishing);
        assertEquals("反馈成功", toast());
        FeedbackActivity second = send(R.id.fb_check2, "分享页面打不开");
        waitUntil(second::isFinishing);

        // The list screen is built from the intent that myfeed started, taken with
        // started(second).
        second.findViewById(R.id.myfeed).performClick();
        FeedbackActivityTwo mine = Robolectric.buildActivity(FeedbackActivityTwo.class, started(second)).setup().get();
        ListView list = mine.findViewById(R.id.lv_feedback);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // A ListView creates no child rows until it is measured and laid out; without these two
        // calls getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Newest first: the second feedback sent is at row 0 and the first at row 1.
        assertEquals("分享页面打不开", ((TextView) list.getChildAt(0).findViewById(R.id.tv_Fbtitle)).getText().toString());
        assertEquals("希望能预约早餐", ((TextView) list.getChildAt(1).findViewById(R.id.tv_Fbtitle)).getText().toString());
    }

    @Test
    public void theFormsOwnChecksRefuseBeforeSending() throws Exception {
        signIn("13800000017");
        // The toast is checked at once with no wait, which only passes if the form refuses locally
        // before any request.
        send(0, "没有选类型的反馈");
        assertEquals("请选择反馈类型", toast());
        FeedbackActivity shortOne = send(R.id.fb_check3, "abc");
        assertEquals("反馈内容最少为4个字", toast());
        assertFalse(shortOne.isFinishing());
        // Typing past 200 characters is cut back to 200 with the notice.
        EditText text = shortOne.findViewById(R.id.et_feed);
        // new char[201] is 201 '\0' chars; replace turns them into 201 copies of 饭, one past the
        // 200 limit.
        text.setText(new String(new char[201]).replace('\0', '饭'));
        assertEquals("反馈内容最多输入200字", toast());
        assertEquals(200, text.length());
    }

    @Test
    public void noFeedbackYetSaysSo() throws Exception {
        signIn("13800000018");

        FeedbackActivityTwo mine = Robolectric.buildActivity(FeedbackActivityTwo.class).setup().get();
        waitUntil(() -> mine.findViewById(R.id.fdt_tishi).getVisibility() == View.VISIBLE);
        assertEquals("暂无反馈消息", ((TextView) mine.findViewById(R.id.fdt_explain)).getText().toString());
    }

    @Test
    public void aRetryAfterAFailedLoadShowsTheListWithoutTheNotice() throws Exception {
        signIn("13800000018");
        FeedbackActivity sent = send(R.id.fb_check1, "希望能预约早餐");
        waitUntil(sent::isFinishing);
        FeedbackActivityTwo mine;
        // Swaps the handler for the list request with one that always throws, keeping the previous
        // handler; finally puts it back so the retry below, and later tests, see the normal server
        // even if the wait fails.
        Cloud.Endpoint list = endpoint("MESSAGE_INFO/getInfo004", r -> {
            throw new IOException("unavailable");
        });
        try {
            mine = Robolectric.buildActivity(FeedbackActivityTwo.class).setup().get();
            waitUntil(() -> "加载失败，点击刷新".equals(text(mine.findViewById(R.id.fdt_explain))));
        } finally {
            endpoint("MESSAGE_INFO/getInfo004", list);
        }
        // Tapping the notice reloads with the normal handler restored, so the one saved feedback
        // is listed and the notice is hidden.
        mine.findViewById(R.id.fdt_tishi).performClick();
        ListView feedback = mine.findViewById(R.id.lv_feedback);
        waitUntil(() -> feedback.getAdapter() != null);
        assertEquals(1, feedback.getAdapter().getCount());
        assertEquals(View.GONE, mine.findViewById(R.id.fdt_tishi).getVisibility());
    }
}
