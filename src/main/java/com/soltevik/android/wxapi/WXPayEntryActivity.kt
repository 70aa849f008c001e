package com.soltevik.android.wxapi

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.soltevik.android.core.coreCompoent
import com.soltevik.android.core.event.EventManager
import com.soltevik.android.event.WeChatPayEvent

import org.greenrobot.eventbus.EventBus

/**
 * The WeChat SDK opens this activity with the result of a payment started by sendReq(PayReq). The
 * result goes out on both event channels: LiveEventBus for PayActivity and RewardAnchorDialog,
 * EventBus for PayVipActivity. Whether an order is paid is the server's answer, not this one.
 */
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coreCompoent()
            .providerWeChatManager()
            .api
            .handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        coreCompoent()
            .providerWeChatManager()
            .api
            .handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventManager.WeChatPayEvent.postWeChatPay(resp)
            EventBus.getDefault().post(WeChatPayEvent(resp.errCode))
        }
        finish()
    }
}
