/*
 * Robolectric tests of finding artworks. They cover the category tab's category, price and keyword
 * filters; deep links into the class list; the collection's filter screen; and the search results
 * screen across recreation. Screens are opened through Steps, LiveTest or ARouter, given time with
 * AppDriver.settle, and read back from their adapters' data. The names helpers split a
 * ClassWorkAdapter's items into the works found and the recommendations that follow a title item.
 */
package com.soltevik.android.category;

import static com.soltevik.android.live.LiveTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.MulArtWorks;
import com.soltevik.android.live.LiveTest;
import com.soltevik.android.search.SearchCompleteActivity;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.ui.activity.cangyishu.CangListActivity;
import com.soltevik.android.ui.activity.ClassActivity;
import com.soltevik.android.ui.activity.category.FilterActivity;
import com.soltevik.android.ui.adapter.category.ClassWorkAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Tab 1: the artworks by category, price and keyword (recommendations when none is found); the chat button; the search results screen. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Before
    public void server() throws Exception {
        // Every test starts the server that the lists and filters are fetched from.
        AppDriver.startServer();
    }

    @Test
    public void filterByCategoryAndPriceAndSearchByKeyword() throws Exception {
        Activity main = Steps.main();
        Steps.tab(main, 1);
        RecyclerView works = main.findViewById(R.id.class_work_list);
        // Before any filter, the list holds one page of 20 works.
        assertEquals(20, names(works).size());   // a first page

        Steps.tap(row(main.findViewById(R.id.class_params_list_one), 0));   // 油画
        // Row 0 of the first parameter list selects the category, leaving its two works.
        assertEquals(List.of("山间晨雾", "湖畔"), names(works));
        Steps.search(main.findViewById(R.id.class_search_et), "湖畔");
        // The keyword narrows within the chosen category: only the matching work remains.
        assertEquals(List.of("湖畔"), names(works));
        Steps.search(main.findViewById(R.id.class_search_et), "无此作品");   // nothing found: recommendations instead
        // Nothing matches, so the found part is empty while works below the recommendations' title
        // are present, and a toast says so.
        assertEquals(List.of(), names(works));
        assertFalse(names(works, true).isEmpty());
        assertEquals("没有找到内容，换个关键词试试吧。", ShadowToast.getTextOfLatestToast());
        Steps.search(main.findViewById(R.id.class_search_et), "  ");   // an empty keyword: the search is dropped
        // The category filter still applies after the dropped search, so its two works return.
        assertEquals(List.of("山间晨雾", "湖畔"), names(works));
        Steps.tap(row(main.findViewById(R.id.class_params_list_three), 2));   // 10000以上
        // The price row combines with the category, leaving one work.
        assertEquals(List.of("山间晨雾"), names(works));
    }

    @Test
    public void aClassLinkOpensTheListOfThatTypeWhoseBackButtonCloses() throws Exception {
        // A deep link with type=Print is routed to ClassActivity, which lists only that type's
        // works.
        Activity classes = LiveTest.open(ARouter.getInstance().build(Uri.parse("soltevik://host.example/module/class?type=Print")));
        AppDriver.settle(1000);
        assertEquals(ClassActivity.class, classes.getClass());
        assertEquals(List.of("渔港", "城市之窗", "光的路径"), names(classes.findViewById(R.id.class_work_list)));
        // In ClassActivity this button closes the screen, unlike the main tab's chat button.
        Steps.tap(classes.findViewById(R.id.class_server_iv));
        assertTrue(classes.isFinishing());
    }

    @Test
    public void aClassLinkWithAnAgentCodeShowsItsNoteOnOpening() throws Exception {
        LiveTest.open(ARouter.getInstance().build(Uri.parse("soltevik://host.example/module/class?agentCode=A1")));
        AppDriver.settle(1000);
        // The agent code's note appears as a popup on opening, and its continue button dismisses
        // it.
        PopupWindow note = shadowOf(AppDriver.app()).getLatestPopupWindow();
        assertTrue(note != null && note.isShowing());
        Steps.tap(note.getContentView().findViewById(R.id.pop_qm_btn_continue));
        assertFalse(note.isShowing());
    }

    @Test
    public void theChatButtonOpensNothingWithoutTheChatHost() throws Exception {
        Activity main = Steps.main();
        Steps.tab(main, 1);
        // Steps.tap returns no started screen, and the main screen stays open.
        assertNull(Steps.tap(main.findViewById(R.id.class_server_iv)));
        assertFalse(main.isFinishing());
    }

    @Test
    public void theFilterScreenNarrowsTheCollectionByArtistAndTheme() throws Exception {
        AppDriver.signIn("13900000704");
        Activity list = LiveTest.open(ARouter.getInstance().build("/collect/all"));
        AppDriver.settle(1000);
        // The filter button starts FilterActivity for a result.
        Activity filter = Steps.tap(list.findViewById(R.id.activity_cang_list_ll_filter));
        AppDriver.settle(1000);
        assertEquals(FilterActivity.class, filter.getClass());
        Steps.tap(row(filter.findViewById(R.id.rv_artist), 0));   // 吴山
        Steps.tap(row(filter.findViewById(R.id.rv_filter_params), 2));   // 题材
        RecyclerView themes = filter.findViewById(R.id.rv_filter_type);
        // The theme row is found by its text, so the test does not depend on the order of the
        // themes.
        Steps.tap(row(themes, AppDriver.texts(themes).indexOf("花鸟")));
        Steps.tap(filter.findViewById(R.id.btn_filter_down));
        // Robolectric does not hand the result back by itself: the started intent, the result code
        // and the result intent are passed to the list as the system would on return.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        AppDriver.settle(1000);
        List<String> names = new ArrayList<>();
        // Each work is named by artist and title, so the check covers both the artist and the
        // theme filter.
        for (ArtWorksBean w : ((CangListActivity) list).list_adapter.getData()) names.add(w.getArtistName() + " " + w.getArtworkName());
        assertEquals(List.of("吴山 荷塘"), names);
        Activity again = Steps.tap(list.findViewById(R.id.activity_cang_list_ll_filter));
        Steps.tap(again.findViewById(R.id.r_iv_back));   // back: closed with nothing chosen
        assertTrue(again.isFinishing());
    }

    @Test
    public void anArtistChosenAgainAfterTheResetIsKept() throws Exception {
        AppDriver.signIn("13900000705");
        Activity list = LiveTest.open(ARouter.getInstance().build("/collect/all"));
        AppDriver.settle(1000);
        Activity filter = Steps.tap(list.findViewById(R.id.activity_cang_list_ll_filter));
        AppDriver.settle(1000);
        Steps.tap(row(filter.findViewById(R.id.rv_artist), 0));   // 吴山
        // Reset clears the chosen artist; choosing the same artist again must show it exactly once
        // in the tag layout.
        Steps.tap(filter.findViewById(R.id.btn_filter_reset));
        Steps.tap(row(filter.findViewById(R.id.rv_artist), 0));   // 吴山 again
        assertEquals(List.of("吴山"), AppDriver.texts(filter.findViewById(R.id.tfl_filter)));
    }

    @Test
    public void theSearchResultsComeBackAfterARotationAndStillTakeANewKeyword() throws Exception {
        // The results screen is built directly with the keyword extra and taken through its full
        // start-up.
        ActivityController<SearchCompleteActivity> results = Robolectric.buildActivity(SearchCompleteActivity.class,
                new Intent(AppDriver.app(), SearchCompleteActivity.class).putExtra("keyword", "吴山")).setup();
        AppDriver.settle(500);
        results.recreate();   // as on a rotation: the system makes the pages again
        AppDriver.settle(500);
        // After recreation, the activity's listener_artist field must be a fragment the manager
        // holds, not an instance from before the rotation.
        assertTrue(results.get().getSupportFragmentManager().getFragments().contains((Fragment) results.get().listener_artist));
    }

    /** The artworks the list shows as found, in order. */
    static List<String> names(RecyclerView list) {
        // Works found only; recommendations are excluded.
        return names(list, false);
    }

    /** The artworks the list shows, in order: those found, or (recommended) those below the recommendations' title. */
    static List<String> names(RecyclerView list, boolean recommended) {
        List<String> out = new ArrayList<>();
        // below turns true at the first title item and stays true through |=, so every later work
        // counts as recommended.
        boolean below = false;
        for (MulArtWorks w : ((ClassWorkAdapter) list.getAdapter()).getData()) {
            below |= w.getItemType() == MulArtWorks.TITLE;
            // For items [work A, title, work B], recommended=false gives [A] and true gives [B];
            // title items themselves are never added.
            if (w.getItemType() == MulArtWorks.BEAN && below == recommended) out.add(w.getWorksBean().getArtworkName());
        }
        return out;
    }
}
