package com.soltevik.android.cart;

import static com.soltevik.android.live.LiveTest.open;
import static com.soltevik.android.live.LiveTest.row;
import static com.soltevik.android.live.LiveTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.live.LiveTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Before
    public void start() throws Exception {
        AppDriver.startServer();
        LiveTest.signIn("13800000002", "buyer123");
    }

    static void p(String tag, Activity a) {
        System.out.println("X" + tag + " " + a + " " + (a == null ? ShadowToast.getTextOfLatestToast() : AppDriver.texts(a.getWindow().getDecorView())));
    }

    static void back(Activity parent, Activity child) throws Exception {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppDriver.settle(1000);
    }

    @Test
    public void explore() throws Exception {
        for (int id : new int[]{1, 2}) {
            Activity detail = AppDriver.launch(new Intent(AppDriver.app(), DetailActivity.class).putExtra("id", id));
            AppDriver.settle(1500);
            tap(detail.findViewById(R.id.activity_detail_bottom_tv_add));
            AppDriver.settle(1000);
        }
        Activity cart = open(ARouter.getInstance().build("/soltevik/shopcart"));
        AppDriver.settle(1500);
        tap(cart.findViewById(R.id.yw_shop_cart_select_all_cb));
        p("SELALL", cart);
        Activity preview = tap(cart.findViewById(R.id.yw_shop_cart_cal_btn));
        AppDriver.settle(1500);
        p("PREVIEW", preview);
        Activity vouchers = tap(preview.findViewById(R.id.layout_preview_voucher));
        AppDriver.settle(1500);
        p("VOUCHERS", vouchers);
        RecyclerView vl = vouchers.findViewById(R.id.y_activity_detail_replace_list);
        System.out.println("XVCOUNT " + vl.getAdapter().getItemCount());
        row(vl, 4).performClick();
        AppDriver.settle(300);
        tap(vouchers.findViewById(R.id.header_tv_right));
        back(preview, vouchers);
        p("PREVIEW-V", preview);
        Activity codes = tap(preview.findViewById(R.id.layout_preview_code));
        p("CODES", codes);
        ((TextView) codes.findViewById(R.id.et_promo_code)).setText("WRONG1");
        tap(codes.findViewById(R.id.btn_promo_code_add));
        AppDriver.settle(1000);
        p("CODES-wrong", codes);
        System.out.println("XTOAST " + ShadowToast.getTextOfLatestToast());
        ((TextView) codes.findViewById(R.id.et_promo_code)).setText("ART2024");
        tap(codes.findViewById(R.id.btn_promo_code_add));
        AppDriver.settle(1000);
        p("CODES-right", codes);
        RecyclerView cl = codes.findViewById(R.id.promo_code_list);
        tap(row(cl, 0).findViewById(R.id.btn_promo_use));
        back(preview, codes);
        p("PREVIEW-C", preview);
        Activity bill = tap(preview.findViewById(R.id.layout_preview_invoice));
        p("BILL", bill);
        tap(bill.findViewById(R.id.activity_bill_chose_self));
        ((TextView) bill.findViewById(R.id.activity_bill_et_title)).setText("王五");
        tap(bill.findViewById(R.id.activity_bill_tv_sure));
        back(preview, bill);
        p("PREVIEW-B", preview);
        Activity pay = tap(preview.findViewById(R.id.btn_preview_order_commit));
        AppDriver.settle(1500);
        p("PAY", pay);
        tap(pay.findViewById(R.id.iv_pay_alipay));
        tap(pay.findViewById(R.id.btn_pay_commit));
        AppDriver.settle(3000);
        p("PAID?", pay);
        Activity n = AppDriver.next();
        p("AFTERPAY", n);
        Activity orders = open(ARouter.getInstance().build("/oorder/order"));
        AppDriver.settle(1500);
        p("ORDERS", orders);
    }
}
