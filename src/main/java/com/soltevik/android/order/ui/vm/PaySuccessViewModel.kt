/*
 * Fetches the vouchers for a paid order once, when the view model is created, and exposes them as
 * LiveData. Nothing is fetched when materialGood is true.
 */
package com.soltevik.android.order.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.user.UserRepository
import com.soltevik.android.core.feature.voucher.model.VoucherModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaySuccessViewModel(
  private val orderId : Long,
  private val materialGood:Boolean,
  private val userRepository : UserRepository,
) : ViewModel(){

  private val  _vouchers = MutableLiveData<List<VoucherModel>>()
  val vouchers: LiveData<List<VoucherModel>> get() = _vouchers

  /**
   * The fetch depends only on the constructor arguments, so it runs at construction and nothing
   * else starts it later.
   */
  init {
    if (!materialGood){
      voucher()
    }
  }

  private fun voucher(){
    viewModelScope.launch(Dispatchers.IO) {
      when (val result =userRepository.paySuccessVoucher(orderId)) {
        is Result.Success -> {
          // Only a Success with non-null data is posted. Failures and null data leave vouchers
          // unset, so observers get no value.
          result.data?.let {
            _vouchers.postValue(it)
          }
        }
        else -> Unit
      }
    }
  }
}
