package com.soltevik.android.core.utils

import com.soltevik.android.core.data.Result

import java.io.IOException

/**
 * Any Exception from call becomes a Result.Error holding an IOException with the cause.
 */
internal suspend fun <T : Any> safeApiCall(call: suspend () -> Result<T>, errorMessage: String): Result<T> {
    return try {
        call()
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Error(IOException(errorMessage, e))
    }
}
