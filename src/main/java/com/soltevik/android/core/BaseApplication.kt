package com.soltevik.android.core

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.stetho.Stetho
import com.jeremyliao.liveeventbus.LiveEventBus
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.DaggerCoreComponent
import com.soltevik.android.libs.arouter.AppRoutes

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
        AppRoutes.register()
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
