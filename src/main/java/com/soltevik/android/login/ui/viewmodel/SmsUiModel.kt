/*
 * Snapshot of an SMS verification screen: progress, countdown and send-button state, an
 * Event-wrapped error, and the verification outcome or failure text.
 */
package com.soltevik.android.login.ui.viewmodel

import com.soltevik.android.core.event.Event

data class SmsUiModel(
    val showProgress: Boolean,
    val showError: Event<Int>?,
    val enableSmsCodeButton: Boolean,
    val countDownText: String,
    val smsCodeEmpty: Boolean,
    val verifySmsSuccess: Boolean,
    val verifySmsFailed: String
)
