/*
 * Gson model of one saved address, keyed by capitalized JSON names. The three name fields carry no
 * @SerializedName, so Gson matches them by their own field names. Serializable lets instances be
 * Java-serialized whole.
 */
package com.soltevik.android.core.feature.address.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressItemModel(
    @SerializedName("Id")
    val id:Long,
    @SerializedName("ConsigneeName")
    var consigneeName:String,
    @SerializedName("Phone")
    var phone:String,
    @SerializedName("IsDefault")
    var isDefault:Boolean,
    @SerializedName("Province")
    var province:String,
    @SerializedName("City")
    var city:String,
    @SerializedName("District")
    var district:String,
    @SerializedName("Detail")
    var detail:String,
    var provinceName:String = "",
    var cityName:String = "",
    var districtName:String = ""

):Serializable
