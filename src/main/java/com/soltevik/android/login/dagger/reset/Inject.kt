/*
 * Creates a ResetPasswordComponent from the core component and a shared-preference module, then
 * injects ResetPasswordActivity; no activity instance is bound.
 */
package com.soltevik.android.login.dagger.reset

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.login.ui.activity.ResetPasswordActivity

fun inject(activity: ResetPasswordActivity) {
    DaggerResetPasswordComponent.builder()
        .coreComponent(coreCompoent(activity))
        .sharedPreferences(SharedPreferencesModule(activity, "YW_ART_PREFS"))
        .build()
        .inject(activity)
}
