package com.soltevik.android.core.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Desc 所有请求接口的Model父类 其中包含返回码，返回信息，用泛型添充业务内容
 */
class BaseModel<T>(
    @SerializedName("Body") val body: T,
    @SerializedName("BussinessCode") val bussinessCode: Int,
    @SerializedName("Succeed") val succeed: Boolean,
    @SerializedName("Msg") val msg: String,
    @SerializedName("ResultCode") val resultCode: String,
) : Serializable
