/*
 * Gson maps the capitalized JSON keys onto these properties through SerializedName when parsing
 * message list entries.
 */
package com.soltevik.android.core.feature.message.model

import com.google.gson.annotations.SerializedName

data class MessageItemModel (
    @SerializedName("Id") val id: Long,
    @SerializedName("Content") val content: String,
    @SerializedName("SendTime") val sendTime: String,
    @SerializedName("Url") val url: String,
    @SerializedName("FromUserName") val fromUserName: String,
    @SerializedName("HaveRead") var haveRead: Boolean
)
