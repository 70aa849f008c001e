package com.soltevik.android.event

/**
 * 微信支付结果：code 是微信的 errCode，0 成功
 */
class WeChatPayEvent(val code: Int)
