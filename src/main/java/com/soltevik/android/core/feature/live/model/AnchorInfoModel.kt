package com.soltevik.android.core.feature.live.model

import com.google.gson.annotations.SerializedName

//主播信息
data class AnchorInfoModel(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("HeadImage")
    val headImage: String,
    @SerializedName("Desc")
    val desc: String)
