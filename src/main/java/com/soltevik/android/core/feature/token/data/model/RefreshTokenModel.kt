/*
 * Same five fields and JSON keys as AccessTokenModel, but a plain class, so instances compare by
 * identity and have no copy().
 */
package com.soltevik.android.core.feature.token.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RefreshTokenModel(
    @SerializedName("Token") val token: String,
    @SerializedName("ExpiresIn") val expiresIn: Int,
    @SerializedName("IsFirstLogin") val isFirstLogin: Boolean,
    @SerializedName("WxName") val wxName: String,
    @SerializedName("WbName") val wbName: String
) : Serializable
