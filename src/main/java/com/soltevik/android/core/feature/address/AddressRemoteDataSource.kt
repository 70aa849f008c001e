/*
 * Exposes address operations as suspend functions. Each one calls AddressService, turns the
 * response into a Result with Result.getResult, and passes that work to safeApiCall together with
 * a message for the failure case. Callers need a coroutine to use them.
 */
package com.soltevik.android.core.feature.address

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.service.AddressService
import com.soltevik.android.core.feature.address.model.AddressItemModel
import com.soltevik.android.core.feature.address.model.AddressPostModel
import com.soltevik.android.core.utils.safeApiCall
import javax.inject.Inject

class AddressRemoteDataSource @Inject constructor(
    private val addressService: AddressService
) {
    //更新快递地址
    suspend fun updateAddress(id:Long,model: AddressPostModel):Result<Any> =
        safeApiCall({ Result.getResult(addressService.updateAddress(id, model)) }, "更新地址失败...")

    //创建快递地址
    suspend fun createAddress(model: AddressPostModel):Result<Any> =
        safeApiCall({ Result.getResult(addressService.createAddress(model)) }, "创建地址失败...")

    /**
     * Passes skip and row straight to the service and, unlike the other calls here, gives
     * safeApiCall an empty failure message.
     */
    suspend fun addressList(skip:Int,row:Int):Result<List<AddressItemModel>> =
        safeApiCall({ Result.getResult(addressService.addressList(skip, row)) }, "")

    /** 设置默认地址 **/
    suspend fun setDefaultAddress(id:Long):Result<Any> =
        safeApiCall({ Result.getResult(addressService.setDefaultAddress(id)) }, "设置默认地址失败...")

}
