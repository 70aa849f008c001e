/*
 * Password reset request body, serialized by Gson under Password, Phone and Code keys.
 */
package com.soltevik.android.core.feature.user.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordPostModel(
    @SerializedName("Password")
    val password:String,
    @SerializedName("Phone")
    val phone:String,
    @SerializedName("Code")
    val code:String
)
