/*
 * Binds recommended spaces into cards that show a main image, brand logo, brand name and space
 * title.
 */
package com.soltevik.android.homeart.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.feature.arthome.model.SpaceListItemModel
import com.soltevik.android.core.glide.GlideApp
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.homeart.R

class RecommendAdapter : BaseQuickAdapter<SpaceListItemModel, BaseViewHolder>(R.layout.layout_space_recommend_item) {
    override fun convert(holder: BaseViewHolder, item: SpaceListItemModel) {
        // The main image URL combines a fixed CDN host, the mainImg path and a fixed suffix,
        // passed through ConstantUrl.cdn; brandLogo is loaded as given.
        GlideApp.with(context)
                .load(ConstantUrl.cdn("https://cdn.artshop.example${item.mainImg}@414w_1e_1c_1pr.src"))
                .into(holder.getView<ImageView>(R.id.iv_furniture))
        GlideHelpper.diaplay(context, item.brandLogo,
                holder.getView<ImageView>(R.id.iv_logo))
        holder.setText(R.id.tv_brand_name, item.brandName)
                .setText(R.id.tv_title, item.name)
    }

}
