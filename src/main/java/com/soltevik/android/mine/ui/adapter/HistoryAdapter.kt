/*
 * Lists browsing history grouped by date, each row showing a formatted date above that day's
 * artworks in a nested horizontal list. createBaseViewHolder is overridden so that each holder is
 * a HistoryViewHolder, which is what lets convert cast the holder and hand it the artworks.
 */
package com.soltevik.android.mine.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.artwork.model.HistoryModel
import com.soltevik.android.core.utils.DateUtils
import com.soltevik.android.mine.R

class HistoryAdapter : BaseQuickAdapter<HistoryModel, BaseViewHolder>(R.layout.layout_history_item),
        LoadMoreModule {
    override fun createBaseViewHolder(view: View): HistoryViewHolder {
        return HistoryViewHolder(view)
    }
    override fun convert(holder: BaseViewHolder, item: HistoryModel) {
        holder.setText(R.id.tv_history_date, DateUtils.formatDate("yyyy年MM月dd日", item.date))
        // This cast only holds because of the createBaseViewHolder override above.
        val historyHolder = (holder as HistoryViewHolder)
        historyHolder.setNewData(item.artworks)
    }
}
