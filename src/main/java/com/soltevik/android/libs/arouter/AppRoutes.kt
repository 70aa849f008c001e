package com.soltevik.android.libs.arouter

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.facade.template.IInterceptorGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.soltevik.android.core.router.RouterInterceptor
import com.soltevik.android.core.router.RouterPath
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

/**
 * The app's ARouter tables, in the form arouter-compiler generates from @Route and @Interceptor (no annotation
 * processor runs in this build). ARouter finds generated tables by scanning the APK's dex files, which finds
 * nothing under Robolectric, or through the LogisticsCenter.register(className) calls that its build plugin writes
 * into loadRouterMap: [register] makes those calls before ARouter.init. These classes sit outside the package the
 * dex scan reads, so a device does not load them twice.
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

class AppInterceptors : IInterceptorGroup {

    override fun loadInto(interceptors: MutableMap<Int, Class<out IInterceptor>>) {
        interceptors[1] = LoginInterceptor::class.java
        interceptors[2] = RouterInterceptor::class.java
    }
}

object AppRoutes {

    /** Before ARouter.init; ARouter's own table (its interceptor and autowired services) goes first. */
    fun register() = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).run {
        isAccessible = true
        listOf("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi", AppRouteRoot::class.java.name,
            AppInterceptors::class.java.name).forEach { invoke(null, it) }
    }
}
