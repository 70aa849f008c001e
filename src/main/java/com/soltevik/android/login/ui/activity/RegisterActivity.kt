/*
 * Drives a phone-number registration screen: button taps read and trim the input fields and pass
 * them to the injected RegisterViewModel. A single LiveData observer turns each emitted
 * RegisterUiModel into UI updates: the loading dialog, the SMS button countdown, toasts and, after
 * a successful login, a login event and closing the screen. The view model's agreement flag holds
 * the checkbox state, and updateAgreementState must follow every change to it so the drawable
 * matches.
 */
package com.soltevik.android.login.ui.activity

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.soltevik.android.core.event.EventManager
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.core.ui.dialog.BaseDialog
import com.soltevik.android.core.ui.dialog.DialogHelpper
import com.soltevik.android.core.ui.toast.ToastHelpper
import com.soltevik.android.login.R
import com.soltevik.android.login.dagger.register.inject
import com.soltevik.android.login.ui.viewmodel.RegisterUiModel
import com.soltevik.android.login.ui.viewmodel.RegisterViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_register_layout.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class RegisterActivity : BaseBackActivity() {
    override fun getLayoutRes(): Int = R.layout.activity_register_layout

    /**
     * Whether the password is shown as plain text; it starts false to match the masked field and
     * is flipped after each toggle.
     */
    private var _isShowPassword: Boolean = false
    @Inject
    lateinit var viewModel: RegisterViewModel

    /**
     * Created by the first showProgress call and reused for every later show and hide, so the
     * activity only ever has one loading dialog.
     */
    private val loadingView: BaseDialog by lazy {
        DialogHelpper.getInstance().defaultLoadingDialog (this)
    }

    override fun onResume() {
        super.onResume()
        // Clears the agreement whenever the screen comes back to the foreground, for example after
        // viewing an agreement page, so the user has to tick it again.
        viewModel.agreement = false
        updateAgreementState()

    }
    override fun initView() {
        // Must run before anything reads viewModel, because a lateinit property read before
        // injection throws UninitializedPropertyAccessException.
        inject(this)
        setTitle("手机号注册")
        viewModel.agreement = false
        updateAgreementState()
        setUserProtocol()
        observerUI()

        // Tapping the background hides the soft keyboard
        register_root.onClick {
            register_root.windowToken?.let {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

        register_btn_send_code.onClick {
            val phone = register_input_account.text.toString()

            // Only the trimmed phone number is sent; the password and code fields are not read for
            // this request.
            viewModel.requestSms(phone.trim())
        }

        register_btn.onClick {
            val phone = register_input_account.text.toString().trim()
            val password = register_input_pwd.text.toString().trim()
            val code = register_input_sms_code.text.toString().trim()
            viewModel.register(phone, password ,code)
        }

        btn_register_check_agree.onClick {
            viewModel.agreement = !viewModel.agreement
            updateAgreementState()
        }

        btn_register_show_password.onClick {
            // Example: on the first tap _isShowPassword is false, so the field switches to plain
            // text with the show icon, then the flag becomes true and the next tap masks it again.
            if (_isShowPassword) {
                register_input_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
                btn_register_show_password.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.icon_hide_password))
            } else {
                register_input_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                btn_register_show_password.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.icon_show_password))
            }

            _isShowPassword = !_isShowPassword
        }
    }

    private fun updateAgreementState() {
        // The checkbox is drawn as a background drawable, not as a checked state, so nothing
        // changes on screen until this runs.
        if(viewModel.agreement) {
            btn_register_check_agree.background = ContextCompat.getDrawable(this, R.drawable.icon_check_active)
        } else {
            btn_register_check_agree.background = ContextCompat.getDrawable(this, R.drawable.icon_check_unactive)
        }
    }

    override fun getMenuResource(): Int = R.menu.menu_register

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.action_login) {
            ARouterManager.Login.startLogin()
        }
        // The login screen is started but this activity stays open, and the base class still
        // handles the item.
        return super.onOptionsItemSelected(item)
    }

    private fun observerUI() {
        // Tied to this activity's lifecycle. Every emission runs all of the handlers below in
        // order, so one model can show several toasts.
        viewModel.uiState.observe(this, Observer { uiModel ->
            showProgress(uiModel)
            updateCountDown(uiModel)
            invalidPhone(uiModel)
            invalidPassword(uiModel)

            // smsCodeEmpty is a plain flag, not an event, so this toast appears again on every
            // emission while it stays true, as does the registerSuccess toast below.
            if(uiModel.smsCodeEmpty) {
                ToastHelpper.getInstance(application).toast(getString(R.string.error_sms_code_pemty))
            }

            uiModel.registerError.let { event ->
                if (event != null && !event.consumed){
                    val message = event.consume()

                    if (message != null) {
                        ToastHelpper.getInstance(application).toast(message)
                    }
                }
            }

            if (uiModel.registerSuccess) {
                ToastHelpper.getInstance(application).toast("注册成功..")

            }

            uiModel.loginSuccess.let {
                // null means there is no login result yet; true toasts, posts the login event and
                // closes this screen, and false only toasts a failure.
                if(it != null) {
                    if(it) {
                        ToastHelpper.getInstance(application).toast("登录成功..")
                        EventManager.LoginEvent.postLogin(EventManager.LoginEvent(true))
                        this.finish()
                    } else {
                        ToastHelpper.getInstance(application).toast("登录失败..")
                    }
                }
            }

        })
    }

    private fun invalidPassword(uiModel: RegisterUiModel) {
        // Same one-shot pattern as the register error, except that the event carries a string
        // resource id that is resolved with getString before the toast.
        uiModel.passwordInvalid.let { event ->
            if (event != null && !event.consumed){
               val res = event.consume()

                if (res != null) {
                    val message = getString(res)
                    ToastHelpper.getInstance(application).toast(message)
                }

            }
        }

    }
    private fun invalidPhone(uiModel: RegisterUiModel) {
        uiModel.phoneInValid.let { event ->
            if (event != null && !event.consumed){
                val res = event.consume()

                if (res != null) {
                    val message = getString(res)
                    ToastHelpper.getInstance(application).toast(message)
                }

            }
        }
    }

    private fun updateCountDown(uiModel: RegisterUiModel) {
        register_btn_send_code.isEnabled = uiModel.enableSmsCodeButton
        // Example: with the button disabled and countDownText "59", that text is formatted into
        // login_sms_count_down. With an empty countDownText the label keeps whatever it showed
        // before.
        if (uiModel.enableSmsCodeButton) {
            register_btn_send_code.setText(R.string.login_button_send_sms_code)
        } else if (uiModel.countDownText.isNotEmpty()) {
            register_btn_send_code.text = getString(R.string.login_sms_count_down, uiModel.countDownText)
        }
    }

    private fun showProgress(uiModel: RegisterUiModel) {
        if (uiModel.showProgress) {
            DialogHelpper.getInstance().show(loadingView)
        } else {
            DialogHelpper.getInstance().hide(loadingView)
        }
    }

    private fun setUserProtocol() {
        val b = SpannableStringBuilder()
        b.append(getString(R.string.login_user_protocol))

        // Each span opens its page through the web router when its character range is tapped.
        val userAgreement = object : ClickableSpan(){
            override fun onClick(view: View) {
                ARouterManager.Web.startWeb("https://pages.artshop.example/agreement?appview=1", false)
            }

            // Overriding without calling super only sets the color, so the link text is drawn
            // without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.black_two)
            }

        }

        val userPrivacy = object : ClickableSpan(){
            override fun onClick(view: View) {
                ARouterManager.Web.startWeb("https://pages.artshop.example/privacy2020?appview=1", false)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.black_two)
            }

        }

        // Make the agreement and privacy parts of the protocol text clickable
        b.setSpan(userAgreement, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Both ranges are fixed offsets into login_user_protocol and must line up with its two
        // link phrases. The string needs at least 15 characters or setSpan throws
        // IndexOutOfBoundsException.
        b.setSpan(userPrivacy, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod passes taps on to the spans' onClick; without it the ranges would
        // only be recolored.
        tv_register_user_protocol.movementMethod = LinkMovementMethod.getInstance()
        tv_register_user_protocol.text = b
    }

}
