package com.soltevik.android.cart;

import static com.soltevik.android.cart.Buy.row;
import static com.soltevik.android.cart.Buy.shown;
import static com.soltevik.android.cart.Buy.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.Gson;
import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.cart.CartBean;
import com.soltevik.android.api.presenter.my.cart.CartActivityManager;
import com.soltevik.android.framework.db.ShopCart;
import com.soltevik.android.framework.db.ShopCartDbService;
import com.soltevik.android.live.LiveTest;
import com.soltevik.android.ui.activity.main.MainActivity;
import com.soltevik.android.ui.activity.shop_cart.NewShopCartActivity;
import com.soltevik.android.ui.fragment.ShopCartFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The cart on the main screen's tab 3: its lines, selection and totals, deleting, and what non-VIPs may select. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Before
    public void start() throws Exception {
        AppDriver.startServer();
    }

    /** The main screen, on its cart tab. */
    private static Activity cartTab() throws Exception {
        Activity main = AppDriver.launch(new Intent(AppDriver.app(), MainActivity.class));
        AppDriver.settle(800);
        ((BottomNavigationBar) main.findViewById(R.id.nav_bottom_main)).selectTab(3);
        AppDriver.settle(1200);
        return main;
    }

    /** A tap, and time for ButterKnife to take taps again (its debounce is re-enabled by a post to the main looper). */
    private static void tap(Activity a, int id) throws Exception {
        AppDriver.tappable(a.findViewById(id)).performClick();
        AppDriver.settle(300);
    }

    @Test
    public void addTwoArtworksSelectThemAndDeleteOne() throws Exception {
        Buy.signIn("13800000021");
        Buy.addToCart(1, 2);
        Activity main = cartTab();
        assertEquals("购物车(2)", text(main, R.id.tv_title));
        RecyclerView lines = main.findViewById(R.id.yw_shop_cart_rv);

        row(lines, 1).findViewById(R.id.y_shop_cart_item_cb).performClick();   // one line (under the activity's row): its price
        AppDriver.settle(300);
        assertEquals("结算(1)", text(main, R.id.yw_shop_cart_cal_btn));
        assertEquals("合计：￥12,000", text(main, R.id.yw_shop_cart_cost));
        tap(main, R.id.yw_shop_cart_select_all_cb);   // all: 12000 + 6800
        assertEquals("合计：￥18,800", text(main, R.id.yw_shop_cart_cost));

        tap(main, R.id.yw_shop_cart_select_all_cb);   // none, then the second line alone is removed
        row(lines, 2).findViewById(R.id.y_shop_cart_item_cb).performClick();
        tap(main, R.id.header_tv_right);              // 编辑 -> 删除
        tap(main, R.id.yw_shop_cart_remove_tv);
        Buy.confirm();
        AppDriver.settle(1200);
        assertEquals("购物车(1)", text(main, R.id.tv_title));
        assertTrue(shown(row(lines, 1)).contains("山间晨雾"));
        assertEquals("结算(0)", text(main, R.id.yw_shop_cart_cal_btn));
    }

    @Test
    public void aNonVipCannotSelectACollectionOnlyWork() throws Exception {
        Buy.signIn("13800000022");
        Buy.addElsewhere(3);   // 3: 名作收藏, for VIPs only (its page is refused to others): put in the cart while VIP
        Buy.addToCart(1);
        ShopCartDbService.getInstance().save(new ShopCart(null, 3L, -1L));   // the device keeps a VIP's selection of it
        Activity main = cartTab();
        assertEquals("结算(0)", text(main, R.id.yw_shop_cart_cal_btn));
        RecyclerView lines = main.findViewById(R.id.yw_shop_cart_rv);
        View collect = row(lines, 0);
        assertTrue(shown(collect), shown(collect).contains("蓝色构成 No.7"));
        assertFalse(collect.findViewById(R.id.y_shop_cart_item_cb).isEnabled());
        assertFalse(shown(collect).contains("15,800"));

        tap(main, R.id.yw_shop_cart_select_all_cb);
        assertEquals("结算(1)", text(main, R.id.yw_shop_cart_cal_btn));
        assertEquals("合计：￥12,000", text(main, R.id.yw_shop_cart_cost));
    }

    @Test
    public void aGiftIsTakenOnceTheActivitysAmountIsReached() throws Exception {
        Buy.signIn("13800000026");
        Buy.addToCart(1);   // 满赠: 5000 of its works bring a print
        Activity main = cartTab();
        RecyclerView lines = main.findViewById(R.id.yw_shop_cart_rv);
        assertTrue(shown(row(lines, 0)), shown(row(lines, 0)).contains("满5000元可领取赠品,还差5000元"));
        tap(main, R.id.yw_shop_cart_select_all_cb);
        TextView take = row(lines, 0).findViewById(R.id.tv_activity_next);
        assertEquals("领赠品", take.getText().toString());

        Activity gifts = LiveTest.tap(take);
        AppDriver.settle(1200);
        RecyclerView offered = gifts.findViewById(R.id.recycler_view_work);
        assertTrue(shown(row(offered, 0)).contains("雨后街角"));
        row(offered, 0).findViewById(R.id.cb_work).performClick();
        tap(gifts, R.id.btn_gift_down);
        AppDriver.settle(1200);
        assertTrue(gifts.isFinishing());
        assertTrue(shown(row(lines, 2)), shown(row(lines, 2)).contains("雨后街角"));   // the gift's row, under the activity's work
        assertEquals("重新领取", ((TextView) row(lines, 0).findViewById(R.id.tv_activity_next)).getText().toString());
    }

    /** The cart in its own window: once closed, its page no longer takes the cart's events. */
    @Test
    public void aClosedCartWindowLeavesTheEventBus() throws Exception {
        ActivityController<NewShopCartActivity> window = Robolectric.buildActivity(NewShopCartActivity.class).setup();
        Fragment cart = window.get().getSupportFragmentManager().findFragmentByTag("ShopCartFragment");
        window.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(cart));
    }

    /** A pager (as the older main screen's) marks its first page visible before it adds it: the cart loads once it is attached. */
    @Test
    public void theCartAsAPagersFirstPageLoadsOnceAttached() throws Exception {
        AppDriver.signIn("13900000271");
        Buy.addToCart(1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentStatePagerAdapter(host.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new ShopCartFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        host.setContentView(pager);
        AppDriver.settle(1200);
        assertEquals("购物车(1)", text(host, R.id.tv_title));
    }

    /** A 满减 activity with a single tier (ADs as the server sends them): its cut once the amount is reached. */
    @Test
    public void aSingleTierDiscountIsTakenOnceItsAmountIsReached() {
        CartBean line = new Gson().fromJson("{\"ADs\": [{\"ActivityType\": 0, \"Expand\": \"{\\\"IsLoop\\\": false, \\\"DiscountAmounts\\\": {\\\"5000\\\": 500}}\"}]}", CartBean.class);
        assertEquals(500, CartActivityManager.INSTANCE.activityDiscount(line, 6000), 0);
        assertEquals(0, CartActivityManager.INSTANCE.activityDiscount(line, 4000), 0);
    }
}
