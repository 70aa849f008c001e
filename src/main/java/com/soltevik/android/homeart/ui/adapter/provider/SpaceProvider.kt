/*
 * Binds space rows, filling in the cover image, brand logo, brand name and title from the model's
 * spaceModel. Rows whose spaceModel is null are left unbound.
 */
package com.soltevik.android.homeart.ui.adapter.provider

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.glide.GlideApp
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.homeart.R
import com.soltevik.android.homeart.data.SpaceListMultiModel

class SpaceProvider: BaseItemProvider<SpaceListMultiModel>() {
    override val layoutId: Int
        get() = R.layout.layout_space_item

    override val itemViewType: Int
        get() = SpaceListMultiModel.ITEM_SPACE

    override fun convert(helper: BaseViewHolder, item: SpaceListMultiModel) {
        val spaceModel = item.spaceModel
        // When spaceModel is null the views keep the content of whatever row last used this
        // holder.
        if (spaceModel != null) {
            // The cover URL is a fixed host plus mainImg plus a fixed suffix, passed through
            // ConstantUrl.cdn before loading. The logo URL goes to GlideHelpper unchanged.
            GlideApp.with(context).load(ConstantUrl.cdn("https://cdn.gallery.example"+spaceModel.mainImg+"@414w_1e_1c_1pr.src")).into(helper.getView<ImageView>(R.id.iv_furniture))
            GlideHelpper.diaplay(context, spaceModel.brandLogo, helper.getView(R.id.iv_logo))
            helper.setText(R.id.tv_brand_name, spaceModel.brandName).setText(R.id.tv_title, spaceModel.name)

        }
    }

}
