package com.raltemex.lib.repository.network.remote

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API for sending data.
 */
interface SendApi {

    /**
     * Send data to a path relative to the SendApi endpoint.
     */
    @POST("m")
    fun send(@Body body: RequestBody): Call<ResponseBody>

}
