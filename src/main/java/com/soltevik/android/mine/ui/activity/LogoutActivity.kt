/*
 * Runs a multi-step logout flow: the page's button asks LogoutViewModel to validate, and the
 * validate result opens either a dialog with the failure text or a countdown dialog. When the
 * countdown's state is complete, its button opens the SMS dialog if the user has a phone number,
 * or else a dialog whose button calls logout directly. Each dialog is built lazily on first use
 * and assigns its own views to the activity's lateinit fields. Observers that touch those fields
 * depend on the matching dialog already existing. A logout emission clears WebView cookies and
 * routes to the main module.
 */
package com.soltevik.android.mine.ui.activity

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.core.ui.dialog.BaseDialog
import com.soltevik.android.core.ui.dialog.DialogHelpper
import com.soltevik.android.mine.R
import com.soltevik.android.mine.dagger.logout.inject
import com.soltevik.android.mine.ui.viewmodel.LogoutViewModel
import javax.inject.Inject
import org.jetbrains.anko.sdk27.coroutines.onClick

class LogoutActivity : BaseBackActivity() {

    @Inject
    lateinit var viewModel: LogoutViewModel

    /**
     * Set by the currentAccount observer. The phone and other dialogs read it when first built, so
     * they must be created after it arrives.
     */
    lateinit var _currentAccount: String

    /**
     * Building this dialog assigns disableLogoutText, which the validate observer writes right
     * after show forces its creation.
     */
    private val _disableDialog: BaseDialog by lazy {
        DialogHelpper.getInstance().createDialog(this, layoutResId = R.layout.layout_dialog_disable_logout).also {
            disableLogoutText = it.findViewById(R.id.tv_disable_content)
            val _getItButton = it.findViewById<TextView>(R.id.btn_get_it)
            _getItButton.setOnClickListener {
                _disableDialog.dismiss()
            }
        }
    }

    /**
     * Building this dialog assigns countDownButton. Its click picks the next dialog by whether the
     * user has a phone, skips that choice if user is null, and hides the countdown dialog either
     * way.
     */
    private val _countDownDialog: BaseDialog by lazy {
        DialogHelpper.getInstance().createDialog(this, layoutResId = R.layout.layout_dialog_count_down_logout).also {
            countDownButton = it.findViewById(R.id.btn_count_down)
            countDownButton.onClick {
                viewModel.user?.let { user ->
                    if (user.phone.isNullOrEmpty()) {
                        DialogHelpper.getInstance().show(_otherDialog)
                    } else {
                        DialogHelpper.getInstance().show(_phoneNumberDialog)
                    }
                }
                DialogHelpper.getInstance().hide(_countDownDialog)
            }
        }
    }
    private lateinit var disableLogoutText: TextView
    /**
     * Written by the logoutCount observer, which needs the countdown dialog already built for this
     * field to be set.
     */
    internal lateinit var countDownButton: TextView
    internal lateinit var requestSmsButton: Button

    /**
     * Empty code input shows a toast instead of calling verifySms. The smsRequest observer
     * re-enables the request button when buttonEnable is true; otherwise it shows the remaining
     * time.
     */
    internal val _phoneNumberDialog: BaseDialog by lazy {
        DialogHelpper.getInstance().createDialog(this, layoutResId = R.layout.layout_dialog_request_sms).also {
            val smsEdit = it.findViewById<EditText>(R.id.et_logout_sms_code)
            val logoutButton = it.findViewById<TextView>(R.id.btn_logout)
            logoutButton.setOnClickListener {
                if (smsEdit.text.toString().isEmpty()) {
                    Toast.makeText(this, "请输入验证码...", Toast.LENGTH_SHORT).show()
                } else {
                    viewModel.verifySms(smsEdit.text.toString())
                }
            }
            val logoutAccount = it.findViewById<TextView>(R.id.tv_logout_account)
            logoutAccount.text = getString(R.string.text_validate_account, _currentAccount)
            requestSmsButton = it.findViewById(R.id.btn_logout_sms_code)
            requestSmsButton.onClick {
                viewModel.requestSms()
                // Disabled at once on tap, before the view model answers, so repeated taps do not
                // send more requests.
                requestSmsButton.isEnabled = false
            }
        }
    }

    internal val _otherDialog: BaseDialog by lazy {
        DialogHelpper.getInstance().createDialog(this, layoutResId = R.layout.layout_dialog_other_logout).also {
            val otherAccount = it.findViewById<TextView>(R.id.tv_other_account)
            otherAccount.text = getString(R.string.text_logout_bind_account, _currentAccount)
            val logoutButton2 = it.findViewById<TextView>(R.id.btn_logout)
            logoutButton2.setOnClickListener {
                viewModel.logout()
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_logout

    override fun initView() {
        setTitle(R.string.text_logout_title)
        inject(this)
        // On failure, showing the disable dialog runs its lazy build, which sets disableLogoutText
        // before the next line writes the failure text into it.
        viewModel.validate.observe(this) {
            if (it.success) {
                DialogHelpper.getInstance().show(_countDownDialog)
            } else {
                DialogHelpper.getInstance().show(_disableDialog)
                disableLogoutText.text = it.failedText
            }
        }
        viewModel.currentAccount.observe(this) {
            findViewById<TextView>(R.id.tv_logout_account).text = getString(R.string.text_logout_account, it)
            _currentAccount = it
        }
        viewModel.smsRequest.observe(this) {
            requestSmsButton.isEnabled = it.buttonEnable
            if (it.buttonEnable) {
                requestSmsButton.text = getString(R.string.text_validate_account_request_sms)
            } else {
                requestSmsButton.text = getString(R.string.text_count_down, it.time)
            }
        }

        viewModel.verifySms.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        viewModel.logoutCount.observe(this) {
            // The button is clickable only when complete; it is shown black then and warm grey
            // while counting.
            countDownButton.isEnabled = it.complete
            countDownButton.text = it.time
            if (it.complete)
                countDownButton.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
            else
                countDownButton.setBackgroundColor(ContextCompat.getColor(this, R.color.warm_grey))
        }
        viewModel.logout.observe(this) {
            // A CookieSyncManager instance is created before removeAllCookie clears the WebView
            // cookie store.
            CookieSyncManager.createInstance(this)
            CookieManager.getInstance().removeAllCookie()
            ARouter.getInstance().build(Uri.parse("soltevik://www.soltevik.com/module/main?index=0&subindex=0"))
                    .navigation()
        }
        // This is the activity layout's button; each dialog looks up its own btn_logout
        // separately.
        val _logoutButton = findViewById<Button>(R.id.btn_logout)
        _logoutButton.onClick {
            viewModel.validete()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calling dismiss on each lazy property also creates any dialog that was never shown.
        _disableDialog.dismiss()
        _countDownDialog.dismiss()
        _phoneNumberDialog.dismiss()
        _otherDialog.dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Disposes the view model's countdown subscription when one exists and is still active.
        viewModel.countDisposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }

}
