/*
 * Holds the payment parameters returned by the server for starting a WeChat Pay request, each kept
 * as a string as received.
 */
package com.soltevik.android.core.feature.order.model

import com.google.gson.annotations.SerializedName

data class WeChatPayModel(
        @SerializedName("AppId")
        val appId: String,
        @SerializedName("Key")
        val key: String,
        @SerializedName("PrepayId")
        val prepayId: String,
        @SerializedName("NonceStr")
        val nonceStr: String,
        @SerializedName("Package")
        val packageValue: String,
        @SerializedName("PartnerId")
        val partnerId: String,
        @SerializedName("Timestamp")
        val timestamp: String,
        @SerializedName("Sign")
        val sign: String
)
