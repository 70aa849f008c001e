/*
 * Binds artworks into brand goods cells, loading each image through GlideHelpper with a fixed
 * suffix appended to imgUrl and showing the artwork name and price.
 */
package com.soltevik.android.homeart.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.utils.formatPrice
import com.soltevik.android.homeart.R

class BrandGoodAdapter : BaseQuickAdapter<ArtworkModel, BaseViewHolder>(R.layout.layout_brand_good_item) {
    override fun convert(holder: BaseViewHolder, item: ArtworkModel) {
        GlideHelpper.diaplay(context, "${item.imgUrl}@360w_1e_1c_1pr.src",
                holder.getView<ImageView>(R.id.good_iv_img))
        // formatPrice output is inserted into the text_format_price resource string, so the
        // surrounding price wording comes from resources rather than code.
        val price: String = context.getString(R.string.text_format_price, item.price.formatPrice())
        holder.setText(R.id.good_tv_name, item.artworkName)
                .setText(R.id.good_tv_price, price)

    }

}
