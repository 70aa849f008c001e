/*
 * Creates a RegisterComponent from the core component and a shared-preference module, then fills
 * RegisterActivity's injected fields; no activity instance is bound.
 */
package com.soltevik.android.login.dagger.register

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.login.ui.activity.RegisterActivity

fun inject(activity: RegisterActivity) {
    DaggerRegisterComponent.builder()
        .coreCompponent(coreCompoent(activity))
        .sharedPreferences(SharedPreferencesModule(activity, "YW_ART_PREFS"))
        .build()
        .inject(activity)
}
