/*
 * Holds one snapshot of the registration screen: progress, SMS countdown and button state, input
 * errors wrapped in Event, and register and login outcomes.
 */
package com.soltevik.android.login.ui.viewmodel

import com.soltevik.android.core.event.Event

data class RegisterUiModel(
    val showProgress: Boolean,
    val countDownText: String,
    val enableSmsCodeButton: Boolean,
    val phoneInValid: Event<Int>?,
    val passwordInvalid: Event<Int>?,
    val smsCodeEmpty: Boolean,
    val registerError: Event<String?>?,
    val registerSuccess: Boolean,
    val loginSuccess: Boolean?
)
