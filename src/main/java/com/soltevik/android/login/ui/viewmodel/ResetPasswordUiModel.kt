/*
 * One full reset-screen state; loginSuccess stays null until a login has run.
 */
package com.soltevik.android.login.ui.viewmodel

data class ResetPasswordUiModel(
    val showProgress: Boolean,
    val resetSuccess: Boolean,
    val resetFailed: String,
    val loginSuccess: Boolean?
)
