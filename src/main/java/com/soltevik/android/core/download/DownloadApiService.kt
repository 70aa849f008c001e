/*
 * Retrofit endpoint that fetches any given URL as a streamed, unbuffered response body.
 */
package com.soltevik.android.core.download

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApiService {

    @GET
    @Streaming
    fun downloadApk(@Url url: String): Call<ResponseBody>
}
