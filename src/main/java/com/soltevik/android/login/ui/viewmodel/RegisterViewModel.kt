/*
 * Drives a phone-number registration screen: requestSms validates the number, checks that it is
 * not yet registered, asks for an SMS code and then runs a countdown, while register validates the
 * inputs and the agreement flag, posts the registration and on success logs in. Both run in
 * viewModelScope on the IO dispatcher. Every outcome is reported through emitUiState, which builds
 * a complete new RegisterUiModel on the main thread. The shared state is the SMS-button flag and
 * the SMS job handle.
 */
package com.soltevik.android.login.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.prefs.PreferenceUtil
import com.soltevik.android.core.event.Event
import com.soltevik.android.core.feature.sms.SmsRepository
import com.soltevik.android.core.feature.token.data.LoginRepository
import com.soltevik.android.core.feature.user.UserRepository
import com.soltevik.android.core.feature.user.model.RegisterPostModel
import com.soltevik.android.core.ui.BaseViewModel
import com.soltevik.android.core.utils.PhoneUtils
import com.soltevik.android.login.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val smsRepository: SmsRepository,
    private val loginRepository: LoginRepository
):BaseViewModel<RegisterUiModel>(){
    /**
     * Default for enableSmsCodeButton in emitUiState, so every state emitted while this is false
     * keeps the SMS button disabled.
     */
    private var _enableSmsCodeButton = true
    private var smsJob: Job? = null

    /**
     * Delegated to PreferenceUtil under the key "agree_user_protocol", defaulting to false;
     * register refuses to proceed while it is false.
     */
    var agreement by PreferenceUtil("agree_user_protocol", false)
    /**
     * 获取验证码，判断电话是否已经注册，如果没有，发送短信验证码
     * @param phoneNumber
     */
    fun requestSms(phoneNumber: String) {
        // The countdown runs inside this same job, so taps are ignored for the whole request plus
        // countdown, not just the network call.
        if (smsJob?.isActive == true) return
        smsJob = viewModelScope.launch(Dispatchers.IO) {
            if(!phoneIsValide(phoneNumber)) return@launch
            showProgress()
            // verifyRegisted returns true both for an already registered number and for a failed
            // lookup, and it has already emitted the message, so the job just stops.
            if(verifyRegisted(phoneNumber)) return@launch

            val result = smsRepository.requestSmsCode(phoneNumber)
            if (result is Result.Success) {
                startCountDownSms()
            } else {
                // Any non-Success result is cast to Result.Error and its exception message is
                // shown.
                emitUiState(registerError = Event((result as Result.Error).exception.message.toString()))
            }
        }
    }

    fun register(phoneNumber: String, password: String, smsCode: String,  agentCode: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            if(!phoneIsValide(phoneNumber)) return@launch
            if(!isPasswordValid(password)) return@launch
            if(smsCode.isEmpty()) {
                emitUiState(smsCodeEmpty = true)
                return@launch
            }
            if(!agreement) {
                emitUiState(registerError = Event("请同意并阅读《用户协议》及《隐私政策》"))
                return@launch
            }

            showProgress()

            val registerPostModel = RegisterPostModel(
                phone = phoneNumber, password = password, code = smsCode,
                agentCode = agentCode
            )
            // Progress stays on until this result arrives, because the next emitted state uses the
            // default showProgress of false.
            val registerResult = userRepository.register(registerPostModel,true)
            if(registerResult is Result.Success) {
                emitUiState(registerSuccess = true)
                // registerSuccess is emitted first, then a separate state with the login outcome.
                login(phoneNumber, password)
                return@launch
            }
            val errorMsg = (registerResult as Result.Error).exception.message
            emitUiState(registerError = Event(errorMsg.toString()))
        }
    }

    private suspend fun login(phoneNumber: String, password: String) {
        val result = loginRepository.login(phoneNumber, password)
        // A failed login yields loginSuccess false rather than null, so the screen can tell it
        // apart from states where login was not attempted.
        emitUiState(loginSuccess = result is Result.Success)
    }

    private suspend fun isPasswordValid(password: String): Boolean {

        if(password.isEmpty()) {
            emitUiState(passwordInvalid = Event(R.string.login_error_empty_password))
            return false
        }
        // Accepts 6 to 16 characters inclusive, so 5 is rejected and 16 passes.
        if(password.length < 6 || password.length > 16) {
            emitUiState(passwordInvalid = Event(R.string.error_password_invalid))
            return false
        }
        return true
    }

    private suspend fun startCountDownSms() {
        _enableSmsCodeButton = false
        // Trace: 60000 is decremented to 59000 before the first emit, so the texts shown are "59"
        // down to "0", one per second, 60 in all; the loop ends when the value reaches 0.
        var smsCodeTime = 60 * 1000

        while (smsCodeTime >= 1000) {
            withContext(Dispatchers.Main) {
                smsCodeTime -= 1000
                val str = (smsCodeTime / 1000).toString()
                emitUiState(countDownText = str)
            }

            delay(1000)
        }
        // The flag is restored before the final emit so that later states also default to an
        // enabled button.
        _enableSmsCodeButton = true
        emitUiState(enableSmsCodeButton = true)

    }

    private suspend fun verifyRegisted(phoneNumber: String): Boolean {
        val result = userRepository.isRegister(phoneNumber)
        if(result is Result.Success) {
            if(result.data == true)  {
                emitUiState(registerError = Event("号码已经被注册..."))
                return true
            }
            return false
         }
        // A failed lookup is reported as an SMS failure and treated like a registered number,
        // blocking the SMS request.
        emitUiState(registerError = Event("验证码获取失败..."))
        return true
    }

    private suspend fun phoneIsValide(phone: String): Boolean {
        if(phone.isEmpty()) {
            emitUiState(phoneInValid = Event(R.string.login_error_empty_account))
            return false
        }
        if(!PhoneUtils.isTelphonrNumber(phone)) {
            emitUiState(phoneInValid = Event(R.string.login_error_phone_number))
            return false
        }
        return true
    }

    private suspend fun showProgress() {
        // Only this helper sets progress to true; any other emit clears it.
        emitUiState(showProgress = true)
    }
    /**
     *
     *@param smsCodeEmpty      是否短信验证码是为空错误
     */
    private suspend fun emitUiState(
        showProgress: Boolean = false,// 是否显示进度条
        countDownText: String = "", // 短信码上的计时大小
        enableSmsCodeButton: Boolean = _enableSmsCodeButton, // 短信码是否可用
        phoneInValid: Event<Int>? = null,     // 电话号码错误
        passwordInvalid: Event<Int>? = null,  // 密码错误
        smsCodeEmpty: Boolean = false,        // 短信验证码为空
        registerError: Event<String>? = null, // 注册错误，用于提示
        registerSuccess: Boolean = false, // 是否注册成功
        loginSuccess: Boolean? = null // 是否登录成功
    ) {
        withContext(Dispatchers.Main) {
            // Each call replaces the whole model, so any field not passed falls back to its
            // default, such as an empty countdown text or a null event.
            val uiModel = RegisterUiModel(
                showProgress = showProgress,
                countDownText = countDownText,
                enableSmsCodeButton = enableSmsCodeButton,
                phoneInValid = phoneInValid,
                passwordInvalid = passwordInvalid,
                smsCodeEmpty = smsCodeEmpty,
                registerError = registerError,
                registerSuccess = registerSuccess,
                loginSuccess = loginSuccess
            )
            _uiState.value = uiModel
        }
    }
}
