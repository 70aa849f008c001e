/*
 * Binds each artwork image model to one carousel page, showing only the picture with no text.
 */
package com.soltevik.android.homeart.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.artwork.model.ArtworkImageModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.homeart.R

/**
 * <pre>
 *
 *     desc   :商品页面轮播图适配器
 *
 * </pre>
 */
class CommodityBannerAdapter : BaseQuickAdapter<ArtworkImageModel, BaseViewHolder>(R.layout.layout_commodity_banner) {
    /**
     * Only a suffix is appended here, so imgUrl must already be a full address, unlike the
     * adapters that put a CDN host before a path.
     */
    override fun convert(holder: BaseViewHolder, item: ArtworkImageModel) {
        GlideHelpper.diaplay(context, "${item.imgUrl}@615w_1e_1c_1pr.src", holder.getView<ImageView>(R.id.commodity_iv_image))
    }

}
