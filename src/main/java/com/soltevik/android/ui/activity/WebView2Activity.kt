/*
 * Shows a web page in a WebView under a header with back and close buttons that both finish the
 * screen. The companion startActivity builds the launching intent: it ensures the url has an
 * appview query parameter and stores it with the share flag and end path as extras. The
 * Base2Activity hooks set the layout and then, in initView, wire the header, configure the WebView
 * with JavaScript and custom clients, load a fixed address and set the title. The back key closes
 * the screen rather than stepping back through the WebView history.
 */
package com.soltevik.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import com.soltevik.android.R
import com.soltevik.android.framework.activity.Base2Activity
import com.soltevik.android.ui.vm.WebViewModel
import com.soltevik.android.view.TextViewForPingFang

import javax.inject.Inject

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import org.jetbrains.anko.sdk27.coroutines.onClick

class WebView2Activity : Base2Activity() {

    val TAG = "WebViewActivity"

    private var startWithHttp: Boolean = false

    private var isWebLogin: Boolean = false


    /**
     * Filled in by dependency injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: WebViewModel


    companion object {

        private val EXTRA_SHOW_SHARE = "show_share"
        private val EXTRA_URL = "URL"
        private val EXTRA_END_PATH = "end_path"

        @JvmStatic
        @JvmOverloads
        fun startActivity(activity: Activity, url: String, showShare: Boolean = true, endPath: String = "") {
            val intent = Intent(activity, WebView2Activity::class.java)
            // Shadows the parameter so the url can be rewritten below.
            var url = url
            // getQueryParameter returns null only when appview is absent. For example, a query of
            // x=2 becomes x=2&appview=1, and an existing appview=0 is kept unchanged.
            val appview = Uri.parse(url).getQueryParameter("appview")
            if (appview == null) {
                val contentBuilder = Uri.parse(url).buildUpon()
                url = contentBuilder.appendQueryParameter("appview", "1").build().toString()
            }
            intent.putExtra(EXTRA_SHOW_SHARE, showShare)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_END_PATH, endPath)

            activity.startActivity(intent)
        }
    }

    override fun setContentLayout() {
        setContentView(R.layout.activity_webview2)
    }

    override fun initView() {

        val headerBack = findViewById<ImageView>(R.id.header_iv_back)
        headerBack.visibility = View.VISIBLE
        headerBack.onClick {
            finish()
        }

        val close = findViewById<ImageView>(R.id.header_iv_close)
        close.setOnClickListener {
            finish()
        }

        // Runs before the title is set, so the page starts loading while the header is still being
        // filled in.
        initWebViewClient()

        val header_tv_title = findViewById<TextViewForPingFang>(R.id.header_tv_title)
        header_tv_title.text = "示例 - 隐私政策"
    }

    /**
     * 初始化webview的client和一系列web ui的参数
     */
    private fun initWebViewClient() {
        val webSettings = findViewById<WebView>(R.id.web_view2).settings
        webSettings.javaScriptEnabled = true

        findViewById<WebView>(R.id.web_view2).webViewClient = MyClient()

        findViewById<WebView>(R.id.web_view2).webChromeClient = MyWebChromeClient()

        findViewById<WebView>(R.id.web_view2).loadUrl("https://pages.artsite.example/privacy2020?appview=1")
    }

    override fun dealLogicBeforeInitView() {
    }

    override fun onClickEvent(v: View?) {
    }

    override fun dealLogicAfterInitView() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key finishes the screen even when the WebView has history, and the event is
        // still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    class MyClient : WebViewClient() {
        /**
         * Loads every link in this same WebView and returns true, so the navigation is not handed
         * to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            view.loadUrl(request.url.toString())
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }

    /**
     * Each override only delegates to the default WebChromeClient behaviour.
     */
    class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }
}
