/*
 * Account profile received from the server, mapped by Gson from capitalized JSON keys and
 * Serializable for Java serialization. Only the String fields are nullable; identity, flags,
 * points and VIP level are non-null types.
 */
package com.soltevik.android.core.feature.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * There is no no-arg constructor, so Gson skips Kotlin's null checks: a missing Boolean or Int key
 * leaves false or 0.
 */
data class UserModel(
    @SerializedName("Id")
    val id:Long,
    @SerializedName("Nickname")
    val nickname:String?, //可以为空
    @SerializedName("Name")
    val name:String?, //可以为空
    @SerializedName("Gender")
    val gender:String?, //可以为空
    @SerializedName("Birthday")
    val birthday:String?, //可以为空
    @SerializedName("HeaderImgUrl")
    val headerImgUrl:String?, //可以为空
    @SerializedName("Phone")
    val phone:String?, //可以为空
    @SerializedName("IsAgent")
    val isAgent:Boolean,
    @SerializedName("AgentCode")
    val agentCode:String?, //可以为空
    @SerializedName("IsVip")
    val isVip:Boolean,
    @SerializedName("IsWxBind")
    val isWxBind:Boolean,
    @SerializedName("WxNickName")
    val wxNickName:String?, //可以为空
    @SerializedName("IsWbBind")
    val isWbBind:Boolean,
    @SerializedName("WbNickName")
    val wbNickName:String?, //可以为空
    @SerializedName("Points")
    val points:Int,
    @SerializedName("IsArtist")
    val isArtist:Boolean,
    @SerializedName("IsAnchor")
    val isAnchor:Boolean,
    @SerializedName("VipLevel")
    val vipLevel:Int,
    @SerializedName("VipExpireTime")
    val vipExpireTime:String?, //可以为空
    @SerializedName("VipLevelName")
    val vipLevelName:String?
) : Serializable
