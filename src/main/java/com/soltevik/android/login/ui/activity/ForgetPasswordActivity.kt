/*
 * Drives the forgotten-password screen. The user enters a phone number, asks for an SMS code, then
 * submits the code, and a successful check routes to the reset-password screen. Button clicks only
 * call SmsViewModel. One observer on its uiState renders every result: the loading dialog, the
 * send-code button's enabled state and countdown text, toasts and navigation. Injection must
 * happen before that observer is registered.
 */
package com.soltevik.android.login.ui.activity

import androidx.lifecycle.Observer
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.core.ui.dialog.DialogHelpper
import com.soltevik.android.core.ui.toast.ToastHelpper
import com.soltevik.android.login.R
import com.soltevik.android.login.dagger.forget.inject
import com.soltevik.android.login.ui.viewmodel.SmsUiModel
import com.soltevik.android.login.ui.viewmodel.SmsViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_forget_password.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class ForgetPasswordActivity : BaseBackActivity() {

    @Inject
    lateinit var viewModel: SmsViewModel

    override fun getLayoutRes(): Int {
        return R.layout.activity_forget_password
    }

    override fun initView() {
        // Must run first: viewModel is lateinit and would throw when read below if it were not yet
        // injected.
        inject(this)
        setTitle(R.string.forget_password_title)

        // Each emitted SmsUiModel is rendered in full, so every flag below is checked again on
        // every emission.
        viewModel.uiState.observe(this, Observer<SmsUiModel> { uiModel ->
            uiModel.apply {
                if (showProgress) {
                    DialogHelpper.getInstance().show(loadingDialog)
                } else {
                    DialogHelpper.getInstance().hide(loadingDialog)
                }

                btn_forget_password_send_sms.isEnabled = enableSmsCodeButton
                // While the button is disabled and the countdown text is empty, it keeps whatever
                // text it last showed.
                if (enableSmsCodeButton) {
                    btn_forget_password_send_sms.text = getString(R.string.login_button_send_sms_code)
                } else if (countDownText.isNotEmpty()) {
                    btn_forget_password_send_sms.text = getString(R.string.login_sms_count_down, countDownText)
                }

                // Checking consumed first keeps an already handled error from toasting again if
                // this state is delivered a second time.
                showError?.let { event ->
                    if (!event.consumed) {
                        event.consume()?.let {
                            ToastHelpper.getInstance(application).toast(getString(it))
                        }
                    }
                }

                // This flag is not a one-shot event, so the toast repeats on every emission that
                // still has it set.
                if (smsCodeEmpty) {
                    ToastHelpper.getInstance(application).toast(getString(R.string.login_error_empty_sms_code))
                }

                //如果验证成功，则跳转到设置密码
                if (verifySmsSuccess) {
                    // Values are read again from the inputs at navigation time rather than taken
                    // from the state.
                    val smsCode = et_forget_password_sms_code.text.toString().trim()
                    val phoneNumber = et_forget_phone_number.text.toString().trim()
                    ARouterManager.Login.startResetPassword(smsCode, phoneNumber)
                }

                if (verifySmsFailed.isNotEmpty()) {
                    ToastHelpper.getInstance(application).toast(verifySmsFailed)
                }
            }
        })

        // Trimmed values are passed unchecked; any empty-field validation happens in the view
        // model.
        btn_forget_password_next.onClick {
            val phoneNumber = et_forget_phone_number.text.toString().trim()
            val smsCode = et_forget_password_sms_code.text.toString().trim()
            viewModel.verifySmsCode(phoneNumber, smsCode)
        }

        // The button's enabled state and countdown come back through uiState, not from this
        // handler.
        btn_forget_password_send_sms.onClick {
            val phoneNumber = et_forget_phone_number.text.toString().trim()
            viewModel.requestSmsCode(phoneNumber)
        }
    }

}
