/*
 * Binds each sub-order to a detail row showing its image, artist, title, material, size, frame,
 * edition and prices.
 */
package com.soltevik.android.order.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.order.model.SubOrderModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.utils.formatPrice
import com.soltevik.android.order.R

class OrderDetailAdapter :
  BaseQuickAdapter<SubOrderModel, BaseViewHolder>(R.layout.layout_order_detail_item) {
  override fun convert(holder: BaseViewHolder, item: SubOrderModel) {
    // Passing isArtHome both ways hides size and frame views for art-home items and shows them
    // again on recycled rows for other items.
    holder.setGone(R.id.tv_artwork_size, item.isArtHome)
      .setGone(R.id.tv_frame_amount, item.isArtHome)
      .setGone(R.id.tv_artwork_frame, item.isArtHome)
    GlideHelpper.diaplay(
      context, item.imgUrl + "@240w_1e_1c_1pr.src",
      holder.getView<ImageView>(R.id.iv_artwork_image)
    )
    // Frame text: empty frameName gives the string with "无装裱" and an empty second part, else
    // frameName with paddingName or "无卡纸" when that is empty; edition text is empty when edition
    // is null, a literal "规格: " label for art-home items, else the edition string resource.
    holder.setText(R.id.tv_artist_name, item.artistName)
      .setText(R.id.tv_artwork_name, item.artworkName)
      .setText(R.id.tv_artwork_material, item.artworkMaterial)
      .setText(R.id.tv_artwork_size, item.size)
      .setText(
        R.id.tv_artwork_frame, if (item.frameName.isEmpty()) context.getString(
          R.string.text_frame, "无装裱", ""
        ) else context.getString(
          R.string.text_frame,
          item.frameName, if (item.paddingName.isEmpty()) "无卡纸" else item.paddingName
        )
      )
      .setText(R.id.tv_edition, if (item.edition != null) if (item.isArtHome) "规格: ${item.edition?.name}" else context.getString(R.string.text_edition, item.edition?.name) else "")
      .setText(
        R.id.tv_artwork_price,
        context.getString(R.string.text_format_price, item.price.formatPrice())
      )
      .setText(
        R.id.tv_frame_amount,
        context.getString(R.string.text_frame_amount, item.frameAmount.formatPrice())
      )
  }
}
