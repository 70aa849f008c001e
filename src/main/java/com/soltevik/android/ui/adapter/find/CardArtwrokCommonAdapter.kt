/*
 * Binds artwork items into one of two card layouts, chosen by the card type passed at
 * construction. convert fills each row from an Artwork. Both card paths shorten the text fields
 * with StringUtil.stringSub and hand the price view to handlerPrice. They load the image from
 * imgUrl with the application's medium_2x suffix appended. handlerPrice chooses between the
 * formatted price and a locked placeholder, based on the price, the isCollect flag and the
 * logged-in user's VIP status.
 */
package com.soltevik.android.ui.adapter.find

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.R
import com.soltevik.android.api.entity.find.original.Artwork
import com.soltevik.android.application.SoftApplication
import com.soltevik.android.libs.image.ImageLoader
import com.soltevik.android.libs.user.LoginContext
import com.soltevik.android.util.DensityUtil
import com.soltevik.android.core.utils.dp2px
import com.soltevik.android.util.StringUtil

class CardArtwrokCommonAdapter(private val cardType: Int, layoutRes: Int) : BaseQuickAdapter<Artwork, BaseViewHolder>(layoutRes) {

    override fun convert(holder: BaseViewHolder, item: Artwork) {
        // 23 为第四种卡片样式，24 为第五种卡片样式
        when (cardType) {
            23 -> {
                bindCardFourth(holder, item)
            }
            24 -> {
                bindCardFifth(holder, item)
            }
        }
    }

    private fun bindCardFifth(helper: BaseViewHolder, item: Artwork) {
        // Material and title share one line, cut with lengths 5 and 6 and joined by a comma.
        helper.setText(R.id.artwork_material, StringUtil.stringSub(item.artworkMaterial, 5) + ", " + StringUtil.stringSub(item.artworkName, 6))
            .setText(R.id.artist_name, StringUtil.stringSub(item.artistName, 5))

        handlerPrice(helper.getView(R.id.artwork_price), item.isCollect, item.price)

        val iconView = helper.getView<ImageView>(R.id.artwork_img)

        ImageLoader.display(context, iconView, item.imgUrl + SoftApplication.softApplication.medium_2x)
    }

    private fun formatPrice(item: Artwork): String {
        return context.getString(R.string.shop_cart_price, StringUtil.formatPrice(item.price.toString()))
    }

    private fun bindCardFourth(helper: BaseViewHolder, item: Artwork) {
        handlerPrice(helper.getView(R.id.artwork_price), item.isCollect, item.price)

        helper.setText(R.id.artist_name, StringUtil.stringSub(item.artistName, (5)) +
            " | " + StringUtil.stringSub(item.artworkName, 6))

        val iconView = helper.getView<ImageView>(R.id.artwork_img)
        val container = helper.getView<ConstraintLayout>(R.id.card_container)

        val layoutParams = container.layoutParams
        // Fixed card width is the screen width less 28dp on each side; on a 1080px screen at
        // density 3 that is 1080 - 84 * 2 = 912px.
        layoutParams.width = (DensityUtil.getWidth(context) - 28f.dp2px() * 2).toInt()
        // The container's own params object now carries that width and is set on the item view, so
        // the whole card takes it.
        helper.itemView.layoutParams = layoutParams

        ImageLoader.display(context, iconView, item.imgUrl + SoftApplication.softApplication.medium_2x)
    }

    /**
     * A price shows only when it is non-zero and the artwork is either not flagged isCollect or
     * viewed by a VIP. For example, 120.0 with isCollect true shows the lock for a non-VIP user,
     * and a zero price always shows the lock.
     */
    private fun handlerPrice(priceText: TextView, isCollect: Boolean, price: Double) {
        if (price != 0.toDouble()) {
            if (!isCollect) {
                // Views are recycled, so a lock icon left by an earlier binding must be cleared
                // before a price is shown.
                priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                priceText.text = context.getString(R.string.shop_cart_price, StringUtil.formatPrice(price.toString()))
            } else {
                if (LoginContext.getInstance().isVip) {
                    priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    priceText.text = context.getString(R.string.shop_cart_price, StringUtil.formatPrice(price.toString()))
                } else {
                    priceText.text = "VIP可见详情"
                    priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.icon_lock), null, null, null)
                }
            }
        } else {
            priceText.text = "VIP可见详情"
            priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.icon_lock), null, null, null)
        }
    }
}
