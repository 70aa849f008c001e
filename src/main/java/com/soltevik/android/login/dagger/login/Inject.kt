/*
 * Builds a LoginComponent from a shared-preference module, the core component and the
 * LoginActivity itself, then fills the activity's injected fields.
 */
package com.soltevik.android.login.dagger.login

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.login.ui.activity.LoginActivity

fun inject(activity: LoginActivity) {
    DaggerLoginComponent.builder()
        .sharedPreferenceModule(SharedPreferencesModule(activity, "YW_ART_PREFS"))
        .coreComponent(coreCompoent(activity))
        .loginActivity(activity)
        .build()
        .inject(activity)
}
