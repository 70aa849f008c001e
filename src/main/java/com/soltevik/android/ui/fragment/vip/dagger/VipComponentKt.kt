/*
 * Builds a VipComponent from the fragment's core component and injects the fragment's dependencies
 * in one call.
 */
@file:JvmName("VipComponentKt")

package com.soltevik.android.ui.fragment.vip.dagger

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.ui.fragment.vip.OpenVipFragment

fun inject(openVipFragment: OpenVipFragment) {
	DaggerVipComponent.builder()
		.coreComponent(openVipFragment.coreCompoent())
		.build()
		.inject(openVipFragment)
}
