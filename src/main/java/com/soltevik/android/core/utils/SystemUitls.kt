package com.soltevik.android.core.utils

import android.os.Build

import java.util.UUID

/**
 * IMEI builds a new random UUID on every read, so two reads never match.
 */
object SystemUitls {

    /**
     * 获取设备标识（随机生成的 UUID）
     *
     * @return 随机 UUID 字符串
     */
    val IMEI: String
        get() = UUID.randomUUID().toString()


    /**
     * 获取系统版本
     *
     * @return 系统版本
     */
    val systemVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * 获取system model
     *
     * @return system model
     */
    val systemModel: String
        get() = Build.MODEL

}
