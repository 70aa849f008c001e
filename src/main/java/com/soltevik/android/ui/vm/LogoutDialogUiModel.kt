/*
 * Carries a logout outcome flag and the message shown to the user.
 */
package com.soltevik.android.ui.vm

data class LogoutDialogUiModel(
    val success: Boolean,
    val message: String
)
