/*
 * Runs three separate account requests over Retrofit and RxJava: fetching an SMS code, checking a
 * code, and logging out, with the results of the last two pushed into LiveData for the screen.
 * Nothing here enforces an order between the calls. LiveData values are set with setValue, which
 * must run on the main thread, so these callbacks rely on the composed scheduler to deliver there.
 */
package com.soltevik.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.soltevik.android.api.RetrofitHelper
import com.soltevik.android.api.entity.BaseEntity
import com.soltevik.android.api.entity.verificationcode.SmsBean
import com.soltevik.android.libs.rx.RxScheduler

import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class LogoutViewModel() : ViewModel() {
    /**
     * Unset until the first logout attempt finishes; after that observers get one update per
     * attempt.
     */
    val verifyLogout = MutableLiveData<LogoutDialogUiModel>()
    val verifySmsCode = MutableLiveData<Boolean>()

    //注销
    fun logout() {
        // verifyLogout changes when a response arrives, whether or not it succeeded, and also when
        // the request fails, with success false.
        RetrofitHelper.getInstance().usersService.logout()
            .compose(RxScheduler.singleNormalScheduler())
            .subscribe(object : SingleObserver<BaseEntity<Any>> {
                override fun onSuccess(result: BaseEntity<Any>) {
                    val data = LogoutDialogUiModel(result.Succeed, result.Msg)
                    verifyLogout.value = data
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    // A throwable without a message gives an empty string, so the dialog text can
                    // be blank.
                    verifyLogout.value = LogoutDialogUiModel(false, e.message ?: "")
                }
            })
    }

    //验证短信验证码
    fun verifySmsCode(phoneNumber: String, smsCode: String) {
        // The number and code are sent together; verifySmsCode is set exactly once per call, from
        // either the response or the error path.
        RetrofitHelper.getInstance().verificationCodeService.verifySmsCode(phoneNumber, smsCode)
            .compose(RxScheduler.singleNormalScheduler())
            .subscribe(object : SingleObserver<BaseEntity<Any>> {
                override fun onSuccess(result: BaseEntity<Any>) {
                    // Posts false when the server rejects the code; request errors post false too.
                    verifySmsCode.value = result.Succeed
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    verifySmsCode.value = false
                }
            })
    }

    /**
     * Sends the SMS code request for the number; no callback of this observer touches any state,
     * so the response and errors change nothing here.
     */
    fun smsCode(phoneNumber: String) {
        RetrofitHelper.getInstance().verificationCodeService.getSmsCode(phoneNumber)
            .compose(RxScheduler.normalScheduler())
            .subscribe(object : Observer<BaseEntity<SmsBean>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseEntity<SmsBean>) {
                }

                override fun onError(e: Throwable) {
                }

            })
    }
}
