/*
 * Runs the launch screen: it makes sure the user has accepted the privacy terms, starts the
 * third-party SDKs once, shows an advertisement with a countdown, and then sends the user to the
 * guide or main screen. Dagger fills in SplashViewModel in onCreate, and its LiveData streams then
 * drive the screen: uiState chooses between the privacy dialog and SDK start-up, updates the skip
 * label and ends the splash. The advertisement streams download the image and show it. The
 * overAdvertisement flag and the lifecycle callbacks together move the user on to MainActivity
 * after they return from a tapped advertisement.
 */
package com.soltevik.android.ui.activity.splash

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.appcompat.app.AppCompatActivity
import cn.jpush.android.api.JPushInterface
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.soltevik.android.R
import com.soltevik.android.application.BugLoggerService
import com.soltevik.android.application.CrashHandler
import com.soltevik.android.application.SoftApplication
import com.soltevik.android.core.data.prefs.PreferenceUtil
import com.soltevik.android.core.glide.GlideApp
import com.soltevik.android.core.permission.PermissionManager
import com.soltevik.android.libs.arouter.ARouterManager
import com.soltevik.android.libs.network.NetMonitor
import com.soltevik.android.libs.network.NetworkUtils
import com.soltevik.android.libs.user.LoginContext
import com.soltevik.android.live.LiveManager
import com.soltevik.android.ui.GuideActivity
import com.soltevik.android.ui.activity.WebView2Activity
import com.soltevik.android.ui.activity.main.MainActivity
import com.soltevik.android.ui.vm.SplashUiData
import com.soltevik.android.ui.vm.SplashViewModel
import com.soltevik.android.view.DialogManager
import com.soltevik.android.view.DialogView
import kotlinx.android.synthetic.main.activity_splash2.*
import javax.inject.Inject

/**
 * Every exit path calls finish(), and the override below turns off the exit animation.
 */
class SplashActivity : AppCompatActivity() {

    /**
     * The field is empty until inject(this) runs in onCreate, so nothing may read it before that
     * call.
     */
    @Inject
    lateinit var viewModel: SplashViewModel

    /**
     * Set when the advertisement image is tapped; when the user comes back, onRestart or onResume
     * sees it and moves on to MainActivity.
     */
    private var overAdvertisement: Boolean = false

    /**
     * Guards initSdk so the SDKs start once, even though each uiState emission, the agree button
     * and the offline path may all call it.
     */
    private var sdkInitialized: Boolean = false

    private fun initSdk() {
        if (sdkInitialized) return
        sdkInitialized = true
        Log.e("Splash", "初始化sdk")
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        LiveManager.getInstance().initLive(applicationContext)
        NetMonitor.getInstance().init(applicationContext)
        CrashHandler.getInstance().init(applicationContext)

        JPushInterface.setDebugMode(false)
        JPushInterface.init(applicationContext)
        QbSdk.initX5Environment(applicationContext, null)
    }

    /**
     * Built lazily on the first show and reused after that. The disAgree local is captured by the
     * listeners, so it persists between taps for the life of this dialog. The dialog can't be
     * dismissed by touching outside or pressing back, so the user has to choose one of the two
     * buttons.
     */
    private val privacyDialog: DialogView by lazy {
        val dialog = DialogManager.getInstance().let {
            it.initView(this, R.layout.layout_dialog_privacy).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        }
        val btnDisagree = dialog.findViewById<TextView>(R.id.btn_disagree)
        val btnAgree = dialog.findViewById<TextView>(R.id.btn_agree)
        val tvContent = dialog.findViewById<TextView>(R.id.tv_privacy_content)
        var disAgree = false
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.text = textColorSpan(tvContent.text.toString())
        btnAgree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Stores acceptance in the view model before starting the SDKs, so that the
                // offline check in onCreate can skip the dialog when privacy is already true.
                viewModel.privacy = true
                DialogManager.getInstance().hide(dialog)
                Log.e("Splash", "彈窗點ok后初始化sdk")
                initSdk()
                countDownEnd()
            }
        })
        btnDisagree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // First tap shows the hint, second tap quits the app
                if (!disAgree) {
                    btnDisagree.text = "不同意并退出"
                    tvContent.text = textColorSpan(getString(R.string.text_privacy_hint))
                    disAgree = true
                } else {
                    DialogManager.getInstance().hide(dialog)
                    SoftApplication.softApplication.quit()
                }
            }
        })
        dialog
    }


    /**
     * Makes the part of the text from 《 through 》 inclusive clickable, in the accent colour,
     * opening the privacy page. The text must contain both marks. For example, in "Read 《Policy》
     * now", indexOf("《") is 5 and indexOf("》") is 12, so the span runs from 5 to 13.
     */
    fun textColorSpan(text: String): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(text)
        stringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebView2Activity.startActivity(this@SplashActivity, "https://pages.artapp.example/privacy2020?appview=1", false)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@SplashActivity, R.color.vip_button_normal_bg);
            }
        }, text.indexOf("《"), text.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return stringBuilder
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in the application's activity list before the early-return check below, so it
        // is added even when it finishes at once.
        SoftApplication.unDestroyActivityList.add(this)
        // Launched from the launcher while the app task already exists
        if (!isTaskRoot) {
            val intent: Intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
        setContentView(R.layout.activity_splash2)
        // Must run before any viewModel access below, because viewModel is lateinit.
        inject(this)

        startService(Intent(this, BugLoggerService::class.java))

        // The skip button goes straight to MainActivity, without the version check that
        // countDownEnd does for the guide.
        tv_splash_over_ad.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                MainActivity.startActivity(this@SplashActivity)
                finish()
            }
        })
        iv_splash_ad_img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                overAdvertisement = true
                ARouterManager.routerUrl(this@SplashActivity, viewModel.advertisementUrl)
            }
        })

        // When there is no connection, the flow doesn't wait for an advertisement. It either
        // continues at once or asks for consent. The observers below are still registered after
        // this.
        if (!NetworkUtils.isConnection(this) || !NetworkUtils.isAvailable(this)) {
            if (viewModel.privacy) {
                initSdk()
                countDownEnd()
            } else {
                DialogManager.getInstance().show(privacyDialog)
            }
        }


        viewModel.uiState.observe(this, object : Observer<SplashUiData> {
            override fun onChanged(data: SplashUiData) {
                if (data.showPrivacy) {
                    DialogManager.getInstance().show(privacyDialog)
                } else {
                    initSdk()
                }

                // downTime is converted to whole seconds for the skip label; for example, 3.0
                // shows as "3s" followed by the skip text.
                data.downTime?.let {
                    val time = it.toInt()
                    tv_splash_over_ad.text = "${time}s跳过"
                }

                if (data.overAdvertisement) {
                    MainActivity.startActivity(this@SplashActivity)
                    finish()
                }
            }

        })

        viewModel.updateAdvertisement.observe(this, Observer {
            // Below API 24, the image is downloaded only after both storage permissions are
            // granted; if they are denied, nothing happens.
            if (Build.VERSION.SDK_INT < 24) {
                PermissionManager.getInstance().request(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), {
                    viewModel.downloadAdImage(this, it)
                }, {
                })
            } else {
                Log.e("downloadAdImage", " downloadAd!")
                viewModel.downloadAdImage(this, it)
            }
        })
        // This stream also reveals the skip button and hint, and starts the countdown;
        // showLocalAd2 only loads the image.
        viewModel.showLocalAd.observe(this, Observer {
            tv_splash_over_ad.visibility = View.VISIBLE
            tv_splash_ad_hint.visibility = View.VISIBLE
            GlideApp.with(this).load(it).into(iv_splash_ad_img)
            viewModel.countDown()
        })
        viewModel.showLocalAd2.observe(this, Observer {
            GlideApp.with(this).load(it).into(iv_splash_ad_img)
        })
    }

    override fun onRestart() {
        // onRestart runs before onResume. It clears the flag so that onResume doesn't start
        // MainActivity a second time while this one finishes.
        if (overAdvertisement) {
            overAdvertisement = false
            MainActivity.startActivity(this)
            finish()
        }
        super.onRestart()
    }

    override fun onResume() {
        if (overAdvertisement) {
            MainActivity.startActivity(this)
            finish()
        } else {
            splash_root_layout.visibility = View.VISIBLE
            window.decorView.visibility = View.VISIBLE
        }
        super.onResume()
    }

    override fun onPause() {
        // Hiding the content while paused keeps the splash from showing in the recents preview or
        // flashing when the user comes back; onResume makes it visible again.
        splash_root_layout.visibility = View.INVISIBLE
        window.decorView.visibility = View.INVISIBLE
        super.onPause()
    }

    /**
     * Sends the user to the guide once on a first launch or after an upgrade, unless they are
     * logged in. For example, with a stored value of 0 (the default) and a current version code of
     * 12, it stores 12 and opens GuideActivity; the next launch compares 12 < 12, which is false,
     * so it opens MainActivity.
     */
    fun countDownEnd() {
        val versionCode = SoftApplication.softApplication.appVersionCode
        // Reading and assigning this local go through the PreferenceUtil delegate under the key
        // app_version_code.
        var localVersion: Int by PreferenceUtil("app_version_code", 0)
        if (localVersion < versionCode) {
            localVersion = versionCode
            if (LoginContext.getInstance().isLogin) {
                MainActivity.startActivity(this)
            } else {
                GuideActivity.startActivity(this)
            }
        } else {
            MainActivity.startActivity(this)
        }
        finish()
    }

    override fun finish() {
        super.finish()
        this.overridePendingTransition(0, 0)
    }


}
