/*
 * Gson request body used by AddressRepository's create and update calls. It sends the phone under
 * "PhoneNumber", whereas AddressItemModel reads it from "Phone".
 */
package com.soltevik.android.core.feature.address.model

import com.google.gson.annotations.SerializedName

data class AddressPostModel(
    @SerializedName("PhoneNumber")
    val phoneNumber:String,
    @SerializedName("Detail")
    val detail:String,
    @SerializedName("IsDefault")
    val isDefault:Boolean,
    @SerializedName("ConsigneeName")
    val consigneeName:String,
    @SerializedName("Province")
    val province:String,
    @SerializedName("City")
    val city:String,
    @SerializedName("District")
    val district:String
)
