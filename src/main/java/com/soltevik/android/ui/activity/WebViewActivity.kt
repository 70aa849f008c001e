/*
 * Shows a web page in an X5 WebView, with header back, close and share buttons and
 * pull-to-refresh. Every link the page follows is intercepted, tagged with appview=1 if it lacks
 * that parameter, and sent to a translator service. An http(s) answer loads the link in the page,
 * a pay link starts a payment, and any other app link is routed with ARouter, falling back to
 * loading the page when no route exists. Page loads go through WebViewModel.loginWeb, whose
 * LiveData hands back the URL to load, and login events re-run that flow for the current page.
 * Sharing reads title, summary and image from the page's GetShareInfo script and opens a popup
 * whose clicks come back to this activity.
 */
package com.soltevik.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.tauth.Tencent
import com.soltevik.android.R
import com.soltevik.android.api.RetrofitHelper
import com.soltevik.android.api.entity.BaseEntity
import com.soltevik.android.api.entity.ShareBean
import com.soltevik.android.core.coreCompoent
import com.soltevik.android.core.event.EventManager
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.event.LoginCallbackEvent
import com.soltevik.android.framework.activity.BaseActivity
import com.soltevik.android.libs.image.ImageLoader
import com.soltevik.android.libs.pay.PayManager
import com.soltevik.android.libs.rx.RxScheduler
import com.soltevik.android.ui.activity.web.inject
import com.soltevik.android.ui.vm.WebViewModel
import com.soltevik.android.util.PopShareUtils
import com.soltevik.android.view.X5ObserWebView

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.util.HashMap

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_webview.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk27.coroutines.onClick

class WebViewActivity : BaseActivity(), PopShareUtils.onWBClickListener {
    /**
     * Passed to viewModel.loginWeb with every load request. It becomes true after the first URL
     * arrives from the view model, and a login event resets it to false, so the next request is
     * sent with false.
     */
    private var isWebLogin: Boolean = false
    /**
     * Set once a routed app link finds no route and falls back to the web page. After that, a
     * later successful route no longer finishes this activity.
     */
    private var startWithHttp: Boolean = false


    override fun setContentLayout() {
        setContentView(R.layout.activity_webview)
        // loginEvent is sticky, so registering here delivers any earlier LoginCallbackEvent at
        // once. setContentView runs first, so web_view already exists by then.
        EventBus.getDefault().register(this)
    }

    /**
     * Filled by inject(this) in dealLogicBeforeInitView, so nothing may read it before that step.
     */
    @Inject
    lateinit var viewModel: WebViewModel

    override fun dealLogicBeforeInitView() {
        inject(this)
    }

    override fun initView() {
        // A missing extra counts as true, so the share button shows unless the caller turned it
        // off.
        val showShare = intent.getBooleanExtra(EXTRA_SHOW_SHARE, true)
        header_iv_back.visibility = View.VISIBLE
        if (showShare) {
            header_iv_right.visibility = View.VISIBLE
        }
        header_iv_right.setImageDrawable(getDrawable(R.drawable.soltevik_share))
        header_iv_right.setOnClickListener {
            shareInfo()
        }
        // The spinner is cleared at once because the page's own progress dialog shows the reload.
        refresh_layout.setOnRefreshListener {
            if (refresh_layout.isRefreshing) {
                refresh_layout.isRefreshing = false
            }
            web_view.reload()
        }
        web_view.onScrollChangedCallback = object : X5ObserWebView.OnScrollChangedCallback {
            override fun onScroll(l: Int, t: Int) {
                // t is the vertical scroll offset, so pull-to-refresh works only at the very top.
                // For example, t=120 disables it and t=0 enables it again.
                refresh_layout.isEnabled = t == 0
            }
        }
        header_iv_back.onClick {
            if (web_view.canGoBack()) {
                // Once the user has stepped back through the history, the close button appears so
                // they can leave in one tap.
                header_iv_close.visibility = View.VISIBLE
                web_view.goBack()
            } else {
                back()
            }
        }
        header_iv_close.setOnClickListener {
            finish()
        }
        initWebViewClient()
    }

    override fun dealLogicAfterInitView() {
        val url = intent.getStringExtra(EXTRA_URL)
        singinWeb(url)
        // Only the second value of the emitted pair is used, as the URL to load.
        viewModel.loginWeb.observe(this, Observer {
            if (!isWebLogin) {
                isWebLogin = true
            }
            web_view.loadUrl(it.second)
        })
        // After a login, the flag is reset and the current page is requested again, so it reloads
        // in its signed-in state.
        EventManager.LoginEvent.observeLogin().observe(
            this, Observer {
                if (it.loggedIn) {
                    isWebLogin = false
                    val url = web_view.url
                    singinWeb(url)
                }
            }
        )
    }

    val TAG = "WebViewActivity"


    private fun getImageObj(bitmap: Bitmap): ImageObject {
        val imageObject = ImageObject()
        imageObject.setImageData(bitmap)
        return imageObject
    }

    private fun getTextObj(title: String, text: String, targetUrl: String): TextObject {
        val textObject = TextObject()
        textObject.text = text + targetUrl
        textObject.title = title
        return textObject
    }

    override fun onWBclick(bitmap: Bitmap?, url: String, title: String, descrption: String) {
        // The bitmap may be null. Text, link and image are passed unchanged to the Weibo manager
        // from the core component.
        coreCompoent(this).providerWeiBoManager().share(this, url, title, descrption, bitmap)
    }

    override fun onQQclick(bitmap: Bitmap?, url: String?, title: String?, descrption: String?) {
        //主动调用qq分享
        val mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this)
        val bundle = Bundle()
        bundle.putInt("req_type", 1)
        bundle.putString("title", title)
        bundle.putString("summary", descrption)
        bundle.putString("targetUrl", url)
        bundle.putString("appName", "示例应用")
        bundle.putInt("cflag", 12345)
        // No listener is passed, so the outcome of the QQ share is not observed here.
        mTencent.shareToQQ(this, bundle, null)
    }

    override fun onLocalclick(bitmap: Bitmap?, url: String?, title: String?, descrption: String?) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND

        // The shared text is the title followed directly by the URL, with no separator.
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + url)
        sendIntent.type = "text/plain"
        startActivity(
                Intent.createChooser(
                        sendIntent,
                        resources.getText(R.string.send_to)
                )
        )
    }

    override fun onClickEvent(view: View?) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun loginEvent(callbackEvent: LoginCallbackEvent) {
        // On success the current page is reloaded through the login flow. On failure the screen
        // closes.
        if (callbackEvent.success) {
            val url = web_view.url
            singinWeb(url)
        } else {
            finish()
        }

    }

    private fun shareInfo() {
        // If the page lacks GetShareInfo or its result does not parse, shareInfo falls back to
        // four empty strings. The popup then still opens, with the bundled image and an empty
        // title and summary.
        web_view.evaluateJavascript("javascript:GetShareInfo()") { result ->
            var shareInfo: ShareBean
            try {
                val gson = Gson()
                // The script result arrives as an escaped, quoted JSON string
                shareInfo =
                        gson.fromJson(gson.fromJson(result, String::class.java), ShareBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                shareInfo = ShareBean("", "", "", "")
            }
            if (TextUtils.isEmpty(shareInfo.ImgUrl)) {
                // With no image URL, the bundled launcher image is decoded from resources.
                val defaultBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_lancher_bird)
                share(shareInfo, defaultBitmap)
            } else {
                // The image loads asynchronously, and the popup opens only once the bitmap is
                // ready.
                ImageLoader.display(this, shareInfo.ImgUrl, object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        share(shareInfo, resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }
        }
    }

    internal fun share(shareInfo: ShareBean, bitmap: Bitmap) {
        // The link shared is web_view.url at the moment the popup is built. The popup's clicks are
        // routed back to this activity's onWBclick, onQQclick and onLocalclick.
        PopShareUtils(this, root, this.windowManager, this.window, bitmap, web_view.url,
                shareInfo.Title, shareInfo.Summary).setOnWBClickListener(this)
    }

    private fun initWebViewClient() {
        web_view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webview: WebView?, url: String): Boolean {
                var newUrl = url
                val uri = Uri.parse(url)
                if (uri.getQueryParameter("appview") == null) {
                    newUrl = uri.buildUpon().appendQueryParameter("appview", "1").build().toString()
                }
                translateToApp(newUrl)
                return true
            }

            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                // Paired with dismissProgressDialog in onPageFinished.
                showProgressDialog2()
            }

            override fun onPageFinished(webView: WebView, url: String?) {
                header_tv_title.text = webView.title
                dismissProgressDialog()
                super.onPageFinished(webView, url)
                // The share button is hidden on order-reuse pages. Elsewhere it is restored only
                // if the start extra allows it. INVISIBLE keeps the button's space in the header.
                if (webView.url.contains("ReuseOrder") || webView.url.contains("ReuseOrderpay") || webView.url.contains("ReuseSuccess")) {
                    header_iv_right.visibility = View.INVISIBLE
                } else if (intent.getBooleanExtra(EXTRA_SHOW_SHARE, true)) {
                    header_iv_right.visibility = View.VISIBLE
                }
            }
        }
        val webSetting = web_view.settings
        // Needed for the GetShareInfo call made when sharing.
        webSetting.javaScriptEnabled = true
    }

    private fun translateToApp(url: String) {
        // A network error loads the original URL as it is. A response with Succeed false does
        // nothing, so the page stays where it was.
        RetrofitHelper.getInstance().getTanslatorService().tryToApp(url)
                .compose(RxScheduler.singleNormalScheduler())
                .subscribe(object : SingleObserver<BaseEntity<String>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        web_view.loadUrl(url)
                    }

                    override fun onSuccess(it: BaseEntity<String>) {
                        if (it.Succeed) {
                            val uri = Uri.parse(it.Body.toString())
                            // Body is the translated target. An http(s) scheme means the link
                            // stays on the web, and the original url is loaded, not Body.
                            if (uri.scheme == "http" || uri.scheme == "https") {
                                web_view.loadUrl(url)
                            } else {
                                // orderId and orderType must both be present and numeric, or the
                                // unwrap or valueOf throws inside onSuccess. payType "1" and "2"
                                // pick between the two PayManager calls, and any other value
                                // starts no payment.
                                if (uri.toString().startsWith("exampleapp://app.example/app/pay")) {
                                    val orderId = uri.getQueryParameter("orderId")
                                    val orderType = uri.getQueryParameter("orderType")
                                    val payType = uri.getQueryParameter("payType")
                                    val orderParames = HashMap<String, Int>()
                                    orderParames["OrderId"] = Integer.valueOf(orderId!!)
                                    orderParames["Type"] = Integer.valueOf(orderType!!)
                                    if (payType == "1") {
                                        //微信支付
                                        PayManager.commonWechatPay(this@WebViewActivity, orderParames)
                                    } else if (payType == "2") {
                                        //支付宝
                                        PayManager.commonAliPay(this@WebViewActivity, orderParames)
                                    }
                                } else {
                                    // The original url goes along so routerUri can fall back to
                                    // loading it.
                                    routerUri(uri, url)
                                }
                            }

                        }
                    }

                })
    }

    private fun routerUri(uri: Uri, url: String) {
        // A "login" host opens the welcome screen instead of going through ARouter.
        if (uri.host == "login") {
            ARouterManager.Login.startWelcome()
        } else {

            ARouter.getInstance().build(uri).navigation(this, object : NavigationCallback {
                override fun onFound(postcard: Postcard?) {

                }

                override fun onInterrupt(postcard: Postcard?) {
                }

                override fun onArrival(postcard: Postcard?) {
                    // Reaching a native screen closes this one, unless an earlier lost route has
                    // already fallen back to the web.
                    if (!startWithHttp) {
                        finish()
                    }
                }

                override fun onLost(postcard: Postcard?) {
                    // "/user/order" has no route here and is sent to "/oorder/order" before
                    // closing. Any other missing path loads the original url through the login
                    // flow.
                    if (postcard?.path == "/user/order") {
                        ARouter.getInstance().build("/oorder/order").navigation()
                        finish()
                    } else {
                        startWithHttp = true
                        singinWeb(url)
                    }
                }

            })
        }
    }

    private fun singinWeb(url: String) {
        // The result does not come back here. It arrives through the loginWeb LiveData observed in
        // dealLogicAfterInitView.
        viewModel.loginWeb(url, isWebLogin)
    }

    override fun onBackPressed() {
        // Behaves the same as the header back button.
        if (web_view.canGoBack()) {
            header_iv_close.visibility = View.VISIBLE
            web_view.goBack()
        } else {
            back()
        }
    }

    private fun back() {
        val endPath = intent.getStringExtra(EXTRA_END_PATH)
        // A null or empty end path falls back to the normal back behaviour. Otherwise the app
        // routes to that path, and this activity is not finished here.
        if (endPath == null || endPath.isEmpty()) {
            super.onBackPressed()
        } else {
            com.soltevik.android.libs.arouter.ARouterManager.routerUrl(this, endPath)
        }

    }

    override fun finish() {
        super.finish()
        // Turns off the exit animation for every finish call, including those from routing and
        // login failure.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        // Unregistering first stops sticky or later login events from touching a web view that is
        // being destroyed.
        EventBus.getDefault().unregister(this)
        try {
            val webView = findViewById<X5ObserWebView>(R.id.web_view)
            if (webView != null) {
                // Clears every cookie in the X5 cookie store, not only this page's.
                CookieManager.getInstance().removeAllCookie()
                webView.stopLoading()
                webView.removeAllViewsInLayout()
                webView.removeAllViews()
                webView.webViewClient = null
                webView.destroy()
                webView.onScrollChangedCallback = null
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            // In finally, so super.onDestroy runs even if the web view teardown throws.
            super.onDestroy()
        }
    }

    companion object {
        private const val EXTRA_URL = "URL"
        private const val EXTRA_SHOW_SHARE = "show_share"
        private const val EXTRA_END_PATH = "end_path"

        @JvmStatic
        @JvmOverloads
        fun startActivity(activity: Activity, url: String, showShare: Boolean = true, endPath: String = "") {
            val intent = Intent(activity, WebViewActivity::class.java)
            var urlWithAppView = url
            // The same appview tagging as shouldOverrideUrlLoading, so the first page also carries
            // appview=1.
            if (Uri.parse(url).getQueryParameter("appview") == null) {
                urlWithAppView = Uri.parse(url).buildUpon().appendQueryParameter("appview", "1").build().toString()
            }
            intent.putExtra(EXTRA_SHOW_SHARE, showShare)
            intent.putExtra(EXTRA_URL, urlWithAppView)
            intent.putExtra(EXTRA_END_PATH, endPath)
            activity.startActivity(intent)
        }
    }
}
