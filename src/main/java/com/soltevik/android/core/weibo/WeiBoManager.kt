/*
 * Wraps the Weibo SDK in a singleton whose getInstance runs init once. init builds authInfo from
 * the app key, redirect URL and scope list, then registers a shared IWBAPI handle with it. share
 * and login go through that shared handle. shareImage instead creates and registers a new handle
 * for the given activity, reusing authInfo, so init must have run first.
 */
package com.soltevik.android.core.weibo

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory

class WeiBoManager private constructor() {

    /**
     * Set only by init; the methods that use it dereference it with !!, so they throw if called
     * before init.
     */
    private var shareHandler: IWBAPI? = null

    fun getSsoHandler(): IWBAPI? {
        return shareHandler
    }

    lateinit var authInfo: AuthInfo;

    private val APP_KEY = "YOUR_WEIBO_APP_KEY"
    private val REDIRCTURL = "https://www.app.example/SessionWriteable/WeiboLoginReturn"
    /**
     * A comma-separated permission list that AuthInfo receives.
     */
    private val SCOPE =
        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"

    fun init(context: Context) {
        authInfo = AuthInfo(context, APP_KEY, REDIRCTURL, SCOPE)
        shareHandler = WBAPIFactory.createWBAPI(context)
        shareHandler!!.registerApp(context, authInfo)
    }

    fun share(activity: Activity, url: String, title: String, desc: String, bitmap: Bitmap?) {
        val weiboMessage = WeiboMultiMessage()
        weiboMessage.textObject = getTextObj(title, desc, url)
        // With a null bitmap the message carries only the text part.
        if (bitmap != null) {
            weiboMessage.imageObject = getImageObj(bitmap)
        }
        shareHandler!!.shareMessage(activity, weiboMessage, false)
    }

    /**
     * Returns the same handle as getSsoHandler, but as non-null through !!.
     */
    fun getsharehandler(): IWBAPI {
        return shareHandler!!
    }

    fun shareImage(activity: Activity, bitmap: Bitmap) {
        // A new handle is made for each call rather than reusing shareHandler. authInfo is
        // lateinit, so this throws if init has not run.
        val api = WBAPIFactory.createWBAPI(activity)
        api.registerApp(activity as Context, authInfo)
        // 1. 初始化微博的分享消息
        val weiboMessage = WeiboMultiMessage()
        weiboMessage.imageObject = getImageObj(bitmap)
        api.shareMessage(activity, weiboMessage, false)
    }

    private fun getImageObj(bitmap: Bitmap): ImageObject {
        val imageObject = ImageObject()
        imageObject.setImageData(bitmap)
        return imageObject
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private fun getTextObj(title: String, text: String, url: String): TextObject {
        val textObject = TextObject()
        // text and url are joined with no separator, e.g. "hello" and "/p/1" give "hello/p/1".
        textObject.text = text + url
        textObject.title = title
        return textObject
    }

    /**
     * The outcome of authorization goes to listener.
     */
    fun login(activity: Activity, listener: WbAuthListener) {
        shareHandler!!.authorize(activity, listener)
    }

    companion object {
        private var instance: WeiBoManager? = null

        /**
         * Same double-checked creation as the WeChat manager; context only matters on the first
         * call.
         */
        fun getInstance(context: Context): WeiBoManager {
            return instance ?: synchronized(this) {
                instance ?: WeiBoManager().also {
                    it.init(context)
                    instance = it
                }
            }
        }
    }
}
