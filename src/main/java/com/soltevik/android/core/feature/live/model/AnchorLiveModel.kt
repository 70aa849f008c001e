package com.soltevik.android.core.feature.live.model

import com.google.gson.annotations.SerializedName

//主播详情
data class AnchorLiveModel( @SerializedName("LiveId")
                            val liveId: Long,
                            @SerializedName("MainImage")
                            val mainImage: String,
                            @SerializedName("ListImage")
                            val listImage: String,
                            @SerializedName("Title")
                            val title: String,
                            @SerializedName("Desc")
                            val desc: String,
                            @SerializedName("RoomNumber")
                            val roomNumber: String,
                            @SerializedName("LiveTime")
                            val liveTime: String,
                            @SerializedName("LiveStatus")
                            val liveStatus: Int,
                            @SerializedName("AnchorName")
                            val anchorName: String,
                            @SerializedName("AnchorDesc")
                            val anchorDesc: String,
                            @SerializedName("AnchorHeadImage")
                            val anchorHeadImage: String,
                            @SerializedName("ShareTitle")
                            val shareTitle :String,
                            @SerializedName("ShareDesc")
                            val shareDesc : String,
                            @SerializedName("ShareThumbnail")
                            val shareThumbnail : String)
