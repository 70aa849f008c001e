/*
 * Registers the app's screens with ARouter by hand. AppRouteGroup.loadInto maps each path string
 * to a RouteMeta for an activity class, and AppRouteRoot tells ARouter that every group found
 * among those paths is loaded by that same class. A route's group is the text between its first
 * and second slash, so whichever group ARouter asks for, the whole table is filled in one pass.
 * Some entries also declare the types of named extras, and a path written twice would keep only
 * its last target.
 */
package com.soltevik.android.libs.arouter

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.soltevik.android.artists.ArtistNewActivity
import com.soltevik.android.contant.ConstantsRoute
import com.soltevik.android.core.router.RouterPath
import com.soltevik.android.detail.BigGridPictureActivity
import com.soltevik.android.detail.DetailActivity
import com.soltevik.android.detail.DetailReplaceActivity
import com.soltevik.android.homeart.ui.activity.BrandHomeActivity
import com.soltevik.android.homeart.ui.activity.CommodityActivity
import com.soltevik.android.homeart.ui.activity.SpaceDetailActivity
import com.soltevik.android.homeart.ui.activity.SpaceListActivity
import com.soltevik.android.live.ui.activity.AnchorLiveListActivity
import com.soltevik.android.live.ui.activity.LiveDetailActivity
import com.soltevik.android.live.ui.activity.LiveListActivity
import com.soltevik.android.live.ui.activity.LivePlayActivity
import com.soltevik.android.live.ui.activity.LivePreviewActivity
import com.soltevik.android.live.ui.activity.ReplayActivity
import com.soltevik.android.login.ui.activity.ForgetPasswordActivity
import com.soltevik.android.login.ui.activity.LoginActivity
import com.soltevik.android.login.ui.activity.RegisterActivity
import com.soltevik.android.login.ui.activity.ResetPasswordActivity
import com.soltevik.android.mine.ui.activity.AddressEditActivity
import com.soltevik.android.mine.ui.activity.AddressListActivity
import com.soltevik.android.mine.ui.activity.BrowseHistoryActivity
import com.soltevik.android.mine.ui.activity.LogoutActivity
import com.soltevik.android.mine.ui.activity.MessageListActivity
import com.soltevik.android.mine.ui.activity.WishActivity
import com.soltevik.android.order.ui.activity.OrderActivity
import com.soltevik.android.order.ui.activity.OrderDetailActivity
import com.soltevik.android.order.ui.activity.PayActivity
import com.soltevik.android.order.ui.activity.PayOfflineSuccessActivity
import com.soltevik.android.order.ui.activity.PaySuccessActivity
import com.soltevik.android.ui.activity.ClassActivity
import com.soltevik.android.ui.activity.FanKuiActivity
import com.soltevik.android.ui.activity.WebViewActivity
import com.soltevik.android.ui.activity.WelComeActivity
import com.soltevik.android.ui.activity.cangyishu.CangListActivity
import com.soltevik.android.ui.activity.main.MainActivity
import com.soltevik.android.ui.activity.my.HistoryActivity
import com.soltevik.android.ui.activity.my.address.ReceiverAddressActivity
import com.soltevik.android.ui.activity.my.collect.CollectActivity
import com.soltevik.android.ui.activity.my.settting.SettingActivity
import com.soltevik.android.ui.activity.order.PreviewOrderActivity
import com.soltevik.android.ui.activity.shop_cart.NewShopCartActivity
import com.soltevik.android.ui.activity.splash.SplashActivity
import com.soltevik.android.ui.activity.vip.PayVipActivity

/**
 * The app's route tables, in the form arouter-compiler generates from @Route (no annotation processor runs in this
 * build). BaseApplication registers them and AppInterceptors by class name before ARouter.init. They sit outside the
 * package that ARouter's dex scan reads, so a device does not load them twice.
 */
class AppRouteGroup : IRouteGroup {

    /**
     * Order matters only for repeated keys, because the map keeps the last RouteMeta put under a
     * path. The same activity may sit under several paths, as MessageListActivity does under
     * PATH_MESSAGE_LIST and USER_MESSAGE.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // login and mine modules
        atlas.route(RouterPath.Login.PATH_LOGIN, LoginActivity::class.java)
        atlas.route(RouterPath.Login.PATH_REGISTER, RegisterActivity::class.java)
        atlas.route(RouterPath.Login.PATH_FORGET_PASSWORD, ForgetPasswordActivity::class.java)
        atlas.route(RouterPath.Login.PATH_RESET_PASSWORD, ResetPasswordActivity::class.java)
        atlas.route(RouterPath.Mine.PATH_ADDRESS, AddressListActivity::class.java)
        atlas.route(RouterPath.Mine.PATH_EDIT_ADDRESS, AddressEditActivity::class.java)
        atlas.route(RouterPath.Mine.PATH_MESSAGE_LIST, MessageListActivity::class.java)
        atlas.route(RouterPath.Mine.PATH_WISH, WishActivity::class.java)
        atlas.route(RouterPath.Mine.PATH_BROWSE_HISTORY, BrowseHistoryActivity::class.java)
        atlas.route(RouterPath.Mine.PATH_LOGOUT, LogoutActivity::class.java)
        // The third argument names extras and gives each one a type code. ARouter uses these codes
        // to convert the matching query parameters when a route is opened from a URI. Both extras
        // here share one code.
        atlas.route("/module/image", BigGridPictureActivity::class.java, mapOf("extra_image_url" to 8, "extra_artwork_name" to 8))
        // The group is taken from the first segment exactly as written, so this route is in group
        // oorder.
        atlas.route("/oorder/pay/offline/success", PayOfflineSuccessActivity::class.java)
        atlas.route("/homeart/space/list", SpaceListActivity::class.java)
        atlas.route("/live/livevideo/livelist", LiveListActivity::class.java)
        atlas.route("/live/anchor/liveList", AnchorLiveListActivity::class.java)
        // The four live routes declare the same extra, liveid, with the same type code.
        atlas.route("/live/livevideo/liveyw", LiveDetailActivity::class.java, mapOf("liveid" to 4))
        atlas.route("/live/livevideo/liveywplay", LivePlayActivity::class.java, mapOf("liveid" to 4))
        atlas.route("/live/replay", ReplayActivity::class.java, mapOf("liveid" to 4))
        atlas.route("/live/preview", LivePreviewActivity::class.java, mapOf("liveid" to 4))
        // These three routes share the group arthome. Their id extra uses the same code as liveid,
        // while the id of the artwork and artist routes below uses a different code.
        atlas.route("/arthome/SpaceDetails", SpaceDetailActivity::class.java, mapOf("id" to 4))
        atlas.route("/arthome/Commodity", CommodityActivity::class.java, mapOf("id" to 4))
        atlas.route("/arthome/Brandlist", BrandHomeActivity::class.java, mapOf("id" to 4))
        // the app shell, artworks, web, cart, order and VIP
        atlas.route("/module/splash", SplashActivity::class.java)
        atlas.route(RouterPath.Login.PATH_LOGIN_WELCOME, WelComeActivity::class.java)
        // MainActivity declares two extras, index and subindex, with the same code.
        atlas.route(ConstantsRoute.MAIN, MainActivity::class.java, mapOf("index" to 3, "subindex" to 3))
        atlas.route(RouterPath.Artwork.PATH_ARTWORK_DETAIL, DetailActivity::class.java, mapOf("id" to 3))
        atlas.route(ConstantsRoute.ARTIST_DETAIL, ArtistNewActivity::class.java, mapOf("id" to 3))
        atlas.route(ConstantsRoute.CLASS_LIST, ClassActivity::class.java)
        atlas.route(RouterPath.Web.PATH_WEB_VIEW, WebViewActivity::class.java)
        atlas.route(RouterPath.Cart.CART_LIST, NewShopCartActivity::class.java)
        atlas.route(RouterPath.Order.ORDER_PREVIEW, PreviewOrderActivity::class.java)
        atlas.route(RouterPath.Order.ORDER_LIST, OrderActivity::class.java)
        // Among the order routes only the order detail declares an extra type; the others pass no
        // paramsType, so route() stores null.
        atlas.route(RouterPath.Order.ORDER_DETAIL, OrderDetailActivity::class.java, mapOf("extra_order_id" to 4))
        atlas.route(RouterPath.Order.ORDER_PAY, PayActivity::class.java)
        atlas.route(RouterPath.Order.ORDER_PAY_SUCCESS, PaySuccessActivity::class.java)
        atlas.route(ConstantsRoute.COLLECTION_LIST, CangListActivity::class.java)
        atlas.route(ConstantsRoute.INDEX_VIP, PayVipActivity::class.java, mapOf("fragment" to 3))
        // the lowercase /user paths (server links, gated by LoginInterceptor); /user/order stays unset: startOrderList
        // falls back from it to the order list
        atlas.route(ConstantsRoute.USER_SETTING, SettingActivity::class.java)
        atlas.route(ConstantsRoute.USER_SUGGSETION, FanKuiActivity::class.java)
        atlas.route(ConstantsRoute.VOUVHER_LIST, DetailReplaceActivity::class.java)
        atlas.route(ConstantsRoute.USER_LOVED, CollectActivity::class.java)
        atlas.route(ConstantsRoute.USER_MESSAGE, MessageListActivity::class.java)
        atlas.route(ConstantsRoute.USER_ADDRESS, ReceiverAddressActivity::class.java)
        atlas.route(ConstantsRoute.HISTORY, HistoryActivity::class.java)
    }

    /**
     * The two trailing numbers go to RouteMeta.build unchanged. The group is split("/")[1]:
     * "/live/replay" splits into "", "live" and "replay", which gives group live. A path with no
     * slash would throw IndexOutOfBoundsException, and a path without a leading slash would take
     * its second segment.
     */
    private fun MutableMap<String, RouteMeta>.route(path: String, target: Class<*>, paramsType: Map<String, Int>? = null) {
        this[path] = RouteMeta.build(RouteType.ACTIVITY, target, path, path.split("/")[1], paramsType, -1, Int.MIN_VALUE)
    }
}

/** Every route sits in [AppRouteGroup]; each path's group (its first segment) points to it. */
class AppRouteRoot : IRouteRoot {

    /**
     * Loads the full table into a scratch map and records AppRouteGroup once for each distinct
     * group, because a repeated group key is simply overwritten with the same class.
     * "/live/replay" and "/live/preview" therefore make a single live entry. Each call builds
     * every RouteMeta again.
     */
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) =
        HashMap<String, RouteMeta>().also { AppRouteGroup().loadInto(it) }.values.forEach { routes[it.group] = AppRouteGroup::class.java }
}
