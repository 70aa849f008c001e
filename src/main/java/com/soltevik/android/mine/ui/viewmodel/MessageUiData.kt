/*
 * Bundles message items with flags for refresh and end of load-more.
 */
package com.soltevik.android.mine.ui.viewmodel

import com.soltevik.android.core.feature.message.model.MessageItemModel

data class MessageUiData(val messageList: List<MessageItemModel>, val refresh: Boolean, val loadMoreEnd: Boolean) {
}
