/*
 * Binds artworks in the wish grid by loading each image and setting a flag label on the
 * SquareImageView. Items whose isPutaway is false get the text_put_away string as their flag, and
 * all others get an empty string.
 */
package com.soltevik.android.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.view.SquareImageView
import com.soltevik.android.mine.R

class WishAdapter : BaseQuickAdapter<ArtworkModel, BaseViewHolder>(R.layout.layout_wish_item), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ArtworkModel) {
        GlideHelpper.diaplay(context, "${item.imgUrl}@360w_1e_1c_1pr.src", holder.getView(R.id.iv_wish_image))
        // This is the same view that the image was loaded into above.
        val imageView = holder.getView<SquareImageView>(R.id.iv_wish_image)
        // Both branches set the flag, so a recycled view never keeps a label left over from an
        // earlier item.
        if (!item.isPutaway){
            val text = context.getString(R.string.text_put_away)
            imageView.setFlagText(text)
        }else{
            imageView.setFlagText("")
        }
    }
}
