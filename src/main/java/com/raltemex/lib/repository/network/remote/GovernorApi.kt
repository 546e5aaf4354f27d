/*
 * Retrofit call fetching Governor data as a Single.
 */
package com.raltemex.lib.repository.network.remote

import com.raltemex.lib.pojo.tests.Governor
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Governor Network API
 */
interface GovernorApi {
    /**
     * namespace is fixed in the path; only client_id varies per call.
     */
    @GET("governor/ab?namespace=android")
    fun fetchGovernor(@Query("client_id") clientId: String): Single<Governor>
}
