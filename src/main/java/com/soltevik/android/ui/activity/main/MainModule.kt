/*
 * Binds the injected MainActivity as the graph's Activity, so requests for Activity receive it.
 */
package com.soltevik.android.ui.activity.main

import android.app.Activity
import dagger.Binds
import dagger.Module

@Module
abstract class MainModule {
    @Binds
    abstract fun mainActivity(mainActivity: MainActivity): Activity

    @Module
    companion object {
    }
}
