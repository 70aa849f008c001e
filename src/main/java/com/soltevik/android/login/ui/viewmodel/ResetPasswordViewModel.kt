/*
 * Checks a new password against its confirmation and a length range, asks UserRepository to reset
 * it with the phone and SMS code, then logs in with the new credentials. The work runs in one
 * coroutine on Dispatchers.IO, so reset and login happen strictly in order. Each step reports
 * through emitUiState, which publishes a whole ResetPasswordUiModel to the base class's _uiState.
 */
package com.soltevik.android.login.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.token.data.LoginRepository
import com.soltevik.android.core.feature.user.UserRepository
import com.soltevik.android.core.feature.user.model.ResetPasswordPostModel
import com.soltevik.android.core.ui.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetPasswordViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val loginRepository: LoginRepository
): BaseViewModel<ResetPasswordUiModel>() {

    fun resetPassword(
        password: String,
        checkPassword: String,
        phone: String,
        smsCode: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val resetPostModel = ResetPasswordPostModel(password, phone, smsCode)

            // The mismatch test runs first, so when both checks fail the mismatch message is
            // shown; length counts characters, e.g. 5 fails and 16 passes.
            if (password != checkPassword || password.length < 6 || password.length > 16) {
                // 验证密码
                val errorRes = if (password != checkPassword) {
                    "两次输入的密码不一致，请确认后重试..."
                } else {
                    "密码长度应在6～16位之间"
                }
                // Returns before any repository call, so an invalid password never reaches the
                // server.
                emitUiState(resetSuccess = false, resetFailed = errorRes)
                return@launch
            } else {
                // This progress state lasts only until the next emission, because emitUiState
                // defaults showProgress to false.
                emitUiState(showProgress = true)
                val result = userRepository.resetPassword(resetPostModel)
                if (result is Result.Success) {
                    emitUiState(resetSuccess = true)
                    // Login uses the new password in the same coroutine, so it starts only after
                    // the reset has succeeded.
                    login(phone, password)
                } else {
                    // Any result that is not Success is cast to Result.Error, and its exception
                    // message becomes resetFailed.
                    val errMsg = (result as Result.Error).exception.message.toString()
                    emitUiState(resetSuccess = false, resetFailed = errMsg)
                }
            }
        }
    }

    private suspend fun login(phone: String, password: String) {
        // 登录
        val loginResult = loginRepository.login(phone, password)

        if (loginResult is Result.Success) {
            emitUiState(loginSuccess = true)
        } else {
            emitUiState(loginSuccess = false)
        }
    }

    /**
     * Each call builds a whole model from defaults, so fields not passed are reset, e.g. after
     * emitUiState(loginSuccess = true) resetSuccess reads false again.
     */
    private fun emitUiState(
        showProgress: Boolean = false,
        resetSuccess: Boolean = false,
        resetFailed: String = "",
        loginSuccess: Boolean? = null
    ) {
        val uiModel = ResetPasswordUiModel(
            showProgress = showProgress,
            resetSuccess = resetSuccess,
            resetFailed = resetFailed,
            loginSuccess = loginSuccess
        )
        // postValue is used because this runs off the main thread; LiveData may merge values
        // posted in quick succession, so observers can see only the latest.
        _uiState.postValue(uiModel)
    }

}
