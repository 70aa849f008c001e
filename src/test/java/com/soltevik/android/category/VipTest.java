/*
 * Robolectric tests of VIP status as the collection list, the mine tab and the VIP purchase screen
 * show it. Each test signs in with its own account, opens screens through ARouter routes or the
 * main screen's tabs, and reads views by id after AppDriver.settle waits. A redeemed code changes
 * what the collection list shows, but the mine tab reflects it only after fetching the user again,
 * so tabs are switched before that check.
 */
package com.soltevik.android.category;

import static com.soltevik.android.live.LiveTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.live.LiveTest;
import com.soltevik.android.ui.activity.cangyishu.CangListActivity;
import com.soltevik.android.ui.activity.vip.PayVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The collection list (details and prices for VIPs only), redeeming a VIP code, buying VIP. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void aNonVipSeesTheCollectionWithoutPricesOrSearch() throws Exception {
        AppDriver.signIn("13900000701");
        Activity list = LiveTest.open(ARouter.getInstance().build("/collect/all"));
        AppDriver.settle(1000);
        assertEquals(CangListActivity.class, list.getClass());
        // For a non-VIP the search bar is gone, and the first row carries no price.
        assertEquals(View.GONE, list.findViewById(R.id.activity_cang_list_search_container).getVisibility());
        View first = row(list.findViewById(R.id.activity_cang_list_rc), 0);
        assertFalse(AppDriver.texts(first).contains("￥380000"));
        // Tapping the row's login area offers VIP through a dialog fragment tagged
        // DialogBecomeVipFragment.
        Steps.tap(first.findViewById(R.id.activity_cang_list_login_ll));
        assertTrue(((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("DialogBecomeVipFragment") != null);
    }

    @Test
    public void aWrongCodeIsRefusedAndARightOneMakesTheUserVipWhoThenSeesPrices() throws Exception {
        AppDriver.signIn("13900000702");
        Activity main = Steps.main();
        Steps.tab(main, 4);
        // The mine tab's VIP entry opens the VIP screen, which first states that the user is not a
        // VIP.
        Activity vip = Steps.tap(main.findViewById(R.id.fragment_wode_vip_tv_imidiet));
        AppDriver.settle(800);
        assertEquals("您还不是示例网VIP", text(vip, R.id.open_vip_tv_vip_level));
        Steps.tap(vip.findViewById(R.id.open_vip_btn));
        // The code option is chosen on the VIP payment page before a code is typed.
        Steps.tap(vip.findViewById(R.id.pay_vip_way_tv_code));
        ((EditText) vip.findViewById(R.id.vip_code_edit_view)).setText("YW-VIP-0000");
        Steps.tap(vip.findViewById(R.id.vip_code_btn_exchang));
        // A wrong code is reported inline in the error text.
        assertEquals("激活码无效，请重新输入", text(vip, R.id.vip_code_tv_error));
        ((EditText) vip.findViewById(R.id.vip_code_edit_view)).setText("YW-VIP-2024-0001");
        Steps.tap(vip.findViewById(R.id.vip_code_btn_exchang));
        AppDriver.settle(700);
        // A valid code switches the header to 兑换成功 and shows an expiry date.
        assertEquals("兑换成功", text(vip, R.id.header_tv_title));
        assertTrue(text(vip, R.id.vip_pay_expiretime).startsWith("有效期至："));
        Steps.tap(vip.findViewById(R.id.vip_pay_success_btn_code_down));

        Steps.tab(main, 1);
        Steps.tab(main, 4);   // the mine tab fetches the user again
        Activity list = LiveTest.open(ARouter.getInstance().build("/collect/all"));
        AppDriver.settle(1000);
        // Now the collection shows its search bar and the first row's price.
        assertEquals(View.VISIBLE, list.findViewById(R.id.activity_cang_list_search_container).getVisibility());
        assertTrue(AppDriver.texts(row(list.findViewById(R.id.activity_cang_list_rc), 0)).contains("￥380000"));
        Activity again = Steps.main();   // the mine tab shows the user it fetched on its visit before
        Steps.tab(again, 4);
        // Only after that refetch does the VIP entry read 年度会员.
        assertEquals("年度会员", text(again, R.id.fragment_wode_vip_tv_imidiet));
    }

    @Test
    public void aVipPurchaseStaysUnpaid() throws Exception {
        AppDriver.signIn("13900000703");
        Activity vip = LiveTest.open(ARouter.getInstance().build("/Shopping/VIpEquity"));
        AppDriver.settle(800);
        assertEquals(PayVipActivity.class, vip.getClass());
        Steps.tap(vip.findViewById(R.id.open_vip_btn));
        // The annual price shown on the payment page.
        assertEquals("¥1999", text(vip, R.id.pay_vip_way_tv_price));
        Steps.tap(vip.findViewById(R.id.pay_vip_way_btn_alipay));
        AppDriver.settle(1500);
        assertEquals("购买VIP会员", text(vip, R.id.header_tv_title));
        // The Alipay attempt does not complete: the header keeps its purchase title, and fragment
        // 2, the success page, stays hidden.
        assertFalse(((FragmentActivity) vip).getSupportFragmentManager().getFragments().get(2).isVisible());   // the success page

        Activity again = LiveTest.open(ARouter.getInstance().build("/Shopping/VIpEquity"));
        // Opening the VIP screen anew confirms the account is still not a VIP.
        AppDriver.settle(800);
        assertEquals("您还不是示例网VIP", text(again, R.id.open_vip_tv_vip_level));
    }

    /**
     * Reads a TextView's text by id; a view of another type fails the cast.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
