/*
 * One welcome-screen state: an optional message plus an optional login-success flag.
 */
package com.soltevik.android.ui.vm

data class WelcomeUiModel(
    val msg: String?,
    val loginSuccess: Boolean?
)
