/*
 * One fetched page, with flags for load-more requests and empty pages.
 */
package com.soltevik.android.live.ui.vm

import com.soltevik.android.core.feature.live.model.LiveModel

data class LiveListUiData(val liveList: List<LiveModel>, val loadMore: Boolean, val loadMoreEnd: Boolean)
