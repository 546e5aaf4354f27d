/*
 * Retrofit endpoint that asks for the state of the named AB tests for one device and client. Each
 * test name goes out as its own tests[] query parameter.
 */
package com.raltemex.app.data.remote

import com.raltemex.lib.pojo.tests.ABTest
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Single

interface TestService {

    /**
     * Get status of supported AB test(s)
     */
    @GET("tests/ab")
    fun getAbTest(
        @Query("hw_code") deviceCode: String,
        @Query("client_id") platformSecretClientId: String,
        @Query("tests[]") availableTests: List<String>
    ): Single<ABTest>

}
