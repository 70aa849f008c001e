/*
 * Robolectric tests that open live screens by ARouter routes and drive them with taps, editor
 * actions and lifecycle calls against the server AppDriver starts before each test. The helpers
 * are static and reused by the art home tests. signIn() logs in through the real login screen and
 * clears the queue of started activities. open() and tap() act and then return the next started
 * screen from AppDriver. row() scrolls a list so the wanted row is bound before it is read.
 */
package com.soltevik.android.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.live.service.KeepLiveService;
import com.soltevik.android.live.ui.activity.LiveDetailActivity;
import com.soltevik.android.live.ui.activity.LivePlayActivity;
import com.soltevik.android.live.ui.activity.ReplayActivity;
import com.soltevik.android.live.ui.adapter.LiveCommentAdapter;
import com.soltevik.android.core.feature.live.model.LiveMessageModel;
import com.soltevik.android.login.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Live rooms: the list, a room before, during and after its time, comments, and an anchor's broadcast. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void listRoomsAndOpenOneBeforeDuringAndAfterItsTime() throws Exception {
        Activity list = open(ARouter.getInstance().build("/live/livevideo/livelist"));
        AppDriver.settle(1500);
        RecyclerView rooms = list.findViewById(R.id.rv_live_list);
        // Rows 0, 1 and 2 are an ended room, a live room and one not yet started, each marked by
        // its status label.
        assertTrue(AppDriver.texts(row(rooms, 0)).containsAll(Arrays.asList("画室开放日：风景油画", "已结束")));
        assertTrue(AppDriver.texts(row(rooms, 1)).contains("直播中"));
        assertTrue(AppDriver.texts(row(rooms, 2)).contains("未开始"));

        Activity ended = click(rooms, 0);   // ended: its page, with messages and a replay
        AppDriver.settle(1500);
        assertEquals(LiveDetailActivity.class, ended.getClass());
        assertEquals("已结束", text(ended, R.id.tv_live_status));
        // The page of an ended room has 3 tabs.
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) ended.findViewById(R.id.tab_layout_live_detail)).getTabCount());
        Activity replay = tap(ended.findViewById(R.id.btn_live_replay));
        AppDriver.settle(1000);
        assertEquals(ReplayActivity.class, replay.getClass());
        assertEquals("主播林远", text(replay, R.id.tv_replay_anchor_name));

        Activity live = click(rooms, 1);   // live now: straight to the player
        AppDriver.settle(1500);
        assertEquals(LivePlayActivity.class, live.getClass());
        assertEquals("主播林远", text(live, R.id.tv_live_anchor_name));

        Activity before = click(rooms, 2);   // not yet started: its page with the start time
        AppDriver.settle(1500);
        assertEquals("未开始", text(before, R.id.tv_live_status));
        // A room that has not started shows its start time, ending in the word for going live.
        assertTrue(text(before, R.id.tv_live_time).endsWith("开播"));
        assertEquals(View.GONE, before.findViewById(R.id.btn_live_replay).getVisibility());
    }

    @Test
    public void aLiveCommentIsSentAndAnEmptyOneRefused() throws Exception {
        // Commenting needs a signed-in user.
        signIn("13800000001", "test123");
        Activity live = open(ARouter.getInstance().build("/live/livevideo/liveywplay").withLong("liveid", 302));
        AppDriver.settle(1500);
        EditText box = live.findViewById(R.id.et_live_message);
        // A comment of spaces only is refused with a toast, so the check ignores whitespace.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppDriver.settle(500);
        assertEquals("请输入内容...", ShadowToast.getTextOfLatestToast());

        box.setText("好画");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppDriver.settle(1500);
        List<LiveMessageModel> shown = ((LiveCommentAdapter) ((RecyclerView) live.findViewById(R.id.rv_live_message)).getAdapter()).getData();
        // The sent comment is appended as the last item of the adapter, under the signed-in user's
        // name.
        LiveMessageModel last = shown.get(shown.size() - 1);
        assertEquals("测试用户 好画", last.getUserName() + " " + last.getMsgContent());
        // The box is emptied once the comment has been sent.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void anOpenRewardDialogClosesWhenTheScreenIsRecreated() throws Exception {
        signIn("13800000001", "test123");
        Activity live = open(ARouter.getInstance().build("/live/livevideo/liveywplay").withLong("liveid", 302));
        AppDriver.settle(1500);
        tap(live.findViewById(R.id.btn_live_reward));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        live.recreate();   // as on a rotation: the restored dialog has no callback
        AppDriver.settle(1500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAnchorStartsAndStopsABroadcastAndSeesItsFigures() throws Exception {
        signIn("13800000009", "anchor123");
        // Camera and audio permissions are granted up front so the broadcast can start without a
        // permission prompt.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity lives = open(ARouter.getInstance().build("/live/anchor/liveList"));
        AppDriver.settle(1500);
        RecyclerView list = lives.findViewById(R.id.rv_anchor_live_list);
        tap(row(list, 0).findViewById(R.id.btn_anchor_live_list_invite));   // the invite opens once its picture has loaded
        AppDriver.settle(1500);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_wx_contact));
        AppDriver.tappable(ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_other)).performClick();   // "more": the room's web page
        AppDriver.settle(1000);
        // The "more" share starts a chooser, and the intent it wraps carries the room's web
        // address under the configured API base as its text.
        Intent chooser = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(System.getProperty("soltevik.api") + "web/live/301", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Row 3's start button opens the preview screen from which the broadcast begins.
        Activity preview = tap(row(list, 3).findViewById(R.id.btn_anchor_live_list_start));
        AppDriver.settle(500);

        tap(preview.findViewById(R.id.btn_live_preview_start));
        AppDriver.settle(6500);   // the 5 s count-down, then the push
        assertEquals(View.VISIBLE, preview.findViewById(R.id.layout_live_state).getVisibility());
        // Once the push is running, the state panel shows the room number.
        assertEquals("80304", text(preview, R.id.tv_live_room_number));
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(preview);   // to the background: kept alive
        // The service started when the screen stopped is created from that same intent, and it
        // must post a foreground notification.
        Service keepLive = Robolectric.buildService(KeepLiveService.class, shadowOf(AppDriver.app()).getNextStartedService()).create().get();
        assertNotNull(shadowOf(keepLive).getLastForegroundNotification());

        // Closing asks for confirmation in a dialog, and confirming ends the broadcast and opens
        // the figures dialog.
        tap(preview.findViewById(R.id.btn_live_preview_close));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_live));
        AppDriver.settle(1000);
        Dialog figures = ShadowDialog.getLatestDialog();
        assertTrue(figures.isShowing());
        assertEquals("主播林远", ((TextView) figures.findViewById(R.id.tv_anchor_name)).getText().toString());
        // The duration reads as hours, minutes and seconds, and the broadcast has lasted under ten
        // seconds.
        assertTrue(((TextView) figures.findViewById(R.id.tv_live_time)).getText().toString().startsWith("直播时长 00:00:0"));
        tap(figures.findViewById(R.id.btn_done));
        // Pressing done on the figures dialog finishes the preview screen.
        assertTrue(preview.isFinishing());
    }

    /** Signs in on the login screen, as the welcome screen's login does. */
    public static void signIn(String phone, String password) throws Exception {
        Activity login = AppDriver.launch(new Intent(AppDriver.app(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.login_input_account)).setText(phone);
        ((TextView) login.findViewById(R.id.login_input_pwd)).setText(password);
        // The agreement box must be ticked before the login button is pressed.
        AppDriver.tappable(login.findViewById(R.id.btn_login_check_agree)).performClick();
        AppDriver.settle(200);
        AppDriver.tappable(login.findViewById(R.id.login_btn)).performClick();
        AppDriver.settle(1500);
        assertTrue(login.isFinishing());
        // Each call removes one queued start, so the loop drains the queue and a later open or tap
        // does not get a screen the login started.
        while (shadowOf(AppDriver.app()).getNextStartedActivity() != null) {
            // what the login opened next is not part of these jobs
        }
    }

    /** Follows a route as the program does, and returns the screen it opened. */
    public static Activity open(Postcard route) throws Exception {
        // With no context given, ARouter starts the screen itself.
        route.navigation();
        AppDriver.settle(800);
        return AppDriver.next();
    }

    /** The row at that position, scrolled into view. */
    public static View row(RecyclerView list, int position) throws Exception {
        // Scrolling and then settling lets the row be laid out and bound. Otherwise
        // findViewHolderForAdapterPosition returns null and reading itemView fails.
        list.scrollToPosition(position);
        AppDriver.settle(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Activity click(RecyclerView list, int position) throws Exception {
        return tap(row(list, position));
    }

    /** Taps a view (its handler may run on the main looper) and returns the screen that it opened, if any. */
    public static Activity tap(View view) throws Exception {
        // The settle gives the click handler time to run on the main looper before the next
        // started screen is read.
        AppDriver.tappable(view).performClick();
        AppDriver.settle(800);
        return AppDriver.next();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
