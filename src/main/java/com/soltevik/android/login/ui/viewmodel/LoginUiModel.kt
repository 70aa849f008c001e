/*
 * Holds a snapshot of the login screen state, where the Event fields are null when there is
 * nothing to show.
 */
package com.soltevik.android.login.ui.viewmodel

import com.soltevik.android.core.event.Event

data class LoginUiModel(
        val showProgress: Boolean,
        val enableLoginButton: Boolean,
        val showError: Event<Int>?,
        val showSuccess: Event<Int>?,
        val showFailed: Event<String>?,
        val phone: String?
)
