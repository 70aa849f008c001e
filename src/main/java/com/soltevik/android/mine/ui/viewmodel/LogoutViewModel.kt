/*
 * Drives a confirm-and-delete account screen: validate() checks eligibility and, on success,
 * starts a countdown that unlocks the confirm button. requestSms() starts a resend countdown and
 * asks for a code for the user's phone. A successful verifySms() chains into logout(), which calls
 * userRepository.logoutAccount() and clears login state only if that succeeds. Every result
 * reaches the UI through LiveData via postValue, so posts work from IO coroutines and Rx callbacks
 * alike.
 */
package com.soltevik.android.mine.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.sms.SmsRepository
import com.soltevik.android.core.feature.token.data.LoginRepository
import com.soltevik.android.core.feature.user.UserRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogoutViewModel @Inject constructor(private val loginRepository: LoginRepository, private val userRepository: UserRepository, private val smsRepository: SmsRepository) : ViewModel() {

    val user = userRepository.user

    /**
     * Length of the SMS resend countdown in seconds; the ticker emits maxCount + 1 values, 0
     * through 60.
     */
    private val maxCount = 60

    /**
     * Kept so a repeated validate() disposes the running confirm countdown before starting a new
     * one.
     */
    var countDisposable: Disposable? = null

    private var smsDisposable: Disposable? = null

    private val _currentAccount = MutableLiveData<String>()

    private val _validate = MutableLiveData<ValideteUiModel>()

    private val _smsRequest = MutableLiveData<SmsUiModel>()

    private val _verifySms = MutableLiveData<String>()

    private val _logout = MutableLiveData<Boolean>()

    private val _logoutCount = MutableLiveData<LogoutCount>()

    val currentAccount: LiveData<String>
        get() = _currentAccount


    val validate: LiveData<ValideteUiModel>
        get() = _validate

    val smsRequest: LiveData<SmsUiModel>
        get() = _smsRequest

    val verifySms: LiveData<String>
        get() = _verifySms

    val logout: LiveData<Boolean>
        get() = _logout

    val logoutCount: LiveData<LogoutCount>
        get() = _logoutCount

    fun verifySms(code: String) {
        viewModelScope.launch {
            // Both user and its phone are asserted non-null, so calling this without a phone
            // throws inside the coroutine.
            val result = smsRepository.verifySmsCode(user!!.phone!!, code)
            if (result is Result.Success) {
                logout()
            } else if (result is Result.Error) {
                // A null exception message is posted as the text "null".
                _verifySms.postValue(result.exception.message.toString())
            }
        }
    }

    fun requestSms() {
        viewModelScope.launch(Dispatchers.IO) {
            // The countdown starts before the request is sent, so the resend button is locked
            // while the request is in flight.
            smsCountDown()
            val result = smsRepository.requestSmsCode(user!!.phone!!)
        }
    }

    fun logout() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.logoutAccount()
            // Any non-success result posts false, and no error message is exposed.
            _logout.postValue(result is Result.Success)
            if (result is Result.Success) {
                // Local login state is cleared only after the server call succeeded.
                loginRepository.logout()
            }
        }
    }

    fun validete() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.validate()
            if (result is Result.Success) {
                _validate.postValue(ValideteUiModel(true, ""))
                logoutCountDown()
            } else if (result is Result.Error) {
                _validate.postValue(ValideteUiModel(false, result.exception.message.toString()))
            }
        }
    }

    init {
        // The displayed account prefers the phone and falls back to the nickname when the phone is
        // null or empty.
        if (user != null) {
            if (user.phone.isNullOrEmpty()) {
                _currentAccount.postValue(user.nickname)
            } else {
                _currentAccount.postValue(user.phone)
            }
        }

    }


    override fun onCleared() {
        smsDisposable?.dispose()
        super.onCleared()
    }

    private fun smsCountDown() {
        smsDisposable?.dispose()
        // Ticks 0..60 post the texts "60" down to "0" with the button disabled; completion posts
        // enabled with empty text.
        smsDisposable = Observable.intervalRange(0L, maxCount + 1L, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                _smsRequest.postValue(SmsUiModel(false, (maxCount - it).toString()))
            }
            .doOnComplete {
                _smsRequest.postValue(SmsUiModel(true, ""))
            }
            .subscribe()
    }

    private fun logoutCountDown() {
        countDisposable?.dispose()
        // Six ticks, 0..5, show 5 down to 0 seconds; completion then posts the enabled plain
        // label.
        countDisposable = Observable.intervalRange(0L, (6).toLong(), 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                _logoutCount.postValue(LogoutCount(false, "确定注销 (${(5 - it)}秒)"))
            }
            .doOnComplete {
                _logoutCount.postValue(LogoutCount(true, "确定注销"))
                countDisposable?.dispose()
            }
            .subscribe()
    }
}
