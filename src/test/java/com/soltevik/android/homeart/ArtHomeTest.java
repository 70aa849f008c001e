/*
 * Robolectric tests that open the art home's screens by their ARouter routes, using LiveTest's
 * open, row and tap helpers. They check spaces, a commodity's edition chooser and a brand's home,
 * and cover adding to the cart. Before each test the server is started and an anchor account is
 * signed in. stacked() asserts that a container's children are laid out top to bottom with real
 * height, which a duplicated or collapsed set of children would fail.
 */
package com.soltevik.android.homeart;

import static com.soltevik.android.live.LiveTest.open;
import static com.soltevik.android.live.LiveTest.row;
import static com.soltevik.android.live.LiveTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.homeart.ui.widget.tag.TagTreeLayout;
import com.soltevik.android.homeart.ui.widget.tag.TagView;
import com.soltevik.android.live.LiveTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The art home: spaces and their commodities, a commodity's editions, a brand's home. */
@RunWith(RobolectricTestRunner.class)
public class ArtHomeTest {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        // Every test here runs signed in, as the cart actions need.
        LiveTest.signIn("13800000009", "anchor123");
    }

    @Test
    public void openASpaceAndAddAllItsCommoditiesToTheCart() throws Exception {
        Activity spaces = open(ARouter.getInstance().build("/homeart/space/list"));
        AppDriver.settle(1500);
        RecyclerView list = spaces.findViewById(R.id.space_list);
        // The first row of the spaces list is expected to show the seeded space.
        assertTrue(AppDriver.texts(row(list, 0)).contains("北欧客厅"));
        Activity space = tap(row(list, 0));
        AppDriver.settle(1500);
        // The all-commodities button carries the count of the space's commodities, here 2.
        assertEquals("全部商品(2)", text(space, R.id.space_btn_all_commodity));
        TagView tag = ((TagTreeLayout) space.findViewById(R.id.space_tag_layout)).getTagView(1);
        tap(tag);   // a tapped tag opens its text
        assertTrue(tag.getShowTagText());

        tap(space.findViewById(R.id.space_btn_all_commodity));
        // The sheet opened by the button is found by its fragment tag, and its add-to-cart adds
        // all listed commodities at once.
        View sheet = ((FragmentActivity) space).getSupportFragmentManager().findFragmentByTag("CommodityListFragment").getView();
        tap(sheet.findViewById(R.id.btn_add_cart));
        AppDriver.settle(700);
        assertEquals("成功加入购物车", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openACommodityChooseAnEditionAndAddItToTheCart() throws Exception {
        Activity commodity = open(ARouter.getInstance().build("/arthome/Commodity").withLong("id", 8));
        AppDriver.settle(1500);
        assertEquals("光之屋", text(commodity, R.id.commodity_tv_brand_name));
        assertFalse(commodity.findViewById(R.id.commodity_add_cart_image).isShown());   // only the add-to-cart animation shows it
        stacked(commodity.findViewById(R.id.commodity_fl_promise), 3);   // the promise texts
        ViewGroup analysis = commodity.findViewById(R.id.commodity_container);
        stacked(analysis, 3);   // the analysis: a picture, its text, a text alone
        assertTrue(analysis.getChildAt(0) instanceof ImageView);
        TextView badge = commodity.findViewById(R.id.tv_cart_number);
        // A hidden badge counts as 0, otherwise its number is read, so the final check works from
        // either state.
        int before = badge.getVisibility() == View.VISIBLE ? Integer.parseInt(badge.getText().toString()) : 0;

        tap(commodity.findViewById(R.id.btn_add_cart));   // no edition chosen yet: the chooser opens
        View sheet = ((FragmentActivity) commodity).getSupportFragmentManager().findFragmentByTag("CommodityEditionFragment").getView();
        // Picking the first edition shows its stock in the sheet.
        tap(row(sheet.findViewById(R.id.list_editions), 0));
        assertEquals("库存：50", ((TextView) sheet.findViewById(R.id.tv_commodity_stock)).getText().toString());
        tap(sheet.findViewById(R.id.btn_add_cart));
        AppDriver.settle(1500);
        // The badge shows the count it had before plus one.
        assertEquals(String.valueOf(before + 1), badge.getText().toString());
    }

    @Test
    public void anOpenEditionChooserClosesWhenTheScreenIsRecreated() throws Exception {
        Activity commodity = open(ARouter.getInstance().build("/arthome/Commodity").withLong("id", 8));
        AppDriver.settle(1500);
        tap(commodity.findViewById(R.id.btn_add_cart));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        commodity.recreate();   // as on a rotation: the restored chooser has no callbacks
        AppDriver.settle(1500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSignInWhileACommodityIsOpenShowsItsTextsOnce() throws Exception {
        Activity commodity = open(ARouter.getInstance().build("/arthome/Commodity").withLong("id", 8));
        AppDriver.settle(1500);
        LiveTest.signIn("13800000009", "anchor123");   // the open page reloads for the signed-in user
        AppDriver.settle(1500);
        // After the reload each container still holds exactly 3 children, so the texts were
        // replaced rather than added a second time.
        stacked(commodity.findViewById(R.id.commodity_fl_promise), 3);
        stacked(commodity.findViewById(R.id.commodity_container), 3);
    }

    @Test
    public void openABrandsHome() throws Exception {
        // Brand 1's home lists 2 goods and 2 rooms.
        Activity brand = open(ARouter.getInstance().build("/arthome/Brandlist").withLong("id", 1));
        AppDriver.settle(1500);
        assertEquals("木与纸", text(brand, R.id.brand_tv_name));
        assertEquals("全部商品(2)", text(brand, R.id.brand_tv_goods));
        assertEquals(2, ((RecyclerView) brand.findViewById(R.id.brand_good_list)).getAdapter().getItemCount());
        RecyclerView rooms = brand.findViewById(R.id.brand_space_list);
        assertEquals(2, rooms.getAdapter().getItemCount());
        // The first text of the second room row is its name.
        assertEquals("原木书房", AppDriver.texts(row(rooms, 1)).get(0));
    }

    /** The group holds count children, each one's top below the one before. */
    static void stacked(ViewGroup group, int count) {
        // The count must match exactly, so extra children fail as well as missing ones.
        assertEquals(count, group.getChildCount());
        for (int i = 1; i < count; i++) {
            // Each later child must start at or below the bottom of the one before, and that
            // earlier child must have non-zero height, so overlapping children and collapsed
            // children both fail.
            assertTrue("child " + i + " at " + group.getChildAt(i).getTop() + ", the one before ends at " + group.getChildAt(i - 1).getBottom(),
                    group.getChildAt(i).getTop() >= group.getChildAt(i - 1).getBottom() && group.getChildAt(i - 1).getHeight() > 0);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
