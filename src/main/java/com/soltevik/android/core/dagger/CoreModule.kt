/*
 * Wires the shared network and storage objects: Retrofit runs on an OkHttp client built from a
 * base interceptor, an authenticator and a logging interceptor, and both share one Gson converter.
 * Token and login data sit in separate private preference files. Every provider is Singleton, so
 * each object is built once per core component.
 */
package com.soltevik.android.core.dagger

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.soltevik.android.core.dagger.user.UserRepositoryModule
import com.soltevik.android.core.data.database.SoltevikDatabase
import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource
import com.soltevik.android.core.data.prefs.LoginLocalDataSource
import com.soltevik.android.core.network.BaseAuthenticator
import com.soltevik.android.core.network.BaseInterceptor
import com.soltevik.android.core.qq.QQManager
import com.soltevik.android.core.wechat.WeChatManager
import com.soltevik.android.core.weibo.WeiBoManager

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module(
    includes = [
        UserRepositoryModule::class
    ]
)
class CoreModule {
    @Provides
    @Singleton
    fun provideDatabase(): SoltevikDatabase = SoltevikDatabase.getInstance()

    @Provides
    @Singleton
    fun provideAuthToken(context: Context): AuthTokenLocalDataSource {
        val sharedPreferences = context.getSharedPreferences(
            "YW_AUTH_PREF",
            Context.MODE_PRIVATE
        )
        return AuthTokenLocalDataSource(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideLocalUser(context: Context): LoginLocalDataSource {
        val sharedPreferences = context.getSharedPreferences("YW_ART_PREFS", Context.MODE_PRIVATE)
        return LoginLocalDataSource(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideWeiBo(context: Context): WeiBoManager = WeiBoManager.getInstance(context)

    @Provides
    @Singleton
    fun provideQQ(context: Context): QQManager = QQManager.getInstance(context)

    @Provides
    @Singleton
    fun provideWeChat(context: Context): WeChatManager = WeChatManager.getInstance(context)

    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
        .baseUrl(System.getProperty("soltevik.api", "https://openapi.galleryshop.example/") + "2.0/api/")
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().create()

    //OkHttp
    @Provides
    @Singleton
    fun provideClient(
        baseInterceptor: BaseInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        gsonConverterFactory: GsonConverterFactory
    ): OkHttpClient {
        // Interceptors run in the order added, so the logger sees requests after the base
        // interceptor; OkHttp asks the authenticator only on a 401 response. Connect and read time
        // out after 8000 ms each.
        return OkHttpClient.Builder()
            .addInterceptor(baseInterceptor)
            .authenticator(BaseAuthenticator(gsonConverterFactory))
            .addInterceptor(loggingInterceptor)
            .connectTimeout(8000L, TimeUnit.MILLISECONDS)
            .readTimeout(8000L, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * BaseInterceptor gets the same token store that provideAuthToken builds.
     */
    @Provides
    @Singleton
    fun provideBaseInterceptor(
        authTokenLocalDataSource: AuthTokenLocalDataSource
    ) = BaseInterceptor(authTokenLocalDataSource)

    /**
     * One factory is shared by Retrofit and the authenticator.
     */
    @Provides
    @Singleton
    fun provideConverterGsonFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    //OkHttp 日志拦截器
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val logger = HttpLoggingInterceptor()
        // At level NONE the interceptor logs nothing.
        logger.level = HttpLoggingInterceptor.Level.NONE
        return logger
    }

}
