/*
 * Builds a MineComponent from the fragment's core component and injects the fragment in one call.
 */
@file:JvmName("MineComponentKt")

package com.soltevik.android.ui.fragment.mine

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.home.fragment.WoDeFragment

fun inject(woDeFragment: WoDeFragment) {
	DaggerMineComponent.builder()
		.coreComponent(woDeFragment.coreCompoent())
		.build()
		.inject(woDeFragment)
}
