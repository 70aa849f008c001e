/*
 * Gson target for a brand response. It maps capitalised JSON keys through @SerializedName and
 * nests goods as an ArtworkModel list and rooms as a BrandSpaceModel list.
 */
package com.soltevik.android.core.feature.arthome.model

import com.google.gson.annotations.SerializedName
import com.soltevik.android.core.feature.artwork.model.ArtworkModel

data class BrandModel(
    @SerializedName("BrandId")
    val brandId: Long,
    @SerializedName("BrandName")
    val brandName: String,
    @SerializedName("BrandIntroduce")
    val brandIntroduce: String,
    @SerializedName("BrandLogo")
    val brandLogo: String,
    @SerializedName("CoverImg")
    val coverImg: String,
    @SerializedName("Promise")
    val promise: String,
    @SerializedName("GoodCount")
    val goodCount: Int,
    @SerializedName("Goods")
    val goods: List<ArtworkModel>,
    @SerializedName("Rooms")
    val rooms: List<BrandSpaceModel>
)
