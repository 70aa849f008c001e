/*
 * Renders a mixed list of titles, banner images, gallery logos and artwork cards, picking a layout
 * from each model's itemType. Types 1 and 3 share one image layout but load different fields. Type
 * 2 shows artwork details and shows the price only for VIP users, reading the VIP flag from
 * LoginContext at bind time.
 */
package com.soltevik.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.R
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.utils.formatPrice
import com.soltevik.android.data.FamousMultiModel
import com.soltevik.android.libs.user.LoginContext

class FamousAdapter : BaseMultiItemQuickAdapter<FamousMultiModel, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.layout_famous_title)
        addItemType(1, R.layout.layout_famous_index_iamge)
        // Types 1 and 3 reuse the same layout and image view id; convert loads bannerImage for
        // type 1 and galleryLogo for type 3.
        addItemType(3, R.layout.layout_famous_index_iamge)
        addItemType(2, R.layout.layout_famous_index_artwork)
    }


    override fun convert(holder: BaseViewHolder, item: FamousMultiModel) {
        when (item.itemType) {
            1 -> {
                item.bannerImage?.let {
                    GlideHelpper.diaplay(context,it,holder.getView(R.id.iv_famous_index_image))
                }
            }
            2 -> {
                item.artwork?.let {
                    holder.setText(R.id.tv_famous_artist_name, it.artistName)
                    holder.setText(R.id.tv_famous_work_name_year, "${it.artworkName},${it.year}")
                    // VIP status is checked on each bind, so a change shows only when the rows are
                    // bound again.
                    if (LoginContext.getInstance().isVip) {
                        holder.setText(R.id.tv_famous_work_price,
                            context.getString(R.string.text_format_price, it.price.formatPrice()))
                        // Clears the lock icon that the non-VIP branch sets, because recycled
                        // holders can carry it over from another row.
                        holder.getView<TextView>(R.id.tv_famous_work_price).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    } else {
                        holder.getView<TextView>(R.id.tv_famous_work_price).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lock, 0)
                        holder.setText(R.id.tv_famous_work_price, "VIP可见详情")
                    }
                    // A fixed suffix is appended to the artwork's imgUrl before the image is
                    // loaded.
                    GlideHelpper.diaplay(context,"${it.imgUrl}@410w_1e_1c_1pr.src",holder.getView(R.id.iv_famous_work_image))
                }
            }
            0 -> {
                holder.setText(R.id.tv_famous_title, item.title)
            }
            3 -> {
                item.galleryLogo?.let {
                    GlideHelpper.diaplay(context,it,holder.getView<ImageView>(R.id.iv_famous_index_image))
                }
            }
        }
    }

}
