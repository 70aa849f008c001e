/*
 * Turns a link string into an in-app destination by asking a translator service what the link maps
 * to. An http or https answer opens the caller's original URL in WebViewActivity. Any other answer
 * is parsed as a URI and dispatched by host: "login" starts the login flow and everything else is
 * handed to ARouter. When ARouter finds no route, the original URL falls back to WebViewActivity
 * as well. ARouterManagers exposes the same entry to Java as a static method.
 */
package com.soltevik.android.libs.arouter

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.soltevik.android.api.RetrofitHelper
import com.soltevik.android.api.entity.BaseEntity
import com.soltevik.android.libs.rx.RxScheduler
import com.soltevik.android.ui.activity.WebViewActivity
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ARouterManager {

    private var translate: Int = 0

    object ARouterManagers {

        @JvmStatic
        fun routerUrl(context: Context, url: String) = Companion.routerUrl(context, url)
    }

    companion object {

        val TAG = "ARouterManager"

        @JvmOverloads
        fun routerUrl(context: Context, url: String, nextPath: String = "") {

            translateToApp(context, url, nextPath)
        }

        private fun translateToApp(context: Context, url: String, nextPath: String) {
            RetrofitHelper.getInstance().tanslatorService.tryToApp(url)
                    .compose(RxScheduler.singleNormalScheduler())
                    .subscribe(object : SingleObserver<BaseEntity<String>> {
                        override fun onSuccess(data: BaseEntity<String>) {
                            // When Succeed is false, no navigation takes place.
                            if (data.Succeed) {
                                var uri = Uri.parse(data.Body.toString())
                                // Example: a body whose scheme is https opens the web view with
                                // the caller's original url, not with the body. A body with any
                                // other scheme, or with none, goes on to routerUri.
                                if (uri.scheme == "http" || uri.scheme == "https") {
                                    // context must be an Activity here, or the cast throws
                                    // ClassCastException.
                                    WebViewActivity.startActivity(context as Activity, url, endPath = nextPath)
                                } else {
                                    Log.d(TAG, "response data is before  ----- " + uri.toString())
                                    routerUri(context, uri, url, nextPath)
                                }
                            }

                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onError(e: Throwable) {
                        }
                    })
        }

        private fun routerUri(context: Context, uri: Uri, url: String, nextPath: String) {
            // Only the host is inspected. A host of "login" starts the login flow and skips
            // ARouter entirely, so the path and query of such a URI are not used.
            when (uri.host) {
                "login" -> {
                    com.soltevik.android.core.router.ARouterManager.Login.startLogin()
                }
                else -> {
                    // ARouter resolves the route from the URI's path, and registered interceptors
                    // such as LoginInterceptor run before arrival.
                    ARouter.getInstance().build(uri)
                            .navigation(context, object : NavigationCallback {
                                override fun onInterrupt(postcard: Postcard?) {
                                    Log.d(TAG, "onInterrupt---------")

                                }

                                override fun onArrival(postcard: Postcard?) {
                                    Log.d(TAG, "onArrival---------")

                                }

                                override fun onFound(postcard: Postcard?) {
                                    Log.d(TAG, "onFound---------")
                                }

                                // This is called when no route matches the URI. The original url
                                // is then shown in WebViewActivity, so unknown app links still
                                // open as web pages.
                                override fun onLost(postcard: Postcard?) {
                                    Log.d(TAG, "onFound--------- " + url)
                                    WebViewActivity.startActivity(context as Activity, url, endPath = nextPath)
                                }
                            })
                }
            }
        }
    }
}
