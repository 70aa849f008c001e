/*
 * Holds one live notice as Gson reads it from JSON, each property taking the capitalised key in
 * its SerializedName; both timestamps stay unparsed strings.
 */
package com.soltevik.android.core.feature.live.model

import com.google.gson.annotations.SerializedName

data class LiveNoticeModel(
    @SerializedName("Id") val id: Long,
    @SerializedName("UserName") val userName: String,
    @SerializedName("MsgContent") val msgContent: String,
    @SerializedName("TimeStamp") val timeStamp: String,
    @SerializedName("IsNotice") val isNotice: Boolean,
    @SerializedName("CreateTime") val createTime: String,
    @SerializedName("Type") val type: Int
)
