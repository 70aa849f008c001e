package com.soltevik.android.core.feature.appview.model.index

import com.google.gson.annotations.SerializedName

/**
 * Under Gson, absent numeric keys read as 0 or 0.0, and CanSold as false.
 */
data class ArtEditionModel(
    @SerializedName("Id")
    val id:Long,

    @SerializedName("Name")
    val name:String,

    @SerializedName("Price")
    val price:Double,

    @SerializedName("PriceDiscount")
    val priceDiscount:Double,

    @SerializedName("Freight")
    val freight:Double,

    @SerializedName("Stock")
    val stock:Int,

    @SerializedName("CanSold")
    val canSold:Boolean,

    )
