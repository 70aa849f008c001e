/*
 * Builds a new WelcomeComponent on each call, giving it the activity's core component and a
 * SharedPreferencesModule on a fixed preferences name, then injects the activity.
 */
@file:JvmName("WelcomeComponentKt")

package com.soltevik.android.ui.dagger

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.ui.activity.WelComeActivity

fun inject(welComeActivity: WelComeActivity) {
    DaggerWelcomeComponent
        .builder()
        .coreComponent(welComeActivity.coreCompoent())
        .sharedPreferenceModule(SharedPreferencesModule(welComeActivity, "YW_ART_PREFS"))
        .build()
        .inject(welComeActivity)
}
