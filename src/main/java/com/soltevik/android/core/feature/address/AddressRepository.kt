/*
 * Forwards address list, create, update and set-default calls to an AddressRemoteDataSource. The
 * three write calls collapse any success into Result.Success(true, "") and rewrap failures as
 * Result.Error, while the list call returns the data source's result untouched. One shared
 * instance is handed out through the companion's getInstance.
 */
package com.soltevik.android.core.feature.address

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.address.model.AddressItemModel
import com.soltevik.android.core.feature.address.model.AddressPostModel

class AddressRepository private constructor(private val addressRemoteDataSource: AddressRemoteDataSource){

    suspend fun updateAddress(id:Long,model:AddressPostModel):Result<Boolean> {

        val result = addressRemoteDataSource.updateAddress(id,model = model)

        return if (result is Result.Success) {
            // Whatever payload the remote success carried is dropped; callers only learn that the
            // call succeeded.
            Result.Success(true, "")
        } else {
            Result.Error((result as Result.Error).exception)
        }

    }

    suspend fun createAddress(model: AddressPostModel):Result<Boolean> {

        val result = addressRemoteDataSource.createAddress(model = model)

        return if (result is Result.Success) {
            Result.Success(true, "")
        } else {
            Result.Error((result as Result.Error).exception)
        }
    }

    suspend fun addressList(skip:Int,row:Int):Result<List<AddressItemModel>>{

        return addressRemoteDataSource.addressList(skip,row)
    }

    suspend fun setDefaultAddress(id:Long):Result<Boolean>{

        val result = addressRemoteDataSource.setDefaultAddress(id)

        return if (result is Result.Success) {
            Result.Success(true, "")
        } else {
            // Unlike update and create, the failure is wrapped in a new Exception, so the remote
            // exception becomes its cause.
            Result.Error(Exception((result as Result.Error).exception))
        }

    }

    companion object {

        // For Singleton instantiation
        @Volatile private var instance: AddressRepository? = null

        /**
         * Double-checked locking: only the data source passed on the first call is kept, and
         * arguments on later calls are ignored.
         */
        fun getInstance(addressRemoteDataSource: AddressRemoteDataSource) =
            instance ?: synchronized(this) {
                instance
                        ?: AddressRepository(addressRemoteDataSource)
                            .also { instance = it }
            }
    }
}
