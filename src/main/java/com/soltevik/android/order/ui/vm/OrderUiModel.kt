package com.soltevik.android.order.ui.vm

import com.soltevik.android.core.feature.order.model.OrderModel

/**
 * Carries the order list together with the loadMore and noMoreData flags.
 */
data class OrderUiModel(
    val loadMore: Boolean,
    val noMoreData: Boolean,
    val list: List<OrderModel>
)
