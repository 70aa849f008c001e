package com.soltevik.android.event

/**
 * 微信授权结果：type 是微信返回的类型，code 是授权码
 */
class WeiXinEvent(val type: Int, val code: String)
