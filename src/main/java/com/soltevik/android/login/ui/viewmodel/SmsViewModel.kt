/*
 * Validates a phone number, requests an SMS code, runs a countdown while the code button is
 * disabled, and verifies the entered code, reporting each step by posting an SmsUiModel to
 * _uiState. Network calls run on the IO dispatcher, while validation errors and countdown ticks
 * switch to Main before emitting. Every emission builds a whole new model, so any flag not passed
 * falls back to false or empty, except the button flag, which keeps the current
 * _enableSmsCodeButton value.
 */
package com.soltevik.android.login.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.event.Event
import com.soltevik.android.core.feature.sms.SmsRepository
import com.soltevik.android.core.ui.BaseViewModel
import com.soltevik.android.core.utils.PhoneUtils
import com.soltevik.android.login.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmsViewModel @Inject constructor(private val smsReposition: SmsRepository) : BaseViewModel<SmsUiModel>(){
    /**
     * Holds the button state between emissions; because emitUiState uses it as a default, every
     * state posted during the countdown keeps the button disabled.
     */
    private var _enableSmsCodeButton = true

    fun verifySmsCode(phone: String, smsCode: String) {
        viewModelScope.launch(Dispatchers.IO) {

            if(!phoneIsValide(phone)){
                return@launch
            }

            if (smsCode.isEmpty()) {
                emitUiState(smsCodeEmpty = true)
                return@launch
            }

            emitUiState(showProgress = true)

            val result = smsReposition.verifySmsCode(phone, smsCode)
            if (result is Result.Success) {
                emitUiState(verifySmsSuccess = true)
            } else {
                // A failed verification sends the error's message text through verifySmsFailed.
                emitUiState(verifySmsFailed = (result as Result.Error).exception.message.toString())
            }
        }
    }

    fun requestSmsCode(phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if(!phoneIsValide(phone)){
                return@launch
            }

            val result = smsReposition.requestSmsCode(phone)
            // The countdown starts only once the request call has succeeded.
            if (result is Result.Success) {
                startCountDownSms()
            } else {
                // A failed request reports through the same verifySmsFailed field as a failed
                // verification.
                emitUiState(verifySmsFailed = (result as Result.Error).exception.message.toString())
            }
        }
    }

    // Counts down one minute, posting the remaining seconds each second, then re-enables the button.
    private suspend fun startCountDownSms() {
        _enableSmsCodeButton=false

        // Starting from 60000 ms, each pass subtracts 1000 before emitting, so the texts run from
        // "59" down to "0" over 60 passes.
        var smsCodeTime=60*1000
        while (smsCodeTime>=1000){
            withContext(Dispatchers.Main){
                smsCodeTime-=1000
                emitUiState(countDownText = (smsCodeTime/1000).toString())
            }
            delay(1000)
        }
        _enableSmsCodeButton=true
        // Since countDownText is left at its default, this final state also clears the countdown
        // text.
        emitUiState(enableSmsCodeButton = true)
    }

    private suspend fun phoneIsValide(phone: String): Boolean {
        // The empty check runs first, so an empty phone gets the empty-account message rather than
        // the format error.
        if (phone.isEmpty()) {
            withContext(Dispatchers.Main){emitUiState(showError = Event(R.string.login_error_empty_account))}
            return false
        }

        if(!PhoneUtils.isTelphonrNumber(phone)){
            withContext(Dispatchers.Main){emitUiState(showError = Event(R.string.login_error_phone_number))}
            return false
        }

        return true
    }

    private fun emitUiState(showProgress: Boolean = false,
                            showError: Event<Int>? = null,
                            enableSmsCodeButton: Boolean = _enableSmsCodeButton,
                            countDownText: String = "",
                            smsCodeEmpty: Boolean = false,
                            verifySmsSuccess: Boolean = false,
                            verifySmsFailed: String = "") {
        val uiModel = SmsUiModel(showProgress, showError, enableSmsCodeButton, countDownText, smsCodeEmpty, verifySmsSuccess,verifySmsFailed)
        // The model is posted rather than set, so this can be called from the IO dispatcher.
        _uiState.postValue(uiModel)
    }
}
