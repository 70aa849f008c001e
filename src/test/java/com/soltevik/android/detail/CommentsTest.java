/*
 * Tests the comment screen opened from an artwork page: posting, the length check, replying,
 * liking, reporting, and paging past 20 comments. The list is a RecyclerView, and its rows exist
 * only once it is laid out. So layout forces a 1080x4000 size before list joins the texts, item
 * takes a row by adapter position, or comments counts the top-level entries in CommentNewAdaper's
 * data. Each step that sends a request is followed by settle before the list is read again.
 */
package com.soltevik.android.detail;

import static com.soltevik.android.detail.DetailSteps.openArtwork;
import static com.soltevik.android.detail.DetailSteps.tap;
import static com.soltevik.android.detail.DetailSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.okhttp.callback.Callback;
import com.soltevik.android.ui.adapter.detail.comment.CommentNewAdaper;
import com.soltevik.android.detail.Comment.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Comments of an artwork: post, reply, like, report. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * The first test relies on artwork 6 having one seeded comment, whose text is checked right
     * after the screen opens.
     */
    @Before
    public void start() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void commentReplyLikeAndReport() throws Exception {
        AppDriver.signIn("13900000084");
        Activity page = openArtwork(6);
        // The discuss row starts the comment screen, and AppDriver.next hands it back.
        tap(page, R.id.activity_detail_rl_discuss);
        Activity comments = AppDriver.next();
        AppDriver.settle(1000);
        assertTrue(list(comments), list(comments).contains("刻线干净利落，小幅也很耐看。"));

        // Two characters fail the four-character minimum, and the toast is checked without
        // waiting.
        type(comments, R.id.activity_new_comment_et, "好看");   // too short, as the screen checks
        tap(comments, R.id.activity_new_comment_tv_enter);
        assertEquals("评论不能少于4个字", ShadowToast.getTextOfLatestToast());
        type(comments, R.id.activity_new_comment_et, "黑白对比很有力量");
        tap(comments, R.id.activity_new_comment_tv_enter);
        AppDriver.settle(800);
        // The new comment is row 0, and its name is built from the last four digits of the
        // signed-in number: 13900000084 gives 用户0084.
        assertTrue(list(comments), list(comments).startsWith("0|黑白对比很有力量|0|用户0084|"));   // newest first, under the user's name

        // After the post, the seeded comment sits at position 1; clicking its content makes the
        // next send a reply to it.
        item(comments, 1).findViewById(R.id.activity_comment_new_father_content).performClick();   // reply to the seeded one
        type(comments, R.id.activity_new_comment_et, "同感，刻线很干净");
        tap(comments, R.id.activity_new_comment_tv_enter);
        AppDriver.settle(800);
        assertTrue(list(comments), list(comments).contains("同感，刻线很干净"));
        type(comments, R.id.activity_new_comment_et, "想看看装框的效果");   // after the reply, a comment of its own
        tap(comments, R.id.activity_new_comment_tv_enter);
        AppDriver.settle(800);
        // A plain comment sent after the reply opens the list, so reply mode ended after one send.
        assertTrue(list(comments), list(comments).startsWith("0|想看看装框的效果|0|"));

        // The like goes to the row at adapter position 2, and its counter must read 1 once the
        // request settles.
        item(comments, 2).findViewById(R.id.activity_comment_new_father_likeimg).performClick();
        AppDriver.settle(800);
        assertEquals("1", ((TextView) item(comments, 2).findViewById(R.id.activity_comment_new_father_like)).getText().toString());

        // A long press on the content opens a popup whose report entry starts ReportActivity.
        item(comments, 2).findViewById(R.id.activity_comment_new_father_content).performLongClick();
        AppDriver.settle(300);   // the popup is laid out
        AppDriver.tappable(shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.activity_new_comment_tv_report)).performClick();
        Activity report = AppDriver.next();
        assertTrue(String.valueOf(report), report instanceof ReportActivity);
        // Committing with no reason checked only shows a toast.
        tap(report, R.id.activity_report_tv_commit);
        assertEquals("请选择要举报的内容", ShadowToast.getTextOfLatestToast());
        ListView reasons = report.findViewById(R.id.activity_report_listview);
        // The checkbox of the second reason is clicked through a row built by the adapter's
        // getView; the commit then succeeds and the report screen finishes.
        reasons.getAdapter().getView(1, null, reasons).findViewById(R.id.activity_report_item_cb).performClick();
        tap(report, R.id.activity_report_tv_commit);
        AppDriver.settle(800);
        assertEquals("举报成功，我们会尽快审核", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    /**
     * Twenty-three comments are seeded on artwork 8, so the first page holds 20 and scrolling to
     * the end loads the other 3. A like afterwards must update its row without cutting the list
     * back to the first page.
     */
    @Test
    public void aLikeAfterTheSecondPageKeepsBothPages() throws Exception {
        AppDriver.signIn("13900000085");
        for (int i = 0; i < 23; i++) {   // a second page of 3
            // commentId 0 makes each post a top-level comment; the posts are not awaited one by
            // one, and the settle after the loop gives them time.
            OkHttpUtils.post().url(Constants_http.getArtWorksComments(8)).addParams("commentId", "0")
                    .addParams("Content", "第" + i + "条评论内容").build().execute(Callback.CALLBACK_DEFAULT);
        }
        AppDriver.settle(1500);
        Activity page = openArtwork(8);
        tap(page, R.id.activity_detail_rl_discuss);
        Activity comments = AppDriver.next();
        AppDriver.settle(1000);
        assertEquals(20, comments(comments));
        RecyclerView list = (RecyclerView) layout(comments);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // down to the end: the next page
        // Laid out again at the scrolled position, so the last rows bind and the next page is
        // asked for.
        layout(comments);
        AppDriver.settle(1000);
        assertEquals(23, comments(comments));

        list.scrollToPosition(0);   // back up to the newest
        item(comments, 0).findViewById(R.id.activity_comment_new_father_likeimg).performClick();
        AppDriver.settle(800);
        assertEquals("1", ((TextView) item(comments, 0).findViewById(R.id.activity_comment_new_father_like)).getText().toString());
        // Still 23: reloading only the first page after the like would leave 20.
        assertEquals(23, comments(comments));
    }

    /** How many comments (not replies) the list holds. */
    private static int comments(Activity a) {
        int n = 0;
        for (MultiItemEntity e : ((CommentNewAdaper) ((RecyclerView) a.findViewById(R.id.activity_new_comment_recycler)).getAdapter()).getData()) {
            if (e.getItemType() == 0) n++;
        }
        return n;
    }

    /** The comment list as shown, laid out. */
    private static String list(Activity a) {
        // Lays the list out first, because rows that were never bound would give no texts.
        return String.join("|", AppDriver.texts(layout(a)));
    }

    private static View item(Activity a, int position) {
        // findViewHolderForAdapterPosition is null for a position with no bound row, so a position
        // outside the 4000-pixel layout fails here with a NullPointerException.
        return ((RecyclerView) layout(a)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static View layout(Activity a) {
        View list = a.findViewById(R.id.activity_new_comment_recycler);
        // The 4000-pixel height lets many rows bind at once; the same view is returned so callers
        // can chain.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}
