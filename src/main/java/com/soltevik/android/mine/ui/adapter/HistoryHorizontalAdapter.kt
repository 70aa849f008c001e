/*
 * Fills the inner horizontal history list by loading each artwork's image through GlideHelpper
 * into the row's image view.
 */
package com.soltevik.android.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.mine.R

class HistoryHorizontalAdapter :
        BaseQuickAdapter<ArtworkModel, BaseViewHolder>(R.layout.layout_history_horizontal_item) {
    override fun convert(holder: BaseViewHolder, item: ArtworkModel) {
        // WishAdapter appends the same suffix to imgUrl, so both lists request images in the same
        // form.
        GlideHelpper.diaplay(context, "${item.imgUrl}@360w_1e_1c_1pr.src", holder.getView(R.id.iv_history_work_image))
    }
}
