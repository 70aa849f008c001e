/*
 * Application-wide Dagger component built from CoreModule with a Context bound at build time; its
 * provision methods expose the database, user data, token and login stores, social managers and
 * Retrofit to other components.
 */
package com.soltevik.android.core.dagger

import android.content.Context

import com.soltevik.android.core.data.database.SoltevikDatabase
import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource
import com.soltevik.android.core.data.prefs.LoginLocalDataSource
import com.soltevik.android.core.data.service.UserService
import com.soltevik.android.core.feature.user.UserRepository
import com.soltevik.android.core.qq.QQManager
import com.soltevik.android.core.wechat.WeChatManager
import com.soltevik.android.core.weibo.WeiBoManager

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import retrofit2.Retrofit

@Component(
    modules = [CoreModule::class]
)
/**
 * The Singleton scope matches the providers in CoreModule, so each is built once per component
 * instance.
 */
@Singleton
interface CoreComponent {
    fun provideDatabase(): SoltevikDatabase
    fun provideUserRepository(): UserRepository
    fun provideUserService(): UserService
    fun provideAuthToken(): AuthTokenLocalDataSource
    fun provideLocalUser(): LoginLocalDataSource
    fun provideQQManager(): QQManager
    fun providerWeChatManager(): WeChatManager
    fun providerWeiBoManager(): WeiBoManager

    fun provideRetrofit(): Retrofit

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance makes the given Context injectable, which CoreModule needs for preference
         * files and the social managers.
         */
        @BindsInstance
        fun context(context: Context): Builder

        fun build(): CoreComponent
    }
}
