/*
 * Wraps the Retrofit download endpoint in one shared instance per process; download only builds
 * the call and leaves running it to the caller.
 */
package com.soltevik.android.core.download

import okhttp3.ResponseBody
import retrofit2.Call

class DownloadHelpper private constructor(private val downloadApiService: DownloadApiService) {


    suspend fun download(url: String): Call<ResponseBody> {
        return downloadApiService.downloadApk(url)
    }

    companion object {

        @Volatile
        private var INSTANCE: DownloadHelpper? = null

        /**
         * Double-checked locking: the first service passed in wins, and every later call returns
         * that instance and ignores its argument.
         */
        fun getInstance(downloadApiService: DownloadApiService): DownloadHelpper {
            return INSTANCE
                ?: synchronized(this) {
                    INSTANCE
                        ?: DownloadHelpper(downloadApiService).also {
                            INSTANCE = it
                        }
                }
        }
    }
}
