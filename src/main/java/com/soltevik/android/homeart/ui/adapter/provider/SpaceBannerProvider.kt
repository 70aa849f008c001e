/*
 * Binds banner rows by creating a BannerViewHolder over the banner layout and passing the model's
 * banner list to it.
 */
package com.soltevik.android.homeart.ui.adapter.provider

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.homeart.R
import com.soltevik.android.homeart.data.SpaceListMultiModel
import com.soltevik.android.homeart.ui.adapter.vh.BannerViewHolder

class SpaceBannerProvider: BaseItemProvider<SpaceListMultiModel>() {
    /**
     * Returning the custom holder here is what keeps the cast in convert valid for rows of this
     * type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BannerViewHolder(parent.getItemView(layoutId))
    }

    override val layoutId: Int
        get() = R.layout.layout_space_list_banner

    override fun convert(helper: BaseViewHolder, item: SpaceListMultiModel) {
        val list = item.banners
        // A null banner list leaves whatever banners the holder already shows.
        if (list != null) {
            (helper as BannerViewHolder).setNewData(list)
        }
    }

    override val itemViewType: Int
        get() = SpaceListMultiModel.ITEM_BANNER


}
