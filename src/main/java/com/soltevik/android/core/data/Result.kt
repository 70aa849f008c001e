package com.soltevik.android.core.data

import java.io.IOException

/**
 * Desc 包装一个网络请求的结果
 */
sealed class Result<out T> {
    data class Success<T>(val data: T, val message: String) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }

    fun getBody() {}

    companion object {
        fun <T> getResult(response: BaseModel<out T>): Result<T> {
            return if (response.succeed) {
                // T is unchecked at run time, so a null body from Gson still reaches Success as data.
                Success(response.body, response.msg)
            } else {
                // BussinessCode and ResultCode are dropped. Only Msg survives, as the exception
                // message.
                val exception = IOException(response.msg)
                Error(exception = exception)
            }
        }
    }
}
