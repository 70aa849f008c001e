/*
 * Four flags from the JSON keys Alipay, WeChatPay, ApplePay and Offline; Gson leaves a missing key
 * false.
 */
package com.soltevik.android.core.feature.appConfig.model

import com.google.gson.annotations.SerializedName

data class PaymentModel(
    @SerializedName("Alipay")
    val alipay: Boolean,
    @SerializedName("WeChatPay")
    val weChatPay: Boolean,
    @SerializedName("ApplePay")
    val applePay: Boolean,
    @SerializedName("Offline")
    val offline: Boolean,
)
