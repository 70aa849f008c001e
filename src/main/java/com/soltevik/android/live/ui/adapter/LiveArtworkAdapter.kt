/*
 * Renders artwork cards in a live room with a thumbnail, artist, title, material and size, and a
 * price whose visibility depends on the login and VIP flags. Those flags and the browse-button
 * switch are fixed when the adapter is built, so a change in the user's state needs a new adapter.
 */
package com.soltevik.android.live.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.utils.formatPrice
import com.soltevik.android.live.R

class LiveArtworkAdapter(private val isLogin: Boolean, private val isVip: Boolean,
                         private val showBrowserButton: Boolean = false):
        BaseQuickAdapter<ArtworkModel, BaseViewHolder>(R.layout.layout_live_artwork_item) {

    override fun convert(holder: BaseViewHolder, item: ArtworkModel) {
        GlideHelpper.diaplay(context,
                item.imgUrl + "@360w_1e_1c_1pr.src", holder.getView(R.id.iv_artwork_img))
        holder.setText(R.id.tv_artwork_artist_name, item.artistName)
        holder.setText(R.id.tv_artwork_name, item.artworkName)
        holder.setText(R.id.tv_artwork_size, item.artworkMaterial + ", " + item.size)
        val priceText = formatPrice(item.price)
        val priceView = holder.getView<TextView>(R.id.tv_artwork_price)
        // Size and drawable are reset first because a recycled holder may still carry the 14sp
        // lock style from a collected row.
        priceView.textSize = 16f
        priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // collected artworks show their price to logged-in VIP users only
        if (item.isCollect) {
            if(isLogin && isVip) {
                priceView.text = context.getString(R.string.text_format_price, priceText)
            }else{
                priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lock, 0)
                priceView.text = "VIP可见详情"
                priceView.textSize = 14f
            }
        }else{
            // Artworks that are not collected always show the formatted price, whatever the login
            // state.
            holder.setText(R.id.tv_artwork_price, context.getString(R.string.text_format_price, priceText))
        }
        // The browse button is hidden unless showBrowserButton was passed as true, and it defaults
        // to false.
        holder.setGone(R.id.btn_artwork_browse, !showBrowserButton)
    }
}
