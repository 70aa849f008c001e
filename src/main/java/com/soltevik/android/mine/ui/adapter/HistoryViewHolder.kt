/*
 * Row holder that owns its own horizontal RecyclerView and adapter, set up once at construction.
 * Because holders are recycled across dates, setNewData replaces the inner list wholesale on each
 * bind, so no artworks from an earlier date remain.
 */
package com.soltevik.android.mine.ui.adapter

import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import com.soltevik.android.mine.R

class HistoryViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Lazy, but first touched in init, so it is created together with the holder; each holder gets
     * its own instance.
     */
    private val horizontalAdapter by lazy {
        HistoryHorizontalAdapter()
    }

    /**
     * Runs once per holder, so only one divider decoration is added; adding it on each bind would
     * stack dividers.
     */
    init {
        getView<RecyclerView>(R.id.list_history_item).apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(DividerItemDecoration(itemView.context, DividerItemDecoration.HORIZONTAL))
            adapter = horizontalAdapter
        }
    }

    fun setNewData(artworks: List<ArtworkModel>) {
        horizontalAdapter.setNewInstance(artworks.toMutableList())
    }
}
