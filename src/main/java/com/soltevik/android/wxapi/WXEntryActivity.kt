/*
 * Receives callbacks from the WeChat SDK: each intent that starts or restarts this activity goes
 * to the shared API's handleIntent, which calls back onReq or onResp here. A successful share
 * raises the score, and a successful login posts its code to listeners.
 */
package com.soltevik.android.wxapi

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.soltevik.android.api.presenter.ShareScorePresenter
import com.soltevik.android.core.coreCompoent
import com.soltevik.android.core.event.EventManager
import com.soltevik.android.event.WeiXinEvent

import org.greenrobot.eventbus.EventBus

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coreCompoent(this)
            .providerWeChatManager()
            .api
            .handleIntent(intent, this)
    }

    /**
     * setIntent keeps getIntent in step with the newest callback instead of the one seen in
     * onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        coreCompoent(this)
            .providerWeChatManager()
            .api
            .handleIntent(intent, this)
    }

    /**
     * Requests are ignored, and the activity stays open because only onResp calls finish.
     */
    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null) {
            val errCode = resp.errCode
            // 1: auth response, 2: share response
            when (resp.type) {
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                    if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                        ShareScorePresenter().updateScore()
                    }
                }
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                        // The cast holds because only auth responses reach this branch.
                        val code = (resp as SendAuth.Resp).code
                        EventManager.WeChatLoginEvent.postWeChatLogin(
                            EventManager.WeChatLoginEvent(code)
                        )
                        // The same code is also posted on the default EventBus, tagged with the
                        // response type.
                        EventBus.getDefault().post(WeiXinEvent(resp.type, code))
                    }
                }
            }
        }
        // Runs for every response, including null, failed or unmatched types.
        finish()
    }

}
