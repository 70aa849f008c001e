/*
 * Shows a mixed list of banner rows and space rows, handing each row type to the provider
 * registered in init, with load-more support from the library module. Each model's itemType
 * selects the provider whose itemViewType matches.
 */
package com.soltevik.android.homeart.ui.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.homeart.data.SpaceListMultiModel
import com.soltevik.android.homeart.ui.adapter.provider.SpaceBannerProvider
import com.soltevik.android.homeart.ui.adapter.provider.SpaceProvider

/**
 * 空间列表适配器
 */
class SpaceListAdapter :
    BaseProviderMultiAdapter<SpaceListMultiModel>(), LoadMoreModule {
    init {
        addItemProvider(SpaceBannerProvider())
        addItemProvider(SpaceProvider())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        // Banner rows are marked full-span so they take the whole width in a multi-column layout.
        if (viewType == SpaceListMultiModel.ITEM_BANNER) {
            setFullSpan(baseViewHolder)
        }
        return baseViewHolder
    }

    override fun getItemType(data: List<SpaceListMultiModel>, position: Int): Int {
        return data[position].itemType
    }
}
