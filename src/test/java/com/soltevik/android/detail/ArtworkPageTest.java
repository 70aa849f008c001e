/*
 * Drives the artwork detail screen end to end under Robolectric. Each test starts AppDriver's
 * server, opens an artwork by id through DetailSteps, taps views, and then checks the shown text,
 * toasts, popups, dialogs or started activities. The artwork id picks the case the tests rely on:
 * 1 for plain data and buy now, 3 for a collection piece, 4 for a sold work, 5 for scenes and
 * share, 6 for frames and editions. Every step that waits on the server is followed by
 * AppDriver.settle, and fragment or popup views are read only after that wait.
 */
package com.soltevik.android.detail;

import static com.soltevik.android.detail.DetailSteps.openArtwork;
import static com.soltevik.android.detail.DetailSteps.shown;
import static com.soltevik.android.detail.DetailSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.detail.fragment.DetailFragment2;
import com.soltevik.android.ui.activity.order.PreviewOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The artwork page: its data, editions, frames, cart, buy now, wish list, preset scenes, share. */
@RunWith(RobolectricTestRunner.class)
public class ArtworkPageTest {

    /**
     * Runs before each test, so every test opens its pages against a started server whose artworks
     * and accounts the ids below refer to.
     */
    @Before
    public void start() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void openAnArtworkAndSeeItsData() throws Exception {
        Activity page = openArtwork(1);
        // shown joins every text under the window's decor view with "|", so contains matches any
        // visible label; the joined text is also passed as the failure message.
        assertTrue(shown(page), shown(page).contains("山间晨雾"));
        assertTrue(shown(page), shown(page).contains("￥12000"));
    }

    @Test
    public void pickAFrameAndAnEditionAndAddToTheCart() throws Exception {
        // Adding to the cart needs a signed-in user, and the final cart badge of 1 assumes this
        // number's cart starts empty.
        AppDriver.signIn("13900000081");
        Activity page = openArtwork(6);
        tap(page, R.id.activity_detail_bottom_tv_add);   // frames are offered: the picker opens first
        // The frame picker is a child fragment of the activity's detailFragment, found by the tag
        // bottomFragment; its lists are read only after the settle below.
        Fragment frames = ((DetailActivity) page).detailFragment.getChildFragmentManager().findFragmentByTag("bottomFragment");
        AppDriver.settle(1000);
        // pick lays each list out and clicks its first row: first in frame_list, then in
        // frame_kazhi_list; the expected text then shows freight 50, a framing fee of 191 and both
        // chosen names.
        pick(frames.getView().findViewById(R.id.frame_list));
        pick(frames.getView().findViewById(R.id.frame_kazhi_list));
        AppDriver.tappable(frames.getView().findViewById(R.id.btn_down)).performClick();
        AppDriver.settle(500);
        assertTrue(shown(page), shown(page).contains("运费: ￥50|装裱费: ￥191|挑选画框|已选择:  胡桃木细框 白色卡纸"));

        // Once the frame picker closes, the edition chooser opens as a PopupWindow, so the latest
        // popup recorded for the application is taken.
        PopupWindow editions = shadowOf(AppDriver.app()).getLatestPopupWindow();   // then the edition
        View pop = editions.getContentView();
        AppDriver.tappable(pop.findViewById(R.id.fragment_detail_pop_tv_done)).performClick();
        // Pressing done with no edition chosen only shows a toast.
        assertEquals("请选择版号!", ShadowToast.getTextOfLatestToast());
        GridView grid = pop.findViewById(R.id.fragment_detail_pop_grid);
        // Clicking the sold-out item changes nothing, so the check after the next done is that the
        // popup is still showing, not a toast.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);   // sold out: not selectable
        AppDriver.tappable(pop.findViewById(R.id.fragment_detail_pop_tv_done)).performClick();
        assertTrue(editions.isShowing());
        // Item 0 can be chosen; after done and the add request settle, the cart badge reads 1.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        AppDriver.tappable(pop.findViewById(R.id.fragment_detail_pop_tv_done)).performClick();
        AppDriver.settle(1500);
        assertEquals("1", ((TextView) page.findViewById(R.id.activity_detail_iv_tab_shop_cart_dot)).getText().toString());
    }

    /**
     * A frame chosen and then taken back must drop the framing fee and bring freight back from the
     * framed 50 to the artwork's own 20.
     */
    @Test
    public void aFrameTakenBackLeavesTheArtworksOwnFreight() throws Exception {
        Activity page = openArtwork(6);
        // Here the picker is opened from the frame row instead of the add button, and no sign-in
        // is done.
        tap(page, R.id.activity_detail_ll_show_huakuang);
        Fragment frames = ((DetailActivity) page).detailFragment.getChildFragmentManager().findFragmentByTag("bottomFragment");
        AppDriver.settle(1000);
        pick(frames.getView().findViewById(R.id.frame_list));
        AppDriver.tappable(frames.getView().findViewById(R.id.btn_down)).performClick();
        AppDriver.settle(500);
        assertTrue(shown(page), shown(page).contains("运费: ￥50"));
        tap(page, R.id.activity_detail_ll_show_huakuang);   // again, and no frame this time
        // Fetched again by tag after the second tap, so the clicks go to whichever picker instance
        // is attached now.
        frames = ((DetailActivity) page).detailFragment.getChildFragmentManager().findFragmentByTag("bottomFragment");
        AppDriver.settle(1000);
        // The head row of the frame list is what this test clicks to choose no frame.
        AppDriver.tappable(frames.getView().findViewById(R.id.frame_list_head)).performClick();
        AppDriver.settle(300);
        AppDriver.tappable(frames.getView().findViewById(R.id.btn_down)).performClick();
        AppDriver.settle(500);
        assertTrue(shown(page), shown(page).contains("运费: ￥20|装裱费: ￥0"));
    }

    /**
     * The page is built straight from an Intent carrying EXTRA_ID 6 instead of through the route,
     * so after recreate the id can only come from that intent or the saved state.
     */
    @Test
    public void anArtworkPageTheSystemMakesAgainShowsTheSameArtwork() throws Exception {
        ActivityController<DetailActivity> page = Robolectric.buildActivity(DetailActivity.class,
                new Intent(AppDriver.app(), DetailActivity.class).putExtra(DetailActivity.EXTRA_ID, 6)).setup();
        AppDriver.settle(1500);
        page.recreate();   // as on a rotation: the system makes the page again
        AppDriver.settle(1500);
        // The restored DetailFragment2 is searched for among the new activity's support fragments;
        // get() fails the test if none was restored.
        Fragment restored = page.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DetailFragment2).findFirst().get();
        String texts = String.join("|", AppDriver.texts(restored.getView()));
        assertTrue(texts, texts.contains("渔港"));
    }

    /**
     * No sign-in, so the user is not VIP, and opening artwork 3 puts an AlertDialog offering VIP
     * over the page.
     */
    @Test
    public void aCollectionPieceOffersVipToSomeoneWhoIsNotVip() throws Exception {
        Activity page = openArtwork(3);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The price 15800 stays hidden while the offer is open.
        assertTrue(shown(page), !shown(page).contains("15800"));
        // Declining with the negative button finishes the page.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.settle(200);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSoldArtworkOffersNeitherCartNorBuying() throws Exception {
        Activity page = openArtwork(4);
        // For the sold artwork 4 the sold label shows, and both buying buttons are GONE rather
        // than only disabled.
        assertEquals(View.VISIBLE, page.findViewById(R.id.activity_detail_bottom_tv_alreadysold).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.activity_detail_bottom_tv_add).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.activity_detail_bottom_tv_buynow).getVisibility());
    }

    @Test
    public void buyNowOpensTheOrderPreview() throws Exception {
        AppDriver.signIn("13900000082");
        Activity page = openArtwork(1);
        tap(page, R.id.activity_detail_bottom_tv_buynow);
        // AppDriver.next hands back the screen that buy now started.
        Activity preview = AppDriver.next();
        assertTrue(String.valueOf(preview), preview instanceof PreviewOrderActivity);
        AppDriver.settle(1500);
        // The preview writes the same price with a thousands separator, ￥12,000, while the detail
        // page shows ￥12000.
        assertTrue(shown(preview), shown(preview).contains("￥12,000"));
    }

    @Test
    public void addToAndRemoveFromTheWishList() throws Exception {
        AppDriver.signIn("13900000083");
        Activity page = openArtwork(2);
        // The same view toggles the wish list, and the toast tells which way it went.
        tap(page, R.id.activity_detail_rl_want);
        AppDriver.settle(500);
        assertEquals("添加心愿单成功", ShadowToast.getTextOfLatestToast());
        page = openArtwork(2);   // the server keeps it
        // The second tap removes because the reopened page reads the added state back.
        tap(page, R.id.activity_detail_rl_want);
        AppDriver.settle(500);
        assertEquals("取消心愿单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPresetSceneOpensTheArtworkInThatRoom() throws Exception {
        Activity page = openArtwork(5);
        // Artwork 5 has preset scenes, so the scene row is visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.activity_detail_rl_sicenc).getVisibility());
        ListView scenes = page.findViewById(R.id.activity_detail_rc_sicencs);
        assertEquals(3, scenes.getAdapter().getCount());   // two rooms, then a photo of one's own wall
        scenes.performItemClick(scenes.getAdapter().getView(0, null, scenes), 0, 0);
        // Robolectric records a started activity without launching it, so the intent is taken from
        // the application shadow and launched through AppDriver.
        Activity room = AppDriver.launch(shadowOf(AppDriver.app()).getNextStartedActivity());
        assertEquals(LifeSceneActivity.class, room.getClass());
        AppDriver.settle(1500);
        // Once loaded, the room screen's bottom strip lists two items and its background holds a
        // picture.
        assertEquals(2, ((RecyclerView) room.findViewById(R.id.activity_life_scene_horizontal_bottom)).getAdapter().getItemCount());
        assertNotNull(((ImageView) room.findViewById(R.id.activity_life_scene_show_pick_bg)).getDrawable());   // the room's picture
    }

    @Test
    public void shareOffersTheArtworksWebPage() throws Exception {
        Activity page = openArtwork(5);
        // Tapping activity_detail_iv_shopcart adds the share fragment as the first child of
        // detailFragment.
        tap(page, R.id.activity_detail_iv_shopcart);
        AppDriver.settle(800);
        Fragment share = ((DetailActivity) page).detailFragment.getChildFragmentManager().getFragments().get(0);
        assertNotNull(share.getArguments());
        // The arguments Bundle's toString must hold the artwork's web path, web/artworks/5.
        assertTrue(share.getArguments().toString(), share.getArguments().toString().contains("web/artworks/5"));
    }

    /** Taps the first item of a list of the frame picker. */
    private static void pick(RecyclerView list) throws Exception {
        // A RecyclerView makes no child rows until it is measured and laid out, so it gets a fixed
        // 1080x400 first; without that, getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.getChildAt(0).performClick();
        // The wait lets the click's effect, such as the next list or the fee, be in place before
        // the next step.
        AppDriver.settle(800);
    }
}
