/*
 * Pages through the user's addresses ten at a time. The first page loads when the view model is
 * created. loadMore advances skip and requests the next page, and refresh resets skip to zero.
 * Each successful page is mapped by the use case and posted as AddressUiData, with the refresh
 * flag and whether paging has ended. setDefaultAddress reports its outcome together with the list
 * position it was called for.
 */
package com.soltevik.android.mine.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.database.AreaRepository
import com.soltevik.android.core.feature.address.AddressRepository
import com.soltevik.android.core.feature.address.model.AddressItemModel
import com.soltevik.android.mine.domain.GetAddressUserCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddressListViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    private val areaRepository: AreaRepository,
    private val getAddressUserCase: GetAddressUserCase
) : ViewModel() {
    private var skip: Int = 0
    /**
     * Page size, and also the threshold for deciding the last page: with 10, a page of 7 items
     * ends paging.
     */
    private val row: Int = 10

    private val _addressData = MutableLiveData<AddressUiData>()
    val addressData: LiveData<AddressUiData> = _addressData

    private val _progressBar = MutableLiveData<Boolean>()
    val progressBar: LiveData<Boolean> = _progressBar

    private val _defaultAddress = MutableLiveData<Pair<Boolean, Int>>()
    val defaultAddress: LiveData<Pair<Boolean, Int>> = _defaultAddress

    init {
        addressList()
    }

    private fun addressList(refresh: Boolean = false) {
        // Captured before launching, so a later loadMore changing skip does not alter this
        // request's offset.
        val offset = skip
        viewModelScope.launch(Dispatchers.IO) {
            val result = addressRepository.addressList(offset, row)
            // Rollback happens on the main thread, and only if no later loadMore moved skip. For
            // example, offset 20 fails while skip is still 20, so skip returns to 10. Refresh
            // failures skip this because skip is already 0.
            if (result !is Result.Success && !refresh) {
                launch(Dispatchers.Main) {
                    if (skip == offset) skip = offset - row
                }
            }
            if (result is Result.Success) {
                // A success with null data posts nothing.
                result.data?.let { addressDto ->
                    val addressList: List<AddressItemModel> = getAddressUserCase.invoke(addressDto)
                    // A page shorter than a full row count means there is nothing more to load
                    _addressData.postValue(
                        AddressUiData(
                            addressList,
                            refresh,
                            if (addressList.size >= row) false else true
                        )
                    )
                }
            }

            // Posted after a refresh whether it succeeded or not, so the spinner always stops.
            if (refresh) {
                _progressBar.postValue(false)
            }
        }
    }

    fun loadMore() {
        // skip advances before the request and steps back if this page fails, so the next
        // loadMore asks for it again.
        skip += row
        addressList()
    }

    fun refresh() {
        skip = 0
        addressList(true)
    }

    fun setDefaultAddress(id: Long, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = addressRepository.setDefaultAddress(id)
            // The position lets the screen update that one row; first is true only on success.
            _defaultAddress.postValue(Pair(result is Result.Success, position))
        }
    }
}
