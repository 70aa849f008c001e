/*
 * Binds Items to a BaseQuickAdapter list: for each row it loads the item's image into item_img,
 * using whichever row layout the constructor receives.
 */
package com.soltevik.android.view.card

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.R
import com.soltevik.android.api.entity.find.Items
import com.soltevik.android.application.SoftApplication
import com.soltevik.android.libs.image.ImageLoader

class CardCommondAdapter(layoutRes: Int) :
    BaseQuickAdapter<Items, BaseViewHolder>(layoutRes) {

    override fun convert(holder: BaseViewHolder, item: Items) {
        // The URL is the item's imgUrl with SoftApplication.softApplication.larger_2x appended.
        ImageLoader.display(
            context,
            holder.getView<ImageView>(R.id.item_img),
            item.imgUrl + SoftApplication.softApplication.larger_2x
        )
    }

}
