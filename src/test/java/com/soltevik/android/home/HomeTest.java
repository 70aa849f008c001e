/*
 * Robolectric tests that launch the main screen and the older home screen against the local server
 * AppDriver starts before each test, and check the picks feed, the tab pages and the add-to-cart
 * pickers by their visible texts. page() finds a home page among the child fragments of the top
 * fragments. row() and shows() then search the texts of a list's attached children, so only
 * laid-out rows can be found, which is why the configured screen is very tall. login() signs in
 * the seeded user through the real login screen. get() then reads the server's API with that
 * user's access token, so a cart change is checked on the server rather than in the UI.
 */
package com.soltevik.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.ui.activity.FragmentBaseActivity;
import com.soltevik.android.ui.activity.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The home tab of the main screen: the picks feed, its pages, the pickers of its add-to-cart cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class HomeTest {
    /**
     * Base URL of the server, reset by each test's setup and read only by get().
     */
    private static String base;

    @Before
    public void server() throws Exception {
        base = AppDriver.startServer();
    }

    @Test
    public void theOlderHomeScreenStartsWhereReceiversMustSayWhoMaySendToThem() throws Exception {
        System.setProperty("robolectric.validateReceiverExportFlags", "true");   // Android 14's rule for an app that targets it
        // The finally block clears the property so the stricter receiver check does not carry over
        // into later tests in the same JVM.
        try {
            assertFalse(AppDriver.launch(new Intent(AppDriver.app(), HomeActivity.class)).isFinishing());
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    @Test
    public void aNotificationTapBeforeAnyMessageLeavesTheOlderHomeScreenRunning() throws Exception {
        Activity home = AppDriver.launch(new Intent(AppDriver.app(), HomeActivity.class));
        // Limiting the broadcast to the app's own package lets it reach the screen's receiver even
        // under the export rules.
        home.sendBroadcast(new Intent(HomeActivity.MESSAGE_CLICK_RECEIVED_ACTION).setPackage(home.getPackageName()));
        AppDriver.settle(300);
        assertFalse(home.isFinishing());
    }

    @Test
    public void aFailedPullOnTheDanaPageStopsItsSpinner() throws Exception {
        // The "type" extra picks which page the fragment host shows.
        FragmentActivity dana = (FragmentActivity) AppDriver.launch(new Intent(AppDriver.app(), FragmentBaseActivity.class).putExtra("type", "dana"));
        AppDriver.settle(1500);
        SwipeRefreshLayout pull = dana.findViewById(R.id.y_dana_sf);
        pull.setRefreshing(true);   // as a finger's pull does before it asks for the first page
        ((SwipeRefreshLayout.OnRefreshListener) dana.getSupportFragmentManager().findFragmentById(R.id.activity_fragment_base_content)).onRefresh();
        AppDriver.settle(1500);   // the stand-in serves no Dana page, so the request fails
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void feedListsThePicksAndAPullReloadsIt() throws Exception {
        FragmentActivity main = main();
        Fragment feed = page(main, R.id.new_fragment_culling_rc);
        RecyclerView list = feed.requireView().findViewById(R.id.new_fragment_culling_rc);
        assertTrue(shows(list, "山间晨雾") && shows(list, "湖畔") && shows(list, "渔港"));

        // The adapter's data is held before and after the reload to see whether the list object
        // was replaced.
        List<?> before = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        ((SwipeRefreshLayout.OnRefreshListener) feed).onRefresh();
        AppDriver.settle(1500);
        List<?> after = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // A new list of the same size means the reload replaced the rows rather than appending a
        // second copy.
        assertNotSame(before, after);
        assertEquals(before.size(), after.size());
        assertFalse(((SwipeRefreshLayout) feed.requireView().findViewById(R.id.new_fragment_culling_rfs)).isRefreshing());
    }

    /** Once the main screen is gone, its picks page no longer takes login events. */
    @Test
    public void aClosedMainScreenLeavesTheEventBus() throws Exception {
        // A controller is used instead of launch() so the test can drive the screen through pause,
        // stop and destroy.
        ActivityController<MainActivity> window = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.settle(2500);
        Fragment feed = page(window.get(), R.id.new_fragment_culling_rc);
        window.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(feed));
    }

    @Test
    public void theTabsSwitchTheHomePages() throws Exception {
        FragmentActivity main = main();
        TabLayout tabs = main.findViewById(R.id.tl_find);
        // Tab 1 holds the prints page and tab 3 the collection page. Each page is found by a view
        // id only it has.
        AppDriver.tappable(tabs.getTabAt(1).view).performClick();
        AppDriver.settle(1500);
        assertTrue(shows(page(main, R.id.print_rv).requireView(), "精选版画"));
        AppDriver.tappable(tabs.getTabAt(3).view).performClick();
        AppDriver.settle(1500);
        View collection = page(main, R.id.famous_list).requireView();
        assertTrue(shows(collection, "专业推荐") && shows(collection, "蓝色构成 No.7"));
    }

    @Test
    public void anArtworkOfTheFeedOpensItsPage() throws Exception {
        FragmentActivity main = main();
        RecyclerView list = page(main, R.id.new_fragment_culling_rc).requireView().findViewById(R.id.new_fragment_culling_rc);
        // A holding id of 0 accepts any row that shows the title.
        row(list, "山间晨雾", 0).performClick();
        Activity detail = AppDriver.next();
        assertEquals("com.soltevik.android.detail.DetailActivity", detail.getClass().getName());
        AppDriver.settle(2000);
        assertTrue(shows(detail.getWindow().getDecorView(), "山间晨雾"));
    }

    @Test
    public void theFrameAndEditionPickersPutTheirChoiceInTheCart() throws Exception {
        // The cart belongs to a user, so the seeded user must be signed in before anything is
        // added.
        login();
        FragmentActivity main = main();
        Fragment feed = editionPicker(main);

        View editions = feed.getChildFragmentManager().findFragmentByTag("DialogEditionFragment").requireView();
        ((RecyclerView) editions.findViewById(R.id.edition_recycler_view)).getChildAt(0).performClick();
        AppDriver.tappable(editions.findViewById(R.id.btn_down)).performClick();
        AppDriver.settle(1500);

        // The cart is read from the server, so it must name the artwork, the frame and the edition
        // together.
        String cart = get("BuyCart/GetCartList");
        assertTrue(cart, cart.contains("渔港") && cart.contains("胡桃木细框") && cart.contains("小幅 30×20cm"));
    }

    /** Opens 渔港's frame picker from the feed's add-to-cart, picks the first frame and goes on to its edition picker; returns the feed. */
    private static Fragment editionPicker(FragmentActivity main) throws Exception {
        // The row must both show the title and hold the add-to-cart button, so a row with the same
        // text but no button is skipped. Both pickers are attached to the feed's child fragment
        // manager under the tags used here.
        Fragment feed = page(main, R.id.new_fragment_culling_rc);
        RecyclerView list = feed.requireView().findViewById(R.id.new_fragment_culling_rc);
        AppDriver.tappable(row(list, "渔港", R.id.iv_artwork_add_shop).findViewById(R.id.iv_artwork_add_shop)).performClick();
        AppDriver.settle(1500);
        View frames = feed.getChildFragmentManager().findFragmentByTag("bottomFragment").requireView();
        ((RecyclerView) frames.findViewById(R.id.frame_list)).getChildAt(0).performClick();
        AppDriver.settle(800);
        AppDriver.tappable(frames.findViewById(R.id.btn_down)).performClick();
        AppDriver.settle(500);
        return feed;
    }

    @Test
    public void anOpenEditionPickerClosesWhenTheScreenIsRecreated() throws Exception {
        login();
        FragmentActivity main = main();
        editionPicker(main);
        // The edition picker, shown as a dialog, must be open before the screen is recreated.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        main.recreate();   // as on a rotation: the restored picker has no list, price or listener
        AppDriver.settle(2500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aVipOnlyPriceShowsAsVipOnlyToAUserWhoIsNotVip() throws Exception {
        login();
        RecyclerView list = page(main(), R.id.new_fragment_culling_rc).requireView().findViewById(R.id.new_fragment_culling_rc);
        View vipOnly = row(list, "蓝色构成", 0);   // names are cut to 6 characters
        assertTrue(shows(vipOnly, "VIP可见") && !shows(vipOnly, "15800") && !shows(vipOnly, "15,800"));
        assertFalse(shows(row(list, "山间晨雾", 0), "VIP可见"));
        // Exactly one row with this text shows that the two loads did not both add their rows.
        assertEquals(1, AppDriver.texts(list).stream().filter("联系客服"::equals).count());   // two loads at once after login
    }

    @Test
    public void theMoreOfASubjectOpensItsPage() throws Exception {
        RecyclerView list = page(main(), R.id.new_fragment_culling_rc).requireView().findViewById(R.id.new_fragment_culling_rc);
        // Each attached row that has the more button is tapped. The screen opened first must be
        // the web page of subject 2.
        for (int i = 0; i < list.getChildCount(); i++) {
            View more = list.getChildAt(i).findViewById(R.id.iv_card_more);
            if (more != null) AppDriver.tappable(more).performClick();
        }
        AppDriver.settle(500);
        assertTrue(AppDriver.next().getIntent().getStringExtra("URL").contains("/web/subjects/2"));
    }

    @Test
    public void aPriceCellOfThePrintsPageListsThePrintsOfItsBand() throws Exception {
        RecyclerView list = tab(1, R.id.print_rv);
        // The row labelled with the price band holds its own nested list of price cells, and the
        // cell with the same label is clicked.
        RecyclerView cells = row(list, "500以下", 0).findViewById(R.id.item_print_params_container);
        row(cells, "500以下", 0).performClick();
        AppDriver.settle(500);
        Activity prints = AppDriver.next();
        AppDriver.settle(1500);
        // The opened list shows a print in the band and does not show 渔港.
        assertTrue(shows(prints.getWindow().getDecorView(), "光的路径") && !shows(prints.getWindow().getDecorView(), "渔港"));
    }

    @Test
    public void theOriginalsPageOpensTheSubjects() throws Exception {
        RecyclerView list = tab(2, R.id.original_rv);
        AppDriver.tappable(row(list, "更多专题", 0).findViewById(R.id.item_original_chang)).performClick();
        AppDriver.settle(500);
        Activity subjects = AppDriver.next();
        AppDriver.settle(1500);
        RecyclerView rows = subjects.findViewById(R.id.y_special_rv);
        // The subjects screen lists the 2 subjects the server serves.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    /** The list of the home page in that tab, shown by a tap on the tab. */
    private static RecyclerView tab(int index, int listId) throws Exception {
        // Each call launches a fresh main screen, taps the tab and returns the list found by that
        // id.
        FragmentActivity main = main();
        AppDriver.tappable(((TabLayout) main.findViewById(R.id.tl_find)).getTabAt(index).view).performClick();
        AppDriver.settle(1500);
        return page(main, listId).requireView().findViewById(listId);
    }

    private static FragmentActivity main() throws Exception {
        FragmentActivity main = (FragmentActivity) AppDriver.launch(new Intent(AppDriver.app(), MainActivity.class));
        AppDriver.settle(2500);
        return main;
    }

    /** The home page (a child of the home tab's fragment) whose view holds that id. */
    private static Fragment page(FragmentActivity main, int viewId) {
        // Only fragments whose views exist are searched, and the first whose view holds the id
        // wins. An AssertionError is thrown when none does.
        for (Fragment host : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(viewId) != null) return f;
            }
        }
        throw new AssertionError("no home page with view " + viewId);
    }

    /** The first row of the list that shows the text (and holds the view id, when not 0). */
    private static View row(RecyclerView list, String text, int holding) {
        // Only children currently attached to the RecyclerView are searched, in the order they are
        // laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text) && (holding == 0 || row.findViewById(holding) != null)) return row;
        }
        throw new AssertionError(text + " not in " + AppDriver.texts(list));
    }

    private static boolean shows(View view, String text) {
        // A text matches when it contains the wanted text, so a name cut short still matches its
        // start.
        for (String t : AppDriver.texts(view)) if (t.contains(text)) return true;
        return false;
    }

    /** The seeded user, who is not VIP, logs in on the login screen. */
    private static void login() throws Exception {
        // The login screen is started by class name.
        Activity login = AppDriver.launch(new Intent().setClassName(AppDriver.app(), "com.soltevik.android.login.ui.activity.LoginActivity"));
        ((TextView) login.findViewById(R.id.login_input_account)).setText("13800000001");
        ((TextView) login.findViewById(R.id.login_input_pwd)).setText("test123");
        // The agreement box must be ticked before the login button is pressed.
        AppDriver.tappable(login.findViewById(R.id.btn_login_check_agree)).performClick();
        AppDriver.settle(300);   // anko's onClick runs as a coroutine on the main thread
        AppDriver.tappable(login.findViewById(R.id.login_btn)).performClick();
        AppDriver.settle(1500);
        // A finishing login screen is taken as a successful sign-in.
        assertTrue(login.isFinishing());
    }

    private static String get(String path) throws Exception {
        // The request goes to the API path under the server's base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(base + "2.0/api/" + path).openConnection();
        // The header carries the access token the app's core component holds, so the request is
        // made as the signed-in user.
        c.setRequestProperty("Authorization", "SoltevikToken " + SoftApplication.coreComponent().provideAuthToken().getAccessToken());
        // For an error status, getInputStream throws instead of returning a body, and
        // try-with-resources closes the stream.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
