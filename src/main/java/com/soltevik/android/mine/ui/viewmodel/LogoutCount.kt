/*
 * Pairs a completion flag with a time string.
 */
package com.soltevik.android.mine.ui.viewmodel

data class LogoutCount(
    val complete: Boolean,
    val time: String
)
