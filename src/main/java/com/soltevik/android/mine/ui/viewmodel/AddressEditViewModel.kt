/*
 * Saves edits to an existing address. The screen stores any newly picked area codes in the three
 * code fields, then calls updateAddress. That method builds a post model on the IO dispatcher and
 * sends it through the repository by the address id. It posts the outcome to addressUpload as an
 * EditUiModel.
 */
package com.soltevik.android.mine.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.address.AddressRepository
import com.soltevik.android.core.feature.address.model.AddressItemModel
import com.soltevik.android.core.feature.address.model.AddressPostModel
import com.soltevik.android.core.utils.LogUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddressEditViewModel @Inject constructor(
    private val addressRepository: AddressRepository
) : ViewModel() {
    /**
     * Read only when updateAddress builds its request, so it must be set before that call; left
     * null, the address's stored value is sent.
     */
    var provinceCode: String? = null
    var cityCode: String? = null
    var districtCode: String? = null


    private val _addressUpload = MutableLiveData<EditUiModel>()
    val addressUpload: LiveData<EditUiModel> = _addressUpload

    fun createAddress() {
        LogUtils.i("--------------createAddress--------------")

    }

    fun updateAddress(addressModel: AddressItemModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Newly selected area codes take precedence over the stored ones
            val updateModel = AddressPostModel(
                addressModel.phone,
                addressModel.detail,
                addressModel.isDefault,
                addressModel.consigneeName,
                provinceCode ?: addressModel.province,
                cityCode ?: addressModel.city,
                districtCode ?: addressModel.district
            )
            val result = addressRepository.updateAddress(addressModel.id, updateModel)
            val editModel = if (result is Result.Success) {
                EditUiModel(true, "")
            } else {
                // Any non-success result is cast to Result.Error; an exception with a null message
                // gives the text "null" here.
                EditUiModel(false, (result as Result.Error).exception.message.toString())
            }
            // postValue is used because this runs on the IO dispatcher, not the main thread.
            _addressUpload.postValue(editModel)
        }
    }

}
