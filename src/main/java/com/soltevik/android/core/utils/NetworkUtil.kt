package com.soltevik.android.core.utils

import com.soltevik.android.core.data.Result

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any Exception from call, other than cancellation, becomes a Result.Error holding an IOException with the cause.
 */
internal suspend fun <T : Any> safeApiCall(call: suspend () -> Result<T>, errorMessage: String): Result<T> {
    return try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Error(IOException(errorMessage, e))
    }
}
