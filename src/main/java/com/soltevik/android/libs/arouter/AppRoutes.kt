package com.soltevik.android.libs.arouter

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.soltevik.android.core.router.RouterInterceptor
import com.soltevik.android.core.router.RouterPath
import com.soltevik.android.detail.BigGridPictureActivity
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
import com.soltevik.android.order.ui.activity.PayOfflineSuccessActivity

/**
 * The app's route tables, in the form arouter-compiler generates from @Route (no annotation processor runs in this
 * build). BaseApplication registers them and AppInterceptors by class name before ARouter.init. They sit outside the
 * package that ARouter's dex scan reads, so a device does not load them twice.
 */
class AppRouteGroup : IRouteGroup {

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
        atlas.route("/module/image", BigGridPictureActivity::class.java, mapOf("extra_image_url" to 8, "extra_artwork_name" to 8))
        atlas.route("/oorder/pay/offline/success", PayOfflineSuccessActivity::class.java)
        atlas.route("/homeart/space/list", SpaceListActivity::class.java)
        atlas.route("/live/livevideo/livelist", LiveListActivity::class.java)
        atlas.route("/live/anchor/liveList", AnchorLiveListActivity::class.java)
        atlas.route("/live/livevideo/liveyw", LiveDetailActivity::class.java, mapOf("liveid" to 4))
        atlas.route("/live/livevideo/liveywplay", LivePlayActivity::class.java, mapOf("liveid" to 4))
        atlas.route("/live/replay", ReplayActivity::class.java, mapOf("liveid" to 4))
        atlas.route("/live/preview", LivePreviewActivity::class.java, mapOf("liveid" to 4))
        atlas.route("/arthome/SpaceDetails", SpaceDetailActivity::class.java, mapOf("id" to 4))
        atlas.route("/arthome/Commodity", CommodityActivity::class.java, mapOf("id" to 4))
        atlas.route("/arthome/Brandlist", BrandHomeActivity::class.java, mapOf("id" to 4))
    }

    private fun MutableMap<String, RouteMeta>.route(path: String, target: Class<*>, paramsType: Map<String, Int>? = null) {
        this[path] = RouteMeta.build(RouteType.ACTIVITY, target, path, path.split("/")[1], paramsType, -1, Int.MIN_VALUE)
    }
}

/** Every route sits in [AppRouteGroup]; each path's group (its first segment) points to it. */
class AppRouteRoot : IRouteRoot {

    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) =
        HashMap<String, RouteMeta>().also { AppRouteGroup().loadInto(it) }.values.forEach { routes[it.group] = AppRouteGroup::class.java }
}
