/*
 * Retrofit endpoint that posts a raw body the caller builds and returns the unparsed response as a
 * Call.
 */
package com.raltemex.app.data.remote

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LogService {

    @POST("m")
    fun log(@Body body: RequestBody): Call<ResponseBody>
}
