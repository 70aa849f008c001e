/*
 * Wraps the Tencent QQ SDK to share content to QQ. getInstance creates the single instance on its
 * first call and initializes its Tencent client with the given context, so share and shareImage
 * only work after getInstance has run, and later calls ignore their context argument. Both share
 * methods build a Bundle of SDK keys and pass it to shareToQQ with the caller's listener.
 */
package com.soltevik.android.core.qq

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

class QQManager private constructor(){

    companion object {

        var INSTANCE: QQManager? = null
        fun getInstance(context: Context): QQManager {
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating and initializing two clients.
                INSTANCE ?: QQManager().also { qqManager ->
                    qqManager.initQQ(context)
                    INSTANCE = qqManager
                }
            }
        }
    }

    private val APP_KEY = "YOUR_QQ_APP_ID"
    private lateinit var _tencent: Tencent

    fun initQQ(context: Context) {
        _tencent =  Tencent.createInstance(APP_KEY, context)
    }

    fun share(activity: Activity, title: String, summary: String,
              targetUrl: String, imageUrl: String, listener: IUiListener) {
        val bundle = Bundle()
        bundle.apply {
            putInt("req_type", 1)
            putString("title", title)
            putString("summary", summary)
            putString("targetUrl", targetUrl)
            putString("imageUrl", imageUrl)
            putString("appName", "画廊")
        }

        _tencent.shareToQQ(activity, bundle, listener)
    }

    fun shareImage(activity: Activity, imageUrl: String, listener: IUiListener) {
        val bundle = Bundle()
        bundle.apply {
            putInt("req_type", 5)
            putString("imageLocalUrl", imageUrl)
            putString("appName", "画廊")
        }

        _tencent.shareToQQ(activity, bundle, listener)
    }
}
