/*
 * Builds a new component on each call from the activity's core component and fills the activity's
 * injected fields.
 */
package com.soltevik.android.login.dagger.forget

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.login.ui.activity.ForgetPasswordActivity

fun inject(activity: ForgetPasswordActivity) {
    DaggerForgetPasswordComponent.builder()
        .coreComponent(coreCompoent(activity))
        .build()
        .inject(activity)
}
