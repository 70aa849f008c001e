/*
 * Loads one order's detail when the ViewModel is created and exposes it as derived display values.
 * One private LiveData holds the fetched model, and every public field is a map over it. They all
 * update together when the fetch posts a value, and they stay empty until then. The repository
 * call runs on the IO dispatcher in viewModelScope, so clearing the ViewModel cancels it.
 */
package com.soltevik.android.order.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.order.OrderRepository
import com.soltevik.android.core.feature.order.model.OrderDetailModel
import com.soltevik.android.core.utils.DateUtils
import com.soltevik.android.core.utils.formatPrice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderDetailViewModel(
    private val orderId: Long, private val orderRepository: OrderRepository
) : ViewModel() {

    private val _orderDetail = MutableLiveData<OrderDetailModel>()

    /**
     * Joins province, city, district and detail with no separator into one address line.
     */
    val address: LiveData<AddressUiModel> = _orderDetail.map {
        AddressUiModel(
            it.address.consigneeName, it.address.phone,
            it.address.province + it.address.city + it.address.district + it.address.detail
        )
    }

    val invoice: LiveData<String> = _orderDetail.map {
        // An empty title shows a fixed no-invoice label instead of a blank string.
        if (it.invoiceTitle.isEmpty()) {
            "发票信息: 无"
        } else {
            it.invoiceTitle
        }
    }

    val orderCode = _orderDetail.map {
        it.code
    }

    val createDate = _orderDetail.map {
        DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", it.createTime)
    }

    val artworks = _orderDetail.map {
        it.subDetail
    }

    val amount = _orderDetail.map {
        // The voucher figure is the freight voucher plus the general voucher, summed before
        // formatting.
        AmountUiModel(
            it.goodsAmount.formatPrice(),
            it.frameAmount.formatPrice(),
            it.totalExpressAmount.formatPrice(),
            it.promoAmount.formatPrice(),
            (it.freightVoucherAmount + it.voucherAmount).formatPrice(),
            it.vipDscountAmount.formatPrice(),
            it.actionDscountAmount.formatPrice(),
            it.totalAmount.formatPrice()
        )
    }

    init {
        orderDetail()
    }

    private fun orderDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = orderRepository.orderDetail(orderId)
            if (result is Result.Success) {
                // postValue is needed because this runs off the main thread; a failed result is
                // dropped, leaving the fields unset.
                _orderDetail.postValue(result.data)
            }
        }
    }
}
