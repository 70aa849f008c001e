package com.soltevik.android.event

/**
 * 登录回调
 */
class LoginCallbackEvent constructor(val success: Boolean) {

}
