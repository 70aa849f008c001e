/*
 * Wraps each MessageService endpoint in safeApiCall, converting the raw service response into a
 * Result with Result.getResult.
 */
package com.soltevik.android.core.feature.message

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.service.MessageService
import com.soltevik.android.core.feature.message.model.MessageItemModel
import com.soltevik.android.core.utils.safeApiCall
import javax.inject.Inject

class MessageRemoteDataSource @Inject constructor(
    private val messageService: MessageService
){
    /**
     * Sends the whole id list in one call to mark those messages read; the success payload is
     * typed only as Any.
     */
    suspend fun readMessage(ids:List<Long>): Result<Any> = safeApiCall(
        call = {
            Result.getResult(messageService.readMessage(ids))
        },
        errorMessage = "")

    /**
     * Passes skip and rows straight to the service for paging, e.g. skip 20 with rows 10 asks for
     * the next block of ten.
     */
    suspend fun getMessageList(skip:Int, rows:Int): Result<List<MessageItemModel>> = safeApiCall(
        call = {
            Result.getResult(messageService.messageList(skip, rows))
        },
        errorMessage = "")
}
