/*
 * Binds brand spaces into list cells that show the space image and name.
 */
package com.soltevik.android.homeart.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.feature.arthome.model.BrandSpaceModel
import com.soltevik.android.core.glide.GlideApp
import com.soltevik.android.homeart.R

class BrandSpaceAdapter : BaseQuickAdapter<BrandSpaceModel, BaseViewHolder>(R.layout.layout_brand_space_item) {
    override fun convert(holder: BaseViewHolder, item: BrandSpaceModel) {
        // mainImg is used as a path: it is placed between a fixed CDN host and a fixed suffix, and
        // the result goes through ConstantUrl.cdn before Glide loads it.
        GlideApp.with(context)
                .load(ConstantUrl.cdn("https://cdn.artshop.example${item.mainImg}@414w_1e_1c_1pr.src"))
                .into(holder.getView<ImageView>(R.id.iv_space_img))
        holder.setText(R.id.tv_space_name, item.name)

    }

}
