/*
 * Fills each grid cell with the image at a detail entry's value, after appending a fixed suffix to
 * that URL, and binds nothing else.
 */
package com.soltevik.android.order.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.order.model.DetailsModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.order.R

class OrderGridAdapter :
  BaseQuickAdapter<DetailsModel, BaseViewHolder>(R.layout.layout_order_grid_item) {
  override fun convert(holder: BaseViewHolder, item: DetailsModel) {
    GlideHelpper.diaplay(
      context, item.value + "@240w_1e_1c_1pr.src",
      holder.getView<ImageView>(R.id.iv_artwork_image)
    )
  }
}
