package com.soltevik.android.core.utils

/**
 * None of these methods reads its argument, so calls produce no output.
 */
object LogUtils {
    const val TAG = "SOLTEVIK"

    // Logging is a no-op in this build.
    fun i(text: String) {
    }

    fun e(text: String) {
    }

    fun d(text: String) {
    }

}
