/*
 * Drives a login screen. On creation it publishes a first-open flag and logs out, and it starts
 * WeChat or Weibo sign-in through the repository. Each outcome becomes a WelcomeUiModel posted to
 * the inherited UI state: success has an empty message, and failure has a message with
 * loginSuccess false. Token requests run on the IO dispatcher, so every update goes through
 * postValue.
 */
package com.soltevik.android.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.prefs.PreferenceUtil
import com.soltevik.android.core.feature.token.data.LoginRepository
import com.soltevik.android.core.ui.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelcomeViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) :
    BaseViewModel<WelcomeUiModel>() {

    var appFirstOpen: Boolean by PreferenceUtil("app_first_open", true)

    private val _firstOpen = MutableLiveData<Boolean>()

    init {
        // The flag is read once here, so later writes to appFirstOpen are not pushed into
        // firstOpen.
        _firstOpen.postValue(appFirstOpen)
        loginRepository.logout()
    }

    val firstOpen: LiveData<Boolean>
        get() = _firstOpen

    fun weChatLogin() {
        val loginResult = loginRepository.wxLogin()
        if (loginResult is Result.Error)
            // A null exception message becomes the text "null" through toString.
            emitUiState(loginResult.exception.message.toString())
    }

    fun requestAccessToken(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = loginRepository.requestRefreshToken(code, null, null)) {
                is Result.Success -> {
                    emitUiState(loginSuccess = true)
                }
                else -> {
                    emitUiState((result as Result.Error).exception.message)
                }
            }
        }
    }

    fun requestAccessTokenByWeiBo(uid: String, token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = loginRepository.requestWeiBoRefreshToken(uid, token, null, null)) {
                is Result.Success -> {
                    emitUiState(loginSuccess = true)
                }
                else -> {
                    emitUiState((result as Result.Error).exception.message)
                }
            }
        }
    }

    /**
     * The defaults give an empty message and false, so success calls carry msg "" and failures
     * keep loginSuccess false.
     */
    private fun emitUiState(
        msg: String? = "",
        loginSuccess: Boolean? = false,
    ) {
        val uiModel = WelcomeUiModel(
            msg,
            loginSuccess,
        )
        _uiState.postValue(uiModel)
    }

}
