package com.soltevik.android.core

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.DefaultLogger
import com.facebook.stetho.Stetho
import com.jeremyliao.liveeventbus.LiveEventBus
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.DaggerCoreComponent

open class BaseApplication : Application() {

    /**
     * Built on first access and then reused for the life of the process.
     */
    protected val coreComponent : CoreComponent by lazy {
        DaggerCoreComponent.builder().context(this).build()
    }

    override fun onCreate() {
        super.onCreate()
        // Both fields are lateinit, so reading them before onCreate runs throws
        // UninitializedPropertyAccessException.
        context = this
        application = this
        LiveEventBus.config()
        // The register() calls that ARouter's build plugin writes into LogisticsCenter.loadRouterMap (no plugin here,
        // and Robolectric has no dex files for its scan): ARouter's own table, then the app's (libs/arouter/AppRoutes.kt).
        ARouter.logger = DefaultLogger() // register() logs a table it can't load through it
        LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }.let { register ->
            listOf("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi", "com.soltevik.android.libs.arouter.AppRouteRoot",
                "com.soltevik.android.libs.arouter.AppInterceptors").forEach { register.invoke(null, it) }
        }
        ARouter.init(application)
        Stetho.initializeWithDefaults(context)
    }

    companion object {
        lateinit var context: Context
        lateinit var application: Application

        @JvmStatic
        fun coreComponent() = (context.applicationContext as BaseApplication).coreComponent
    }
}
