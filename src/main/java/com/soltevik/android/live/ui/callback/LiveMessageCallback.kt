package com.soltevik.android.live.ui.callback

import androidx.recyclerview.widget.DiffUtil
import com.soltevik.android.core.feature.live.model.LiveMessageModel

/**
 * Live comments are the same item when their ids match, and unchanged when all their fields match.
 */
class LiveMessageCallback : DiffUtil.ItemCallback<LiveMessageModel>() {

    override fun areItemsTheSame(oldItem: LiveMessageModel, newItem: LiveMessageModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LiveMessageModel, newItem: LiveMessageModel) = oldItem == newItem
}
