/*
 * Robolectric tests that drive the shop's screens, from checkout through payment to the order
 * list, against the server AppDriver starts before each test. Each test signs in and reaches the
 * order preview, either through Buy's helpers or through a detail screen's buy-now button. It then
 * taps views and waits with AppDriver.settle so that replies and newly started screens arrive
 * before the next assertion. Screens opened from the preview are closed with back, so the preview
 * shows the value chosen there. The private helpers open the order list, switch its tabs and read
 * an order's status from the list adapter's data rather than from drawn text.
 */
package com.soltevik.android.cart;

import static com.soltevik.android.cart.Buy.back;
import static com.soltevik.android.cart.Buy.row;
import static com.soltevik.android.cart.Buy.text;
import static com.soltevik.android.live.LiveTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.mine.AddressTest;
import com.soltevik.android.order.ui.activity.PayActivity;
import com.soltevik.android.order.ui.adapter.OrderListAdapter;
import com.soltevik.android.order.ui.activity.PayOfflineSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** From the cart's 结算 to an order: the preview with address, voucher, promo code and invoice; payment; the orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Runs before every test in this class, so the requests each test's screens make have the
     * server to answer them.
     */
    @Before
    public void start() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void previewWithTheAddressAVoucherAPromoCodeAndAnInvoice() throws Exception {
        Buy.signIn("13800000023");
        Buy.addToCart(1, 2);
        Activity preview = Buy.checkoutAll();
        assertEquals("王五", text(preview, R.id.address_user_name));   // the default address
        // The cart checked out above totals ￥18,800 before any voucher or promo code; each later
        // total is this figure less the discounts chosen.
        assertEquals("￥18,800", text(preview, R.id.tv_total_price));

        Activity addresses = tap(preview.findViewById(R.id.address_layout));   // the address chosen from the list
        AppDriver.settle(800);
        ListView rows = addresses.findViewById(R.id.activity_address_listview);
        // performItemClick with the adapter's view for position 0 acts as a tap on the first
        // address, and the address screen hands that choice back to the preview.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        back(preview, addresses);
        // The actual text is the assertion's message, so a failing run shows which address was
        // picked.
        assertTrue(text(preview, R.id.address_detail), text(preview, R.id.address_detail).startsWith("北京市 市辖区 "));

        Activity vouchers = tap(preview.findViewById(R.id.layout_preview_voucher));
        AppDriver.settle(1200);
        RecyclerView list = vouchers.findViewById(R.id.y_activity_detail_replace_list);
        // Row 4 is checked to be the 满10000减800 voucher before it is picked, so a change in the
        // list's order fails here rather than at the total.
        assertTrue(Buy.shown(row(list, 4)).contains("满10000减800"));
        row(list, 4).performClick();
        // The header's right button confirms the picked voucher before the screen is left.
        tap(vouchers.findViewById(R.id.header_tv_right));
        back(preview, vouchers);
        // ￥18,800 meets the 10000 threshold, so 800 comes off: 18,800 − 800 = 18,000.
        assertEquals("￥18,000", text(preview, R.id.tv_total_price));

        Activity codes = tap(preview.findViewById(R.id.layout_preview_code));
        ((TextView) codes.findViewById(R.id.et_promo_code)).setText("NOSUCH");
        tap(codes.findViewById(R.id.btn_promo_code_add));
        AppDriver.settle(800);
        // An unknown code is refused with a toast naming it, and the code list below stays empty.
        assertEquals("兑换失败：艺网码NOSUCH无效", ShadowToast.getTextOfLatestToast());
        RecyclerView listed = codes.findViewById(R.id.promo_code_list);
        assertEquals(0, listed.getAdapter().getItemCount());
        ((TextView) codes.findViewById(R.id.et_promo_code)).setText("ART2024");
        tap(codes.findViewById(R.id.btn_promo_code_add));
        AppDriver.settle(800);
        // The accepted code appears as row 0, and its use button applies it to this order.
        tap(row(listed, 0).findViewById(R.id.btn_promo_use));
        back(preview, codes);
        // The code takes 100 off the voucher's total: 18,000 − 100 = 17,900.
        assertEquals("￥17,900", text(preview, R.id.tv_total_price));

        Activity bill = tap(preview.findViewById(R.id.layout_preview_invoice));
        // A personal invoice needs only a title; the preview then shows that title on its invoice
        // line.
        tap(bill.findViewById(R.id.activity_bill_chose_self));
        ((TextView) bill.findViewById(R.id.activity_bill_et_title)).setText("王五");
        tap(bill.findViewById(R.id.activity_bill_tv_sure));
        back(preview, bill);
        assertEquals("王五", text(preview, R.id.tv_invoice_next));
    }

    @Test
    public void aCompanyInvoiceWithoutItsTaxNumberIsRefused() throws Exception {
        Buy.signIn("13800000027");
        Buy.addToCart(1);
        Activity bill = tap(Buy.checkoutAll().findViewById(R.id.layout_preview_invoice));
        tap(bill.findViewById(R.id.activity_bill_chose_company));
        ((TextView) bill.findViewById(R.id.activity_bill_et_title)).setText("某某文化有限公司");
        tap(bill.findViewById(R.id.activity_bill_tv_sure));   // the tax number left empty
        // With a company invoice the tax number is required; left empty, the sure button only
        // shows this toast and the invoice screen does not finish.
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        assertFalse(bill.isFinishing());
    }

    @Test
    public void boughtAtOnceTheOrderReachesPaymentAndStaysUnpaid() throws Exception {
        Buy.signIn("13800000024");
        // The detail screen for id 2 is opened directly, and its buy-now button reaches the
        // preview without the cart.
        Activity detail = AppDriver.launch(new Intent(AppDriver.app(), DetailActivity.class).putExtra("id", 2));
        AppDriver.settle(1200);
        Activity preview = tap(detail.findViewById(R.id.activity_detail_bottom_tv_buynow));   // 立即购买
        AppDriver.settle(1200);
        Activity pay = tap(preview.findViewById(R.id.btn_preview_order_commit));
        AppDriver.settle(1000);
        assertEquals(PayActivity.class, pay.getClass());
        // The pay screen states the amount of that single work.
        assertEquals("支付金额 ￥6,800", text(pay, R.id.tv_pay_price));

        tap(pay.findViewById(R.id.btn_pay_commit));   // WeChat, the default
        AppDriver.settle(1000);
        tap(pay.findViewById(R.id.iv_pay_alipay));
        tap(pay.findViewById(R.id.btn_pay_commit));
        AppDriver.settle(1500);
        assertFalse(pay.isFinishing());
        // Neither the WeChat nor the Alipay attempt completes: the pay screen stays open and
        // AppDriver.next() yields no newly started screen.
        assertNull(AppDriver.next());   // no success screen

        tap(pay.findViewById(R.id.iv_pay_bank));   // a bank transfer is announced: its details, the order still unpaid
        Activity offline = tap(pay.findViewById(R.id.btn_pay_commit));
        AppDriver.settle(800);
        // Only the bank transfer leads on, to the offline-success screen, yet the first row of the
        // order list's first tab still shows the order as unpaid.
        assertEquals(PayOfflineSuccessActivity.class, offline.getClass());
        assertEquals("待支付", status(orders(), 0, 0));
    }

    @Test
    public void aNewBuyerAddsTheAddressFromThePreviewAndSeesIt() throws Exception {
        AppDriver.signIn("13900000262");   // a new account: no address yet
        Activity detail = AppDriver.launch(new Intent(AppDriver.app(), DetailActivity.class).putExtra("id", 2));
        AppDriver.settle(1200);
        Activity preview = tap(detail.findViewById(R.id.activity_detail_bottom_tv_buynow));
        AppDriver.settle(1200);
        // While the new account has no address, the preview shows the empty-address cover with
        // 新增收货地址.
        View cover = AppDriver.tappable(preview.findViewById(R.id.preview_order_address_empty));
        assertEquals("新增收货地址", Buy.shown(cover));
        Activity addresses = tap(preview.findViewById(R.id.address_layout));   // the cover takes no click: a finger on it lands on address_layout
        AppDriver.settle(800);

        AddressTest.add(addresses, "赵六");   // 新增地址, as the address book adds one
        ListView rows = addresses.findViewById(R.id.activity_address_listview);
        // The address just added is read as row 0 of the list.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);   // the new address, picked
        back(preview, addresses);

        assertEquals("湖北省 武汉市 东直门大街 1 号（赵六）", text(preview, R.id.address_detail));
        // Once an address is chosen, the cover is hidden and the preview's address line is built
        // from the new entry.
        assertFalse(cover.isShown());   // no longer over it
    }

    @Test
    public void ordersByStateOneOpenedAndOneCancelledWhenItsTimeRanOut() throws Exception {
        Buy.placeOrder("13800000025", 1);
        Activity orders = orders();
        assertEquals("待支付", status(orders, 1, 0));   // 进行中
        String left = ((TextView) row(list(orders, 1), 0).findViewById(R.id.tv_order_time)).getText().toString();
        // The pattern accepts 13 or 14 whole minutes left with any seconds, e.g. 00:14:58 just
        // after ordering, or 00:13:40 if a minute boundary passes during the waits.
        assertTrue(left, left.matches("剩余支付时间 00:1[34]:\\d\\d"));   // 15 minutes to pay, as the pay screen counts
        // Tab 0 (全部) lists the same order first, and its row opens the order detail.
        Activity detail = tap(row(list(orders, 0), 0));
        AppDriver.settle(1200);
        assertTrue(text(detail, R.id.tv_order_code).contains("SO"));
        assertEquals("王五", text(detail, R.id.tv_receiver_name));
        assertEquals("北京市市辖区东城区东直门大街 1 号", text(detail, R.id.tv_receiver_address));   // the region codes' names
        assertEquals("￥12,000", text(detail, R.id.tv_order_sum));

        AppDriver.server().expireOrders();   // the payment deadline passes: the server cancels the order
        // orders() opens a new list screen, so the status below comes from a fetch made after the
        // expiry, not from the first screen's data.
        orders = orders();
        assertEquals("已取消", status(orders, 0, 0));   // 全部
    }

    /** 我的订单, as the mine tab and the pay-success screens open it. */
    private static Activity orders() throws Exception {
        // The route starts the screen asynchronously, so the loop below polls for it instead of
        // expecting it at once.
        ARouterManager.Order.INSTANCE.startOrderList(AppDriver.app());
        Activity orders = null;
        // Polls at most 10 times with 300 ms waits, about 3 s in all, and stops as soon as a
        // started activity appears; if none does, null is returned.
        for (int i = 0; i < 10 && orders == null; i++) {
            AppDriver.settle(300);   // the route passes ARouter's interceptors on a worker thread first
            orders = AppDriver.next();
        }
        // A further wait lets the first tab's list request answer before callers read it.
        AppDriver.settle(1200);
        return orders;
    }

    /** The list of the tab at that position (全部, 进行中, 已完成, 已取消), shown. */
    private static RecyclerView list(Activity orders, int tab) throws Exception {
        ((ViewPager2) orders.findViewById(R.id.order_view_pager)).setCurrentItem(tab, false);
        AppDriver.settle(1200);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default equals its position, so tab 1 is found as "f1".
        Fragment f = ((FragmentActivity) orders).getSupportFragmentManager().findFragmentByTag("f" + tab);
        RecyclerView list = f.getView().findViewById(R.id.all_order_list);
        // Waits up to 12 × 250 ms, 3 s in all, while the list is empty; a tab that really has no
        // orders is returned empty after that.
        for (int i = 0; i < 12 && list.getAdapter().getItemCount() == 0; i++) {
            AppDriver.settle(250);   // its first page may still be on the way
        }
        return list;
    }

    /** The status that the tab's row shows (its order's, as the list adapter binds it). */
    private static String status(Activity orders, int tab, int position) throws Exception {
        // Reads the bound order's status from the adapter's data, so the check holds whatever text
        // the row draws for it.
        return ((OrderListAdapter) list(orders, tab).getAdapter()).getData().get(position).getStatus();
    }
}
