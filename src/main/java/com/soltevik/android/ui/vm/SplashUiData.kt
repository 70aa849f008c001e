/*
 * State for a splash screen: a privacy prompt flag and optional advertisement details.
 */
package com.soltevik.android.ui.vm

data class SplashUiData(
    val showPrivacy: Boolean,
    val advertisementUrl: String?,
    val advertisementImageUrl: String?,
    val downTime: Int?,
    val overAdvertisement: Boolean,
)
