/*
 * Retrofit interface for the message inbox: a paged list and marking messages read, both suspend
 * calls returning BaseModel.
 */
package com.soltevik.android.core.data.service

import com.soltevik.android.core.data.BaseModel
import com.soltevik.android.core.feature.message.model.MessageItemModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * messageList uses the query key rows, not row as the other paged calls do; readMessage posts the
 * id list as the whole body.
 */
interface MessageService {

    /** 消息列表 */
    @GET("Message")
    suspend fun messageList(@Query("skip") skip: Int, @Query("rows") rows: Int): BaseModel<List<MessageItemModel>>

    /** 消息标记为已读 */
    @POST("Messages/HaveRead")
    suspend fun readMessage(@Body msgids: List<Long>): BaseModel<Any>
}
