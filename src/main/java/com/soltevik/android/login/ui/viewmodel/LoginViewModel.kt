package com.soltevik.android.login.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.prefs.PreferenceUtil
import com.soltevik.android.core.event.Event
import com.soltevik.android.core.feature.token.data.LoginRepository
import com.soltevik.android.core.feature.user.model.UserModel
import com.soltevik.android.core.ui.BaseViewModel
import com.soltevik.android.core.utils.PhoneUtils
import com.soltevik.android.login.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drives the login screen: validates the phone and secret, logs in through the repository by
 * password or SMS code, and publishes every outcome as a full LoginUiModel.
 */
class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) : BaseViewModel<LoginUiModel>() {

    /**
     * Holds the login in flight, so that repeated taps do not start a second request.
     */
    private var loginJob:Job?=null

    /**
     * Chooses the login mode: false (the start value) logs in by password, true by SMS code.
     */
    private val loginWithSmsCode=MutableLiveData<Boolean>(false)

    private var _phone :String ?=null

    init {
       // Prefills the phone from the repository's current user, if any.
       _phone = loginRepository.user?.phone
       emitUiState(phone = _phone)
    }

    fun login(phone:String,passText:String){
        // A call made while a login is still active is dropped, not queued.
        if (loginJob?.isActive == true){
            return
        }
        loginJob = launchLogin(phone,passText)
    }

    /**
     * Runs on the IO dispatcher, and switches to Main for the LiveData work.
     */
    private fun launchLogin(phone : String, password:String) = viewModelScope.launch(Dispatchers.IO) {
        if (isLoginValid(phone, password)){
            withContext(Dispatchers.Main){
                emitUiState(showProgress = true)
            }
            // No login mode set: nothing to do
            val loginResult = if (loginWithSmsCode.value?.not() ?: return@launch ){
                    loginRepository.login(phone = phone,password = password)
            }else{
                    loginRepository.login(phone = phone,smsCode = password)
            }
            loginResult(loginResult)
        }
    }

    private suspend fun loginResult(loginResult: Result<UserModel>) {
        withContext(Dispatchers.Main){
            when (loginResult) {
                is Result.Success -> {
                    // The success and failure values are wrapped in Event.
                    emitUiState(showSuccess = Event(R.string.login_success_text))
                }
                is Result.Error -> {
                    // A null exception message becomes the text "null" through toString.
                    emitUiState(showFailed = Event(loginResult.exception.message.toString()))
                }
            }
        }


    }

    /**
     * Checks run in order (phone, then empty secret, then protocol), and the first failure emits
     * its own error and stops.
     */
    private suspend fun isLoginValid(phone: String,passText:String) : Boolean{

        if (!phoneIsValide(phone)){
            return false
        }else{
            if (passText.isEmpty()){
                withContext(Dispatchers.Main){
                    // The empty-secret message depends on the mode. With a null mode, no message
                    // is emitted, but the result is still false.
                    loginWithSmsCode.value?.let {
                        if (it){
                            emitUiState(showError = Event(R.string.login_error_empty_sms_code))
                        }else{
                            emitUiState(showError = Event(R.string.login_error_empty_password))
                        }
                    }
                }
                return false
            }else{
                if (agreeUserProtocol.not()){
                    emitUiState(showError = Event(R.string.login_error_disAgree_protocol))
                    return false
                }

                return true
            }
        }
    }

    /**
     * Delegated to PreferenceUtil under the key "agree_user_protocol", with false as the default.
     */
    var agreeUserProtocol : Boolean by PreferenceUtil("agree_user_protocol",false)


    private suspend fun phoneIsValide(phone: String):Boolean{
        if (phone.isEmpty()){
            withContext(Dispatchers.Main){
                emitUiState(showError = Event(R.string.login_error_empty_account))
            }
            return false
        }else{
            if (PhoneUtils.isTelphonrNumber(phone)){
                return true
            }else{
                withContext(Dispatchers.Main){
                    emitUiState(showError = Event(R.string.login_error_phone_number))
                }
                return false
            }
        }
    }

    fun loginWithSms(loginWithSms: Boolean) {
        // Sets the LiveData value directly, so this must be called on the main thread.
        loginWithSmsCode.value =loginWithSms
    }

    /**
     * Each call builds a whole new model, so any flag not passed falls back to false or null. For
     * example, an error emit also hides progress. The phone keeps _phone unless another is given.
     */
    private fun emitUiState(
        showProgress : Boolean =false,
        enableLoginButton : Boolean =false,
        showError : Event<Int>?=null,
        showSuccess : Event<Int>?=null,
        showFailed : Event<String>?=null,
        phone:String ?=_phone
    ){

        val uiModel = LoginUiModel(showProgress,
            enableLoginButton,
            showError,
            showSuccess,
            showFailed,
            phone)

        // postValue works from any thread, but posts made before the main thread runs may collapse
        // to the last one.
        _uiState.postValue(uiModel)
    }
}
