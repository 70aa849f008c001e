package com.soltevik.android.cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltevik.android.AppDriver;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.framework.db.ShopCartDbService;
import com.soltevik.android.live.LiveTest;

import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What a buyer does on the way from an artwork to an order, as the tests need it. */
final class Buy {

    private Buy() {
    }

    /**
     * Signs in a seeded buyer (stand-in's "buyers": one address each; a test has its own) on a fresh device: the cart selection that the app keeps on the device (greenDAO, opened once per
     * process) is emptied, as a new install has it.
     */
    static void signIn(String phone) throws Exception {
        ShopCartDbService.getInstance().deleteAll();
        LiveTest.signIn(phone, "buyer123");
    }

    /** Adds each artwork to the cart from its detail page (加入购物车). */
    static void addToCart(int... artworkIds) throws Exception {
        for (int id : artworkIds) {
            Activity detail = AppDriver.launch(new Intent(AppDriver.app(), DetailActivity.class).putExtra("id", id));
            AppDriver.settle(1200);
            LiveTest.tap(detail.findViewById(R.id.activity_detail_bottom_tv_add));
            AppDriver.settle(500);
        }
    }

    /** Adds an artwork to the signed-in buyer's cart on the server, as another device of theirs would. */
    static void addElsewhere(int artworkId) throws Exception {
        HttpURLConnection add = (HttpURLConnection) new URL(System.getProperty("soltevik.api") + "2.0/api/BuyCart/Add").openConnection();
        add.setRequestMethod("POST");
        add.setDoOutput(true);
        add.setRequestProperty("Content-Type", "application/json");
        add.setRequestProperty("Authorization", "SoltevikToken " + SoftApplication.coreComponent().provideAuthToken().getAccessToken());
        add.getOutputStream().write(("{\"ArtworkId\": " + artworkId + "}").getBytes(StandardCharsets.UTF_8));
        if (add.getResponseCode() != 200) throw new AssertionError("not added: " + add.getResponseCode());
    }

    /** The cart in its own window, through its route, with every line selected; then 结算: the order preview. */
    static Activity checkoutAll() throws Exception {
        Activity cart = LiveTest.open(ARouter.getInstance().build("/soltevik/shopcart"));
        AppDriver.settle(1200);
        LiveTest.tap(cart.findViewById(R.id.yw_shop_cart_select_all_cb));
        Activity preview = LiveTest.tap(cart.findViewById(R.id.yw_shop_cart_cal_btn));
        AppDriver.settle(1500);
        return preview;
    }

    /** Signs in, adds the artworks, checks them all out and submits the preview (提交订单): the pay screen. */
    static Activity placeOrder(String phone, int... artworkIds) throws Exception {
        signIn(phone);
        addToCart(artworkIds);
        Activity pay = LiveTest.tap(checkoutAll().findViewById(R.id.btn_preview_order_commit));
        AppDriver.settle(1000);
        return pay;
    }

    /** Hands the result that child finished with to parent, as the system does on return. */
    static void back(Activity parent, Activity child) throws Exception {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppDriver.settle(1200);
    }

    /** Taps the positive button of the alert dialog shown last. */
    static void confirm() throws Exception {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        AppDriver.settle(1200);
    }

    static View row(RecyclerView list, int position) throws Exception {
        return LiveTest.row(list, position);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String shown(View v) {
        return String.join("|", AppDriver.texts(v));
    }
}
