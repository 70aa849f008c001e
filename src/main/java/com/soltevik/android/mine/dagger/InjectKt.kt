/*
 * Builds the mine component with a preferences module over the YW_ART_PREFS file, then injects the
 * fragment; the context cast fails unless the fragment is attached.
 */
package com.soltevik.android.mine.dagger

import android.content.Context
import com.soltevik.android.core.coreCompoent
import com.soltevik.android.core.dagger.SharedPreferencesModule
import com.soltevik.android.mine.ui.fragment.MineFragment

fun inject(mineFragment: MineFragment) {
    DaggerMineComponent
        .builder()
        .coreComponent(coreCompoent(mineFragment))
        .sharedOreferences(SharedPreferencesModule(mineFragment.context as Context, "YW_ART_PREFS"))
        .build()
        .inject(mineFragment)
}
