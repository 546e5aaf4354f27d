/*
 * Billing endpoints as Retrofit methods, each returning an RxJava 1 Single that emits one result
 * or an error.
 */
package com.raltemex.app.data.remote;

import com.raltemex.lib.pojo.billing.BillingNetwork;

import kotlin.Unit;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Single;

public interface BillingService {
    /**
     * A null language leaves out the lang query parameter.
     */
    @GET("billing/user/{user_id}")
    Single<BillingNetwork> getBillingRx(
        @Header("Authorization") String authorization,
        @Path("user_id") String userId,
        @Query("lang") String language);

    @PUT("billing/user/{user_id}/playpl/unlock")
    Single<Unit> reactivatePlayPromo();
}
