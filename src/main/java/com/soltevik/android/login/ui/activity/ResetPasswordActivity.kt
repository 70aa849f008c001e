/*
 * Lets the user enter and confirm a new password, then sends it to the injected view model along
 * with the phone number and SMS code taken from the launching intent. Every ResetPasswordUiModel
 * the view model emits through uiState redraws the screen: it shows or hides the loading dialog,
 * shows toasts and, on a successful login, posts a login event and closes. Injection has to happen
 * in initView before the view model is used.
 */
package com.soltevik.android.login.ui.activity

import androidx.lifecycle.Observer
import com.soltevik.android.core.event.EventManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.core.ui.dialog.DialogHelpper
import com.soltevik.android.core.ui.toast.ToastHelpper
import com.soltevik.android.login.R
import com.soltevik.android.login.dagger.reset.inject
import com.soltevik.android.login.ui.viewmodel.ResetPasswordUiModel
import com.soltevik.android.login.ui.viewmodel.ResetPasswordViewModel
import kotlinx.android.synthetic.main.activity_reset_password.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.toast
import javax.inject.Inject

class ResetPasswordActivity : BaseBackActivity() {

    @Inject
    lateinit var viewModel: ResetPasswordViewModel

    override fun getLayoutRes(): Int {
        return R.layout.activity_reset_password
    }

    override fun initView() {
        // This must run before viewModel is read, or the lateinit access throws.
        inject(this)
        title = getString(R.string.reset_password_title)

        // Each field is checked on its own, so one state can show a toast and also close the
        // screen.
        viewModel.uiState.observe(this, Observer<ResetPasswordUiModel> {
            if (it.showProgress) {
                DialogHelpper.getInstance().show(loadingDialog)
            } else {
                DialogHelpper.getInstance().hide(loadingDialog)
            }
            if (it.resetSuccess) {
                ToastHelpper.getInstance(application).toast("密码修改成功...")
            }
            // An empty string means no error, and any other text is shown as it is.
            if (it.resetFailed.isNotEmpty()) {
                ToastHelpper.getInstance(application).toast(it.resetFailed)
            }
            // A null value means there is no login result yet, so nothing happens.
            it.loginSuccess?.let {
                if (it) {
                    // The event is posted before finish so listeners still hear of the login.
                    EventManager.LoginEvent.postLogin(EventManager.LoginEvent(true))
                    finish()
                } else {
                    toast("登录失败...")
                }
            }
        })

        btn_reset_done.onClick {
            val password = et_reset_pwd.text.toString().trim()
            val checkPassword = et_reset_check_pwd.text.toString().trim()
            // Both extras are required; they are passed in by the verification screen
            val vCode = intent.getStringExtra("extra_sms_code") as String
            val phone = intent.getStringExtra("extra_phone_number") as String
            // Checking whether the two trimmed passwords match is left to resetPassword.
            viewModel.resetPassword(password, checkPassword, phone, vCode)
        }
    }
}
