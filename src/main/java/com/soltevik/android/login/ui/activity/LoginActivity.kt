/*
 * Shows a login screen where the user signs in with either a password or an SMS code, and can open
 * the agreement pages. initView must call inject(this) before either view model is touched. It
 * then wires the clicks, which pass the field text to loginViewModel.login or
 * smsViewModel.requestSmsCode, and observes each view model's uiState to render progress, one-shot
 * messages and the send-code countdown. The shared flag loginViewModel.agreeUserProtocol is reset
 * in initView and on every onResume, and updateAgreement redraws the checkbox from it. A logged-in
 * event from EventManager closes the screen.
 */
package com.soltevik.android.login.ui.activity

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.soltevik.android.core.event.EventManager
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.core.ui.dialog.DialogHelpper
import com.soltevik.android.core.ui.toast.ToastHelpper
import com.soltevik.android.login.R
import com.soltevik.android.login.dagger.login.inject
import com.soltevik.android.login.ui.viewmodel.LoginViewModel
import com.soltevik.android.login.ui.viewmodel.SmsViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_login.*

import org.jetbrains.anko.sdk27.coroutines.onClick

class LoginActivity : BaseBackActivity() {

    /**
     * Set by inject(this) in initView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var loginViewModel: LoginViewModel

    @Inject
    lateinit var smsViewModel: SmsViewModel

    override fun getLayoutRes(): Int = R.layout.activity_login

    /**
     * This runs every time the screen returns to the foreground, including after the agreement web
     * pages close, so the box must be ticked again each time.
     */
    override fun onResume() {
        super.onResume()
        loginViewModel.agreeUserProtocol = false
        updateAgreement()
    }

    override fun initView() {
        // This must come first, because every later step reads the lateinit view models.
        inject(this)
        setTitle(R.string.text_login_title)
        passwordUiState()
        setUserProtocol()
        loginViewModel.agreeUserProtocol = false
        updateAgreement()
        loginViewModel.uiState.observe(this, Observer {
            it?.let { loginModel ->
                if (loginModel.showProgress) {
                    DialogHelpper.getInstance().show(loadingDialog)
                } else {
                    DialogHelpper.getInstance().hide(loadingDialog)
                }
                // A non-null phone overwrites whatever is in the account field.
                loginModel.phone?.let {
                    login_input_account.setText(it)
                }
                // Checking consumed keeps a message from showing twice when LiveData redelivers
                // the latest state to a new observer. If consume() returns null, the toast is
                // skipped.
                loginModel.showError?.let { error ->
                    if (!error.consumed) {
                        error.consume()?.also {
                            ToastHelpper.getInstance(application)
                                .toast(getString(it))
                        }
                    }
                }
                loginModel.showSuccess?.let { success ->
                    if (!success.consumed) {
                        success.consume()?.also {
                            // Other observers of the login event learn of the success before this
                            // screen finishes.
                            EventManager.LoginEvent.postLogin(EventManager.LoginEvent(true))
                            ToastHelpper.getInstance(application).toast(getString(it))
                            finish()
                        }
                    }
                }
                loginModel.showFailed?.let { failed ->
                    if (!failed.consumed) {
                        failed.consume()?.also {
                            // The failure payload goes straight to toast, without the getString
                            // lookup used for errors and successes.
                            ToastHelpper.getInstance(application).toast(it)
                        }
                    }
                }
            }
        })
        smsViewModel.uiState.observe(this, Observer {
            // While the countdown runs, the button is disabled and shows countDownText formatted
            // into login_sms_count_down.
            login_btn_send_code.isEnabled = it.enableSmsCodeButton
            if (it.enableSmsCodeButton) {
                login_btn_send_code.text = getString(R.string.login_button_send_sms_code)
            } else {
                login_btn_send_code.text = getString(R.string.login_sms_count_down, it.countDownText)
            }
        })
        login_btn.setOnClickListener {
            login()
        }
        login_btn_send_code.setOnClickListener {
            requestSmsCode()
        }
        login_btn_clear_account.setOnClickListener {
            login_input_account.setText("")
        }
        login_btn_forget_password.onClick {
            ARouterManager.Login.startForgetPassword()
        }
        tv_login_password.onClick {
            // The flag tells the view model which mode login() uses, and the call below restyles
            // the same input field to match.
            loginViewModel.loginWithSms(false)
            passwordUiState()
        }
        tv_login_code.onClick {
            loginViewModel.loginWithSms(true)
            smsCodeUiState()
        }
        btn_login_check_agree.onClick {
            loginViewModel.agreeUserProtocol = !loginViewModel.agreeUserProtocol
            updateAgreement()
        }
        // Tapping outside the inputs hides the soft keyboard
        login_root.onClick {
            // windowToken is null when the view is detached, and then nothing is hidden.
            login_root.windowToken?.apply {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(this, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // Any logged-in event closes this screen, including the one posted by its own success
        // branch.
        EventManager.LoginEvent.observeLogin().observe(this, Observer {
            if (it.loggedIn) {
                finish()
            }
        })
    }

    private fun updateAgreement() {
        if (loginViewModel.agreeUserProtocol) {
            btn_login_check_agree.background =
                ContextCompat.getDrawable(this, R.drawable.icon_check_active)
        } else {
            btn_login_check_agree.background =
                ContextCompat.getDrawable(this, R.drawable.icon_check_unactive)
        }
    }

    /**
     * Both modes share login_input_pwd, and only its hint and icon change. The tab indicators use
     * INVISIBLE so they keep their layout space, while the mode-specific buttons use GONE.
     */
    private fun passwordUiState() {
        tv_login_code.setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
        tv_login_password.setTextColor(ContextCompat.getColor(this, R.color.black))
        tab_login_code.visibility = View.INVISIBLE
        tab_login_password.visibility = View.VISIBLE
        login_input_pwd.hint = getString(R.string.login_text_password_hint)
        login_btn_forget_password.visibility = View.VISIBLE
        login_btn_send_code.visibility = View.GONE
        login_input_pwd.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.icon_login_password,
            0,
            0,
            0
        )
    }

    private fun smsCodeUiState() {
        tv_login_code.setTextColor(ContextCompat.getColor(this, R.color.black))
        tv_login_password.setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
        tab_login_code.visibility = View.VISIBLE
        tab_login_password.visibility = View.INVISIBLE
        login_input_pwd.hint = getString(R.string.login_text_sms_hint)
        login_input_pwd.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.icon_login_sms_code,
            0,
            0,
            0
        )
        login_btn_send_code.visibility = View.VISIBLE
        login_btn_forget_password.visibility = View.GONE
    }

    /**
     * Turns the protocol text into two links. Each link opens a web page through
     * ARouterManager.Web.startWeb with false as its second argument.
     */
    private fun setUserProtocol() {
        val ssb = SpannableStringBuilder()
        ssb.append(getString(R.string.login_user_protocol))
        val webReg = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouterManager.Web.startWeb(
                    "https://pages.artshop.example/agreement?appview=1",
                    false
                )
            }

            // This overrides ClickableSpan's default styling without calling super, so the link is
            // recoloured but not underlined.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.black_two)
            }
        }
        val securityReg = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouterManager.Web.startWeb(
                    "https://pages.artshop.example/privacy2020?appview=1",
                    false
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.black_two)
            }
        }
        // Character ranges of the two linked titles inside the protocol text
        ssb.setSpan(webReg, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The offsets are fixed, so login_user_protocol must be at least 15 characters long, or
        // setSpan throws IndexOutOfBoundsException. EXCLUSIVE_EXCLUSIVE keeps text inserted at a
        // span's edges outside the link.
        ssb.setSpan(securityReg, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the TextView does not deliver taps to the ClickableSpans.
        tv_login_user_protocol.movementMethod = LinkMovementMethod.getInstance()
        tv_login_user_protocol.text = ssb
    }

    private fun requestSmsCode() {
        // The account is trimmed here, whereas login() passes it untrimmed.
        val account = login_input_account.text.toString().trim()
        smsViewModel.requestSmsCode(account)
    }

    override fun getMenuResource(): Int = R.menu.menu_login

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Other items, such as the home/back arrow, still fall through to super.
            R.id.action_register -> ARouterManager.Login.startRegister()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * In SMS mode the same password field holds the code, so the second argument is either a
     * password or an SMS code.
     */
    private fun login() {
        val account = login_input_account.text.toString()
        val password = login_input_pwd.text.toString()
        loginViewModel.login(account, password)
    }
}
