/*
 * Covers two ways to recommendations. In the first, a cart line whose artwork is sold after it was
 * added leads to a list of similar works. In the second, a recommendation tapped on the artwork
 * page loads into that same page, and back returns to the artwork before it. Sold flags are set
 * directly through AppDriver.server(), and forSaleAgain resets artwork 1 after each test so later
 * tests find it for sale.
 */
package com.soltevik.android.detail;

import static com.soltevik.android.detail.DetailSteps.openArtwork;
import static com.soltevik.android.detail.DetailSteps.opened;
import static com.soltevik.android.detail.DetailSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.ui.activity.recommend.RecommendListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recommendations: of a cart line sold meanwhile, and on the artwork page. */
@RunWith(RobolectricTestRunner.class)
public class RecommendationsTest {

    @Before
    public void start() throws Exception {
        AppDriver.startServer();
    }

    @After
    public void forSaleAgain() {
        AppDriver.server().markSold(1, false);
    }

    @Test
    public void aSoldCartLineLeadsToSimilarArtworks() throws Exception {
        AppDriver.signIn("13900000085");
        Activity page = openArtwork(1);
        // Artwork 1 goes into the cart while it is still for sale; only then is it marked sold.
        tap(page, R.id.activity_detail_bottom_tv_add);
        AppDriver.settle(1000);
        AppDriver.server().markSold(1, true);   // sold in the gallery meanwhile
        tap(page, R.id.activity_detail_rl_shopcart);
        Activity cart = opened();
        AppDriver.settle(1500);
        // The cart's first row offers the similar-works button for its now sold artwork; layout
        // makes the row exist before findViewById.
        layout(cart.findViewById(R.id.yw_shop_cart_rv)).findViewById(R.id.y_shop_cart_item_btn_works).performClick();
        Activity similar = AppDriver.next();
        assertTrue(String.valueOf(similar), similar instanceof RecommendListActivity);
        AppDriver.settle(1500);
        RecyclerView grid = layout(similar.findViewById(R.id.recommend_list));
        assertEquals(1, grid.getAdapter().getItemCount());   // the other oil painting
        grid.getChildAt(0).performClick();
        // The only recommendation opens artwork 2 in a new DetailActivity, read from its id field.
        assertEquals(2, ((DetailActivity) AppDriver.next()).id);
    }

    @Test
    public void aRecommendationOpensOnTopOfThePage() throws Exception {
        Activity page = openArtwork(2);
        android.widget.GridView grid = page.findViewById(R.id.activity_detail_recommend_rc);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        AppDriver.settle(1500);
        // No new screen is started: getNumber goes from 1 to 2 on the tap, and back brings it to 1
        // again, so the page handles the back press itself.
        assertEquals(2, ((DetailActivity) page).getNumber());
        // Artwork 2's first recommendation is artwork 1, whose title the same page now shows.
        assertTrue(DetailSteps.shown(page), DetailSteps.shown(page).contains("山间晨雾"));
        page.onBackPressed();
        AppDriver.settle(500);
        assertEquals(1, ((DetailActivity) page).getNumber());
    }

    private static RecyclerView layout(View list) {
        // Measured and laid out at 1080x4000 so the grid's rows exist before getChildAt or
        // findViewById.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return (RecyclerView) list;
    }
}
