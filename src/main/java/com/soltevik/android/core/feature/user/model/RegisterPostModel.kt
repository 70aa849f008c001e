/*
 * Registration request body; Gson writes each field under its capitalized SerializedName key.
 */
package com.soltevik.android.core.feature.user.model

import com.google.gson.annotations.SerializedName

data class RegisterPostModel(
    @SerializedName("Phone")
    val phone:String,
    @SerializedName("Password")
    val password:String,
    @SerializedName("Code")
    val code:String,
    @SerializedName("AgentCode")
    val agentCode:String
)
