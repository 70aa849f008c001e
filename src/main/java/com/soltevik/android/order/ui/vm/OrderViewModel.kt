/*
 * Loads orders page by page for four status tabs ("Total", "Processing", "Completed", "Cancelled")
 * from OrderRepository and publishes each tab's page on its own LiveData. Each tab keeps its own
 * offset. loadMore moves the offset forward by row before fetching, and refresh sets it back to
 * zero. Each posted OrderUiModel says whether it came from a load-more and whether fewer than row
 * items arrived. If a load-more fetch fails, its offset steps back one page, but never below zero.
 */
package com.soltevik.android.order.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.order.OrderRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
) : ViewModel() {

    /**
     * Each tab pairs a private MutableLiveData, written with postValue from the IO coroutine, with
     * a read-only LiveData that observers use.
     */
    private val _allOrderList = MutableLiveData<OrderUiModel>()
    val allOrderList: LiveData<OrderUiModel> = _allOrderList
    private val _processingOrderList = MutableLiveData<OrderUiModel>()
    val processingOrderList: LiveData<OrderUiModel> = _processingOrderList
    private val _completedOrderList = MutableLiveData<OrderUiModel>()
    val completedOrderList: LiveData<OrderUiModel> = _completedOrderList
    private val _cancelledOrderList = MutableLiveData<OrderUiModel>()
    val cancelledOrderList: LiveData<OrderUiModel> = _cancelledOrderList

    /**
     * Fetches the "Total" page at offset skip. Call it directly only for the first load. loadMore
     * and refresh set skip first and then call it.
     */
    fun allOrderList(loadMore: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // skip is read when the coroutine runs, so it uses the value loadMore or refresh has
            // just set. On failure with loadMore, skip goes back one page: 10 becomes 0, and 0
            // stays at 0 because of coerceAtLeast.
            when (val result = orderRepository.orderList(skip = skip, row = row, paymentStatus = "Total")) {
                is Result.Success -> {
                    // A Success whose data is null posts nothing and leaves skip unchanged.
                    result.data?.let {
                        // noMoreData is true only for a short page. With row 10, a page of 7 gives
                        // true. A full page of 10 gives false, even if the next page turns out
                        // empty.
                        _allOrderList.postValue(OrderUiModel(loadMore = loadMore,
                            noMoreData = it.size < row,
                            list = it))
                    }
                }
                else -> if (loadMore) skip = (skip - row).coerceAtLeast(0)
            }
        }
    }

    /**
     * Same flow as allOrderList, but uses processingSkip and the "Processing" status and posts to
     * processingOrderList.
     */
    fun processingOrder(loadMore: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = orderRepository.orderList(skip = processingSkip,
                row = row,
                paymentStatus = "Processing")) {
                is Result.Success -> {
                    result.data?.let {
                        _processingOrderList.postValue(OrderUiModel(loadMore = loadMore,
                            noMoreData = it.size < row,
                            list = it))
                    }
                }
                else -> if (loadMore) processingSkip = (processingSkip - row).coerceAtLeast(0)
            }
        }
    }

    /**
     * Same flow for "Cancelled", using cancelledSkip and posting to cancelledOrderList.
     */
    fun cancelledOrder(loadMore: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = orderRepository.orderList(skip = cancelledSkip,
                row = row,
                paymentStatus = "Cancelled")) {
                is Result.Success -> {
                    result.data?.let {
                        _cancelledOrderList.postValue(OrderUiModel(loadMore = loadMore,
                            noMoreData = it.size < row,
                            list = it))
                    }
                }
                else -> if (loadMore) cancelledSkip = (cancelledSkip - row).coerceAtLeast(0)
            }
        }
    }

    /**
     * Same flow for "Completed", using completedSkip and posting to completedOrderList.
     */
    fun completedOrder(loadMore: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = orderRepository.orderList(skip = completedSkip,
                row = row,
                paymentStatus = "Completed")) {
                is Result.Success -> {
                    result.data?.let {
                        _completedOrderList.postValue(OrderUiModel(loadMore = loadMore,
                            noMoreData = it.size < row,
                            list = it))
                    }
                }
                else -> if (loadMore) completedSkip = (completedSkip - row).coerceAtLeast(0)
            }
        }
    }

    /**
     * Moves the matching tab's offset forward by row, then fetches with loadMore set to true. The
     * status string must match one of the four labels exactly. Any other value is ignored.
     */
    fun loadMore(status: String) {
        when (status) {
            "Processing" -> {
                processingSkip += row
                processingOrder(true)
            }
            "Cancelled" -> {
                cancelledSkip += row
                cancelledOrder(true)
            }
            "Total" -> {
                skip += row
                allOrderList(true)
            }
            "Completed" -> {
                completedSkip += row
                completedOrder(true)
            }
        }
    }

    /**
     * Sets the matching tab's offset to zero and fetches with loadMore set to false, so the page
     * posted is the first one. Unknown status strings do nothing.
     */
    fun refresh(status: String) {
        when (status) {
            "Processing" -> {
                processingSkip = 0
                processingOrder()
            }
            "Cancelled" -> {
                cancelledSkip = 0
                cancelledOrder()
            }
            "Total" -> {
                skip = 0
                allOrderList()
            }
            "Completed" -> {
                completedSkip = 0
                completedOrder()
            }
        }
    }

    /**
     * Page size. It is both the offset step and the size that decides noMoreData.
     */
    private val row: Int = 10
    /**
     * Offsets in items, one per tab; skip belongs to the "Total" tab.
     */
    private var skip = 0
    private var processingSkip = 0
    private var cancelledSkip = 0
    private var completedSkip = 0

}
