/*
 * Covers the mine tab, which is tab 4 of the main screen, and the screens it opens from its header
 * and its grid. cell(main, label) opens a grid cell by its label. call() sends a request through
 * the app's own OkHttpUtils with empty callbacks, so the server records a like or a viewed artwork
 * the way other screens would, and then the test reopens a list to see it. Waits after each step
 * let the server's replies reach the screens before their adapters or text are read.
 */
package com.soltevik.android.mine;

import static com.soltevik.android.mine.Steps.shown;
import static com.soltevik.android.mine.Steps.cell;
import static com.soltevik.android.mine.Steps.mineTab;
import static com.soltevik.android.mine.Steps.tap;
import static com.soltevik.android.mine.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.core.feature.message.model.MessageItemModel;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.mine.ui.activity.MessageListActivity;
import com.soltevik.android.mine.ui.adapter.MessageAdapter;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.okhttp.callback.StringCallback;
import com.soltevik.android.framework.bean.SubBaseResponse;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.ui.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import okhttp3.Call;

/** The mine tab (tab 4 of the main screen) and what it opens: about us, wish list, history, messages, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    @Before
    public void start() throws Exception {
        AppDriver.startServer();
    }

    @After
    public void end() {
        Steps.closeMain();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // words measured as a device does, so the header takes its true height above the grid
    public void theMineTabShowsTheUserAndOpensAboutUs() throws Exception {
        // 13800000001 is the seeded account, and its nickname 测试用户 appears on the tab.
        Activity main = mineTab("13800000001");
        assertTrue(shown(main), shown(main).contains("测试用户"));
        Activity about = cell(main, "关于我们");
        // The version line is built from the app's own version name, so it stays correct whatever
        // that name is.
        assertTrue(shown(about), shown(about).contains("当前版本： v " + SoftApplication.softApplication.getAppVersionName()));
        tap(about, R.id.tv_user_protocol);
        // The user-protocol link opens WebViewActivity.
        assertEquals(WebViewActivity.class.getName(), shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wishListAndHistoryListWhatTheUserLikedAndViewed() throws Exception {
        // A fresh account starts with an empty wish list, which shows the empty-state text.
        Activity main = mineTab("13900000051");
        Activity wish = cell(main, "心愿单");
        AppDriver.settle(1000);
        assertTrue(shown(wish), shown(wish).contains("您还没有欣赏的作品，现在就去挑选吧。"));

        // The like request that the artwork page sends.
        call(OkHttpUtils.post().url(Constants_http.getArtWorksLike(3)).build());   // as the artwork page does
        call(OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS + "/1").build());   // an artwork opened
        // The wish list is opened again so it loads after the like, and it must hold one item.
        wish = cell(main, "心愿单");
        AppDriver.settle(1000);
        assertEquals(1, ((RecyclerView) wish.findViewById(R.id.fragment_collect_loved_grid)).getAdapter().getItemCount());

        // History opens from the tab's header, not from the grid.
        tap(main, R.id.fragment_wode_vip_tv_history);
        Activity history = Steps.opened();
        AppDriver.settle(1000);
        assertTrue(shown(history), shown(history).contains("今天"));   // a day group, its artworks shown as pictures
    }

    @Test
    public void theHistoryScreenListsTheDaysViewedAndAPullReloadsThem() throws Exception {
        // This test opens history through its route instead of the tab, and the list starts empty
        // for this new account.
        Steps.signIn("13900000057");
        ARouterManager.Mine.INSTANCE.startBrowseHistory();   // its route, /User/UserViewHistory
        Activity history = Steps.opened();
        AppDriver.settle(1000);
        RecyclerView list = history.findViewById(R.id.list_history);
        assertEquals(0, list.getAdapter().getItemCount());
        call(OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS + "/1").build());   // an artwork opened meanwhile
        // The refresh is set running as a pull would, and then the listener that the screen
        // registered is read from SwipeRefreshLayout's mListener field by reflection and invoked.
        SwipeRefreshLayout pull = history.findViewById(R.id.srf_history_layout);
        pull.setRefreshing(true);   // as a finger's pull does before it calls the listener
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        AppDriver.settle(1000);
        // The reload picks up the one artwork viewed meanwhile, and the spinner is turned off.
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void readTheMessages() throws Exception {
        Activity main = mineTab("13800000001");
        tap(main, R.id.fragment_wode_vip_tv_msg);
        Activity messages = Steps.opened();
        AppDriver.settle(1000);
        assertTrue(shown(messages), shown(messages).contains("您关注的艺术家林远上新了作品《山间晨雾》。"));
        // Everything is marked read, and then the list is launched again so each item's read flag
        // comes fresh from the server.
        tap(messages, R.id.message_btn_all_read);
        AppDriver.settle(800);
        messages = AppDriver.launch(new Intent(AppDriver.app(), MessageListActivity.class));
        AppDriver.settle(1000);
        for (MessageItemModel m : ((MessageAdapter) ((RecyclerView) messages.findViewById(R.id.message_list)).getAdapter()).getData()) {
            assertTrue(m.getContent(), m.getHaveRead());
        }
    }

    @Test
    public void sendFeedbackButNotAnEmptyOne() throws Exception {
        Activity feedback = cell(mineTab("13900000052"), "意见反馈");
        // Submitting with empty text must only toast, and the screen stays open.
        tap(feedback, R.id.y_find_fankui_tv);
        assertEquals("请填写您的反馈意见", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.y_find_fankui_et, "希望多一些版画");
        type(feedback, R.id.y_find_fankui_et_contact, "13900000052");
        tap(feedback, R.id.y_find_fankui_tv);
        AppDriver.settle(1000);
        assertEquals("您的反馈已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /**
     * Sends the request and ignores every outcome; the wait lets the server handle it before the
     * caller reopens a screen.
     */
    private static void call(com.soltevik.android.okhttp.request.RequestCall request) throws Exception {
        request.execute(new StringCallback() {
            @Override
            public void onError401(Call call, Exception e) {
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(SubBaseResponse response) {
            }
        });
        AppDriver.settle(800);
    }
}
