/*
 * Dagger module for the login screen that pulls in LoginRepositoryModule and aliases LoginActivity
 * to Activity, so one bound instance satisfies both types.
 */
package com.soltevik.android.login.dagger.login

import android.app.Activity
import com.soltevik.android.core.dagger.login.LoginRepositoryModule
import com.soltevik.android.login.ui.activity.LoginActivity
import dagger.Binds
import dagger.Module

@Module(includes = [LoginRepositoryModule::class])
abstract class LoginModule {

    /**
     * 将LoginActivity 绑定为Activity，如果不绑定，使用Activity的module无法注入
     */
    @Binds abstract fun loginActivity(activity: LoginActivity) : Activity

    @Module
    companion object
}
