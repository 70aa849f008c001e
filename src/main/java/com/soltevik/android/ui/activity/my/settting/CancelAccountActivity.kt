/*
 * Provides a screen for cancelling the signed-in account and walks the user through confirmation
 * dialogs before logging out through LogoutViewModel. A user with a phone number must first
 * request and enter an SMS code; once verifySmsCode reports true, a risk dialog runs a countdown
 * that ends in logout. A user without a phone gets a single confirmation dialog instead. Each
 * dialog is built lazily on first use, and the two countdown disposables are shared with
 * onDestroy, which stops them.
 */
package com.soltevik.android.ui.activity.my.settting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.soltevik.android.R
import com.soltevik.android.core.coreCompoent
import com.soltevik.android.framework.activity.BaseActivity
import com.soltevik.android.ui.vm.LogoutViewModel
import com.soltevik.android.view.DialogManager
import com.soltevik.android.view.TextViewForPingFang
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CancelAccountActivity : BaseActivity() {

    lateinit var _viewModel: LogoutViewModel

    companion object {

        const val COUNT_DOWN = 60

        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, CancelAccountActivity::class.java))
        }
    }

    /**
     * Read during construction; the !! throws a NullPointerException if no local user is stored
     * when the activity is created.
     */
    private val phone = coreCompoent(this).provideLocalUser().user!!.phone

    private val nickName = coreCompoent(this).provideLocalUser().user!!.nickname

    /**
     * Falls back to the nickname only when phone is null, so an empty phone string is still
     * displayed as the account.
     */
    private val displayAccount by lazy {
        phone ?: nickName
    }

    /**
     * Shown by the verifyLogout observer when logout fails; the observer writes the server message
     * into it before showing it.
     */
    private val _cancelAccountDialog by lazy {
        val view = DialogManager.getInstance().initView(this, R.layout.layout_dialog_cancel_account)
        view.findViewById<TextView>(R.id.btn_get_it)
            .setOnClickListener {
                view.dismiss()
            }
        return@lazy view
    }

    /**
     * Stays null until _riskDialog is first built, which lets the failure branch tell whether that
     * dialog exists without creating it.
     */
    private var _riskCountDown: Disposable? = null

    private var _smsCountDown: Disposable? = null

    /**
     * The countdown starts on first access, and it is created once per activity.
     */
    private val _riskDialog by lazy {
        val view = DialogManager.getInstance().initView(this, R.layout.layout_dialog_risk)
        val countDownView = view.findViewById<TextView>(R.id.btn_count_down).apply {
            setOnClickListener {
                // Cancelling the timer first keeps doOnComplete from calling logout a second time.
                _riskCountDown?.dispose()
                _viewModel.logout()
            }
        }
        // Logs out automatically once the 5 second countdown ends
        _riskCountDown = Observable.intervalRange(0, 6, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { time ->
                countDownView.text = "确定注销 (倒计时${5 - time}秒)"
            }
            .doOnComplete {
                _viewModel.logout()
            }
            .subscribe()

        return@lazy view
    }

    private val _phoneNumberDialog by lazy {
        val view = DialogManager.getInstance().initView(this, R.layout.layout_dialog_phone_logout)
        val smsCodeEditText = view.findViewById<EditText>(R.id.et_logout_sms_code)
        view.findViewById<TextView>(R.id.btn_get_it)
            .setOnClickListener {
                if (smsCodeEditText.text.toString().isEmpty()) {
                    showToast("请输入验证码...")
                } else {
                    // phone!! is reached only through the branch in initView that opens this
                    // dialog when phone is non-empty.
                    _viewModel.verifySmsCode(phone!!, smsCodeEditText.text.toString())
                }
            }

        view.findViewById<TextView>(R.id.tv_logout_account).text = "已绑定手机号：${displayAccount}"
        // The button is disabled while the 60 second timer runs and is re-enabled when the timer
        // completes.
        view.findViewById<Button>(R.id.btn_logout_sms_code).setOnClickListener {
            _viewModel.smsCode(phone!!)
            val button = it as Button
            smsCountDown(button)
            button.isEnabled = false

        }
        return@lazy view
    }

    private val _verifyAccountDialog by lazy {
        val view = DialogManager.getInstance().initView(this, R.layout.layout_dialog_account_logout)
        view.findViewById<TextView>(R.id.btn_get_it)
            .setOnClickListener {
                _viewModel.logout()
            }
        return@lazy view
    }

    @SuppressLint("CheckResult")
    private fun smsCountDown(view: Button) {
        // Emits COUNT_DOWN + 1 = 61 values (0 to 60), so the label counts 60 down to 0 before it
        // resets.
        _smsCountDown = Observable.intervalRange(0, (COUNT_DOWN + 1).toLong(), 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { time ->
                view.text = getString(R.string.login_btn_count_down, (COUNT_DOWN - time).toString())

            }
            .doOnComplete {
                view.text = "获取验证码"
                view.isEnabled = true
            }
            .subscribe()
    }

    override fun setContentLayout() {
        setContentView(R.layout.activity_cancel_account)
    }

    override fun dealLogicBeforeInitView() {
        _viewModel = LogoutViewModel()
        // A failure shows the server message. A success clears the local user and all cookies,
        // then routes to the main module.
        _viewModel.verifyLogout.observe(this, Observer {
            if (it != null) {
                if (!it.success) {
                    _cancelAccountDialog.findViewById<TextView>(R.id.tv_cancel_account_content).apply {
                        text = it.message
                    }
                    DialogManager.getInstance().show(_cancelAccountDialog)
                    // Reading _riskDialog would run its lazy initializer and start a new logout
                    // countdown, so the dialog is hidden only if the timer already exists.
                    if (_riskCountDown != null) {
                        DialogManager.getInstance().hide(_riskDialog)
                    }
                } else {
                    coreCompoent(this).provideLocalUser().logout()
                    CookieSyncManager.createInstance(this)
                    CookieManager.getInstance().removeAllCookie()
                    ARouter.getInstance()
                        .build(Uri.parse("soltevik://www.soltevik.com/module/main?index=0&subindex=0"))
                        .navigation()
                }
            }
        })

        // The first show of _riskDialog builds it, and building it starts the automatic logout
        // countdown.
        _viewModel.verifySmsCode.observe(this, Observer {
            if (it == null) return@Observer
            if (it) {
                DialogManager.getInstance().hide(_phoneNumberDialog)
                DialogManager.getInstance().show(_riskDialog)
            }
        })
    }

    override fun initView() {
        findViewById<TextViewForPingFang>(R.id.header_tv_title).text = "注销帐号"
        findViewById<ImageView>(R.id.header_iv_back).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.header_iv_back).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btn_logout).setOnClickListener {
            // Null or empty phone skips SMS verification and offers direct logout.
            if (phone.isNullOrEmpty()) {
                DialogManager.getInstance().show(_verifyAccountDialog)
            } else {
                DialogManager.getInstance().show(_phoneNumberDialog)
            }

        }
    }

    override fun dealLogicAfterInitView() {
        val accountView = findViewById<TextView>(R.id.cancel_account_tv_account)
        accountView.text = "当前账号：${displayAccount}"
    }

    /**
     * Disposing stops both timers from updating views or calling logout after the activity is
     * gone.
     */
    override fun onDestroy() {
        _riskCountDown?.dispose()
        _smsCountDown?.dispose()
        super.onDestroy()
    }

    override fun onClickEvent(v: View?) {
    }
}
