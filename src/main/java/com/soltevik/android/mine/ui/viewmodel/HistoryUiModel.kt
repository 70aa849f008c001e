/*
 * History entries for the screen, plus a load-more flag.
 */
package com.soltevik.android.mine.ui.viewmodel

import com.soltevik.android.core.feature.artwork.model.HistoryModel

data class HistoryUiModel(
    val historyData: List<HistoryModel>,
    val loadMore: Boolean
)
