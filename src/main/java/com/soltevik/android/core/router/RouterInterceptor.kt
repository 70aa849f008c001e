/*
 * Global ARouter interceptor that logs each navigation together with the stored login user and
 * then lets it through. ARouter calls init once with a context, and init builds the login data
 * source from the "YW_ART_PREFS" shared preferences; process then runs for every navigation.
 */
package com.soltevik.android.core.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.core.data.prefs.LoginLocalDataSource
import com.soltevik.android.core.utils.LogUtils

/**
 * 路由拦截器
 */
@Interceptor(priority = 2)
class RouterInterceptor: IInterceptor {

    private var loginLocalData: LoginLocalDataSource? = null

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {

        val path = postcard?.path

        LogUtils.i("RouterInterceptor process----------$postcard, user is loggin ${loginLocalData?.user}")

        when(path) {
            "user/order" -> {

            }
        }

        // Continuing unconditionally means this interceptor never blocks a route; ARouter waits
        // for onContinue or onInterrupt before it moves on.
        callback?.onContinue(postcard)
    }

    override fun init(context: Context?) {

        context?.let { mContext ->
            loginLocalData = LoginLocalDataSource(
                SharedPreferencesModule(
                    mContext,
                    "YW_ART_PREFS"
                ).provideSharedPreferences()
            )
        }
    }
}
