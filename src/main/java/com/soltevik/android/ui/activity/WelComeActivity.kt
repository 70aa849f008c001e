/*
 * Serves as the welcome and login screen, offering phone, WeChat and Weibo sign-in plus a skip
 * button. A WeChat login event supplies a code, the loading dialog is shown and the view model
 * exchanges the code; Weibo login returns a token that the view model exchanges instead. When the
 * view model reports success, the dialog is hidden and a LoginEvent is posted. The LoginEvent
 * observer resets the Retrofit helper and then opens MainActivity or just finishes, depending on
 * the extra passed to startActivity.
 */
package com.soltevik.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.common.UiError
import com.soltevik.android.R
import com.soltevik.android.api.RetrofitHelper
import com.soltevik.android.core.coreCompoent
import com.soltevik.android.core.event.EventManager.LoginEvent
import com.soltevik.android.core.event.EventManager.WeChatLoginEvent
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.dialog.DialogHelpper
import com.soltevik.android.ui.activity.main.MainActivity
import com.soltevik.android.ui.dagger.inject
import com.soltevik.android.ui.vm.WelcomeViewModel

import javax.inject.Inject

import org.jetbrains.anko.sdk27.coroutines.onClick

class WelComeActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: WelcomeViewModel
    private val loadingView by lazy {
        DialogHelpper.getInstance().defaultLoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        inject(this)
        if (Build.VERSION.SDK_INT >= 21) {
            val decorView = window.decorView
            val optionsB = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = optionsB
            window.statusBarColor = Color.TRANSPARENT
        }
        viewModel.uiState.observe(this, Observer { uiState ->
            uiState.msg?.let {
                if (it.isNotEmpty()) {
                    val toast = Toast.makeText(this@WelComeActivity, it, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
            uiState.loginSuccess?.let {
                DialogHelpper.getInstance().hide(loadingView)
                LoginEvent.postLogin(LoginEvent(it))
            }
        })
        // The skip button is visible only while firstOpen emits true.
        viewModel.firstOpen.observe(this, Observer { isOpen ->
            val seeb = findViewById<Button>(R.id.btn_welcome_seeb)
            if (isOpen) {
                seeb.visibility = View.VISIBLE
            } else {
                seeb.visibility = View.GONE
            }
        })
        WeChatLoginEvent.observeWeChatLogin().observe(this, Observer {
            DialogHelpper.getInstance().show(loadingView)
            viewModel.requestAccessToken(it.code)
        })
        LoginEvent.observeLogin().observe(this, Observer {
            RetrofitHelper.getInstance().resetApp()
            // A non-logged-in event still resets Retrofit but keeps this screen open; with no
            // extra set, the default false makes a login simply finish back to the caller.
            if (it.loggedIn) {
                val extraToHome = intent.getBooleanExtra(EXTRA_TO_HOME, false)
                if (extraToHome) {
                    toMain()
                } else finish()
            }
        })
        coreCompoent(this).providerWeiBoManager().init(this)
        onClick()
    }

    override fun onStop() {
        super.onStop()
        if (viewModel.appFirstOpen) {
            viewModel.appFirstOpen = false
        }
    }

    private fun toMain() {
        val intent = Intent(this@WelComeActivity, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun onClick() {
        findViewById<Button>(R.id.btn_welcome_seeb).setOnClickListener {
            toMain()
        }
        findViewById<Button>(R.id.btn_welcome_phone_login).onClick {
            ARouterManager.Login.startLogin()
        }
        findViewById<ImageButton>(R.id.btn_welcome_close).onClick {
            if (viewModel.appFirstOpen) {
                toMain()
            } else finish()
        }
        findViewById<Button>(R.id.btn_welcome_phone_wx).onClick {
            viewModel.weChatLogin()
        }

        findViewById<Button>(R.id.btn_welcome_phone_wb).onClick {
            coreCompoent(this@WelComeActivity).providerWeiBoManager().login(this@WelComeActivity, object : WbAuthListener {
                override fun onComplete(token: Oauth2AccessToken?) {
                    token?.let {
                        // A null token leaves the login unfinished with no message.
                        viewModel.requestAccessTokenByWeiBo(it.uid, it.accessToken)
                        RetrofitHelper.getInstance().resetApp()
                    }
                }

                override fun onError(error: UiError?) {
                    TODO("Not yet implemented")
                }

                override fun onCancel() {
                    TODO("Not yet implemented")
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Weibo SSO flow returns through the activity result, so it is passed on to the
        // handler; if getSsoHandler returns null, the safe call skips it.
        coreCompoent(this)
                .providerWeiBoManager()
                .getSsoHandler()
                ?.authorizeCallback(this, requestCode, resultCode, data)
    }

    companion object {
        private const val EXTRA_TO_HOME = "extra_to_home"
        /**
         * toHome true makes a successful login open MainActivity; false makes it return to the
         * calling activity.
         */
        fun startActivity(activity: Activity, toHome: Boolean) {
            val intent = Intent(activity, WelComeActivity::class.java)
            intent.putExtra(EXTRA_TO_HOME, toHome)
            activity.startActivity(intent)
        }
    }

}
