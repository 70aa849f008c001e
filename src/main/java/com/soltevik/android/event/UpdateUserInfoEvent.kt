package com.soltevik.android.event

/**
 * 用户信息有变化，需要重新获取
 */
class UpdateUserInfoEvent
