/*
 * Wraps the WeChat Open SDK in a process-wide singleton. getInstance creates the IWXAPI handle
 * once and registers the app id with it. Every other method builds a request object and passes it
 * to that shared api through sendReq. The share methods send a web page or a local image to the
 * scene the caller picks. login and pay first check that the WeChat app is installed and only send
 * when it is.
 */
package com.soltevik.android.core.wechat

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.soltevik.android.core.feature.order.model.WeChatPayModel

class WeChatManager private constructor() {

    /**
     * Assigned only in initWeChat, which getInstance runs before storing the instance, so any
     * instance obtained from getInstance has it set.
     */
    lateinit var api: IWXAPI

    private val APP_ID = "YOUR_WECHAT_APP_ID"

    private fun initWeChat(context: Context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true)
        api.registerApp(APP_ID)
    }


    /**
     * thumbBitmap is raw image bytes placed directly in thumbData, and scene is passed through
     * unchanged, so the caller chooses the target.
     */
    fun share(url: String, title: String, desc: String, thumbBitmap: ByteArray, scene: Int) {
        val webPage = WXWebpageObject()
        webPage.webpageUrl = url
        val msg = WXMediaMessage(webPage)
        msg.title = title
        msg.description = desc
        msg.thumbData = thumbBitmap
        val req = SendMessageToWX.Req()
        // The transaction tag is the millisecond clock as a decimal string, so two requests built
        // in the same millisecond get the same tag.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = scene
        api.sendReq(req)
    }

    /**
     * The SDK reads the image from the local file path, and no title, description or thumbnail is
     * set.
     */
    fun shareImage(path: String, scene: Int) {
        val imgObj = WXImageObject()
        imgObj.imagePath = path
        val msg = WXMediaMessage(imgObj)
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = scene
        api.sendReq(req)
    }

    /**
     * Returns false without sending anything when the app is missing; true only means the request
     * was handed to sendReq, not that the user authorized.
     */
    fun login(): Boolean {
        if (!isInstall()) {
            return false
        }
        val req = SendAuth.Req()
        // The state is a fixed string that comes back in the auth response, so a response handler
        // can match it to this request.
        req.scope = "snsapi_userinfo"
        req.state = "soltevik"
        api.sendReq(req)
        return true
    }

    /**
     * The signing fields are copied from model as they are, without being checked or computed
     * here. When the app is missing, notInstall runs instead of sending, so the caller owns that
     * case.
     */
    fun pay(
        model: WeChatPayModel,
        notInstall: () -> Unit
    ) {
        val request = PayReq()
        request.appId = model.appId
        request.partnerId = model.partnerId
        request.prepayId = model.prepayId
        request.nonceStr = model.nonceStr
        request.timeStamp = model.timestamp
        request.packageValue = model.packageValue
        request.sign = model.sign
        request.extData = "app data"
        if (!api.isWXAppInstalled) {
            notInstall.invoke()
        } else {
            api.sendReq(request)
        }
    }

    private fun isInstall(): Boolean {
        return api.isWXAppInstalled
    }

    companion object {
        private var instance: WeChatManager? = null

        /**
         * Double-checked creation: the second null test inside the lock stops two racing threads
         * from both creating an instance. context is only used on the first call and ignored
         * later.
         */
        fun getInstance(context: Context): WeChatManager {
            return instance ?: synchronized(this) {
                instance ?: WeChatManager().also {
                    it.initWeChat(context)
                    instance = it
                }
            }
        }
    }
}
