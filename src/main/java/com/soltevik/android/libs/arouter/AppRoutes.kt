package com.soltevik.android.libs.arouter

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.facade.template.IInterceptorGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.soltevik.android.core.router.RouterInterceptor

/**
 * The app's ARouter tables, in the form arouter-compiler generates from @Route and @Interceptor (no annotation
 * processor runs in this build). BaseApplication registers them by class name before ARouter.init. They sit
 * outside the package that ARouter's dex scan reads, so a device does not load them twice.
 */
class AppRouteGroup : IRouteGroup {

    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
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
