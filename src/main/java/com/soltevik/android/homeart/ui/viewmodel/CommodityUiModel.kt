/*
 * Bundles the text and image data a commodity view displays: prices are kept as strings, both
 * lists may be null, and a flag says whether to show the original price.
 */
package com.soltevik.android.homeart.ui.viewmodel

import com.soltevik.android.core.feature.artwork.model.ArtworkImageModel

data class CommodityUiModel constructor(
    val promiseList: List<String>?,
    val commodityImages: List<ArtworkImageModel>?,
    val commodityName: String,
    val commodityIntroduce: String,
    val price: String,
    val originalPrice: String,
    val freightPrice: String,
    val brandName: String,
    val brandLogo: String,
    val brandIntroduce: String,
    val showOriginalPrice: Boolean

)
