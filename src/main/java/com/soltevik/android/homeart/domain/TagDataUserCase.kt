/*
 * Converts artwork positions measured on the original image into tag models placed on a header
 * image scaled to headerImageWidth. Each artwork yields one tag in input order, labelled with its
 * brand or artist plus its artwork name, and carrying a formatted price. A null list gives an
 * empty result.
 */
package com.soltevik.android.homeart.domain

import com.soltevik.android.core.feature.arthome.model.SpaceArtworkModel
import com.soltevik.android.core.utils.formatPrice
import com.soltevik.android.homeart.ui.viewmodel.TagUiModel

import javax.inject.Inject

class TagDataUserCase @Inject constructor(){
    operator fun invoke(
        artworks: List<SpaceArtworkModel>?, headerImageWidth: Int, imgWidth: Double,
        imgHeight: Double
    ): List<TagUiModel> {
        val tagViews = ArrayList<TagUiModel>()
        artworks?.let { artworks ->
            for (imageInfoBean in artworks) {
                val description=if (imageInfoBean.isArtHome) "${imageInfoBean.brandName}, ${imageInfoBean.artworkName}" else "${imageInfoBean.artistName}, ${imageInfoBean.artworkName}"
                // Example: originalWidthPos 500 on a 1000-wide image shown 360 wide gives x = 180;
                // with imgHeight 800 the shown height is 288, so originalHeightPos 400 gives y =
                // 144. Both values are then truncated by toInt.
                val actualPositionWidth =
                    imageInfoBean.originalWidthPos / imgWidth * headerImageWidth

                val actualHeight = imgHeight / (imgWidth / headerImageWidth)
                val actualPositionHeight =
                    actualHeight * (imageInfoBean.originalHeightPos / imgHeight)

                val tagView = TagUiModel(
                    actualPositionWidth.toInt(),
                    actualPositionHeight.toInt(), imageInfoBean.index, description,
                    imageInfoBean.price.formatPrice()
                )
                tagViews.add(tagView)
            }
        }
        return tagViews
    }
}
