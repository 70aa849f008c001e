/*
 * Builds the activity's MainComponent from its core component, a named preferences module and the
 * activity itself, then injects into it.
 */
package com.soltevik.android.ui.activity.main

import com.soltevik.android.core.dagger.SharedPreferencesModule

fun inject(activity: MainActivity) = DaggerMainComponent.builder()
		.coreCompoent(com.soltevik.android.core.coreCompoent(activity))
		.sharedPreferences(SharedPreferencesModule(activity, "YW_ART_PREFS"))
		.mainActivity(activity)
		.build()
		.inject(activity)
