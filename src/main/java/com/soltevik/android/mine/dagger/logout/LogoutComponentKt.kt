/*
 * Builds the logout component with a preferences module over the YW_ART_PREFS file, the same file
 * the mine fragment uses, then injects the activity.
 */
package com.soltevik.android.mine.dagger.logout

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.mine.ui.activity.LogoutActivity

fun inject(activity: LogoutActivity) {
    DaggerLogoutComponent
            .builder()
            .coreComponent(coreCompoent(activity))
            .sharedPreferenceModule(SharedPreferencesModule(activity, "YW_ART_PREFS"))
            .build()
            .inject(activity)
}
