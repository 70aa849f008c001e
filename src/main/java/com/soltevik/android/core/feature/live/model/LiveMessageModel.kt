/*
 * Carries one live-session message as Gson parses it: the sender name, the content, two time
 * values, a notice flag and an integer type code.
 */
package com.soltevik.android.core.feature.live.model

import com.google.gson.annotations.SerializedName

/**
 * Both time values stay raw strings, so any parsing or ordering by time is left to callers.
 */
data class LiveMessageModel(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("UserName")
    val userName: String,
    @SerializedName("MsgContent")
    val msgContent: String,
    @SerializedName("TimeStamp")
    val timeStamp: String,
    @SerializedName("IsNotice")
    val isNotice: Boolean,
    @SerializedName("CreateTime")
    val createTime: String,
    @SerializedName("Type")
    val type: Int
)
