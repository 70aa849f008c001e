/*
 * Checks ARouter navigation against the app's route table and its interceptors, with the server
 * started before each test. The first test navigates every path in PATHS with a NavCallback. It
 * compares each postcard's destination class with the activity Robolectric recorded as started,
 * then checks that the manifest resolves it. The other two tests go through the login gate and the
 * collection route before and after AppDriver.signIn, and read the started screen with
 * Links.opened.
 */
package com.soltevik.android.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltevik.android.AppDriver;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.order.ui.activity.OrderActivity;
import com.soltevik.android.ui.activity.WelComeActivity;
import com.soltevik.android.ui.activity.cangyishu.CangListActivity;
import com.soltevik.android.ui.activity.shop_cart.NewShopCartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** ARouter's route table, the login gate (LoginInterceptor) and RouterInterceptor, through navigation. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    /** Every path that the code navigates to: core/libs ARouterManager, RouterPath, ConstantsRoute, LoginInterceptor. */
    private static final String[] PATHS = {"/module/splash", "/module/login", "/module/main", "/module/artworks", "/module/image",
            "/module/artist", "/module/class?Category=%E6%B2%B9%E7%94%BB", "/web/index", "/login/index", "/login/register", "/login/forgetpassord",
            "/login/resetpassword", "/User/Address", "/User/edit/Address", "/User/usermessage", "/User/UserWishList",
            "/User/UserViewHistory", "/mine/Logout", "/soltevik/shopcart", "/order/preview", "/oorder/order", "/oorder/detail",
            "/oorder/pay", "/oorder/pay/success", "/oorder/pay/offline/success", "/collect/all", "/Shopping/VIpEquity",
            "/user/information", "/user/Suggest", "/user/InformationVoucher", "/user/UserWishList", "/user/usermessage",
            "/user/Address", "/user/UserViewHistory", "/homeart/space/list", "/arthome/SpaceDetails", "/arthome/Commodity",
            "/arthome/Brandlist", "/live/livevideo/livelist", "/live/anchor/liveList", "/live/livevideo/liveyw",
            "/live/livevideo/liveywplay", "/live/replay", "/live/preview"};

    @Before
    public void start() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void everyPathTheCodeNavigatesToStartsItsScreen() throws Exception {
        // Signing in first lets gated paths reach their own screens instead of being redirected by
        // the login gate.
        AppDriver.signIn("13800000001");
        List<String> lost = new ArrayList<>();
        for (String path : PATHS) {
            // A one-element array lets the anonymous callback store the postcard, because a
            // captured local variable must stay final.
            Postcard[] arrived = new Postcard[1];
            // Paths with a query are built from a full URI on the app's scheme, so ARouter reads
            // the query into extras as it does for a server link; plain paths are built by name.
            Postcard card = path.contains("?") ? ARouter.getInstance().build(Uri.parse("soltevik://host.example" + path))   // a server link
                    : ARouter.getInstance().build(path);
            // onArrival runs only after the route has passed the interceptors and its activity has
            // been started.
            card.navigation(AppDriver.app(), new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    arrived[0] = postcard;
                }
            });
            // The interceptors run on a worker thread; a path whose callback has not fired after
            // this wait counts as lost.
            AppDriver.settle(150);
            if (arrived[0] == null) {
                // Lost paths are collected instead of failing at once, so one run reports all of
                // them.
                lost.add(path);
                continue;
            }
            Intent started = shadowOf(AppDriver.app()).getNextStartedActivity();
            // The message is the path, so a mismatch names its route; the route's class must equal
            // the component actually started.
            assertEquals(path, arrived[0].getDestination().getName(), started.getComponent().getClassName());
            // resolveActivity returns null for a class that the manifest does not declare.
            assertNotNull(path + ": in the manifest", AppDriver.app().getPackageManager().resolveActivity(started, 0));
        }
        assertTrue("no screen for " + lost, lost.isEmpty());
        ARouterManager.Order.INSTANCE.startOrderList(AppDriver.app());   // /user/order is unset: the order list instead
        assertEquals(OrderActivity.class, Links.opened().getClass());
    }

    @Test
    public void aGatedPageSendsALoggedOutUserToWelcomeAndASignedInOneToThePage() throws Exception {
        // The cart is gated, so a logged-out user is sent to WelComeActivity.
        ARouterManager.Cart.INSTANCE.startCart();
        assertEquals(WelComeActivity.class, Links.opened().getClass());
        // Tab 4 of the main screen is gated as well, so this server link is redirected too;
        // navigation with no context uses the router's own.
        ARouter.getInstance().build(Uri.parse("soltevik://host.example/module/main?index=4")).navigation();
        assertEquals(WelComeActivity.class, Links.opened().getClass());

        AppDriver.signIn("13800000001");
        // After sign-in, the same call reaches the cart itself.
        ARouterManager.Cart.INSTANCE.startCart();
        assertEquals(NewShopCartActivity.class, Links.opened().getClass());
    }

    @Test
    public void theCollectionListIsOpenedWithTheVipFlagOfTheUser() throws Exception {
        // The route asks for type 1, yet a guest and a non-VIP user both get 0: the extra that
        // arrives comes from the user's VIP flag, not from the caller.
        assertEquals(0, collectionType());
        AppDriver.signIn("13800000001");
        assertEquals(0, collectionType());
        // Signing in with another number replaces the current user.
        AppDriver.signIn("13800000002");   // a VIP member
        assertEquals(1, collectionType());
    }

    private static int collectionType() throws Exception {
        ARouter.getInstance().build("/collect/all").withInt("type", 1).navigation();
        Activity list = Links.opened();
        assertEquals(CangListActivity.class, list.getClass());
        // The default of -1 keeps a missing extra apart from a real 0.
        return list.getIntent().getIntExtra("type", -1);
    }
}
