package com.soltevik.android.libs.arouter

import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.facade.template.IInterceptorGroup
import com.soltevik.android.core.router.RouterInterceptor

/** The interceptor table that arouter-compiler would generate from the two @Interceptor classes (see AppRoutes.kt). */
class AppInterceptors : IInterceptorGroup {

    override fun loadInto(interceptors: MutableMap<Int, Class<out IInterceptor>>) {
        interceptors[1] = LoginInterceptor::class.java
        interceptors[2] = RouterInterceptor::class.java
    }
}
