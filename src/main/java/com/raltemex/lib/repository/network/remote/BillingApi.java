/*
 * Declares the Retrofit endpoints for billing: a GET that reads a user's billing record, with the
 * Authorization header value and user id passed by the caller, and a PUT whose result is only
 * success or failure.
 */
package com.raltemex.lib.repository.network.remote;

import com.raltemex.lib.pojo.billing.BillingNetwork;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface BillingApi {

    @GET("billing/user/{user_id}")
    Single<BillingNetwork> getUserBilling(@Header("Authorization") String accessToken,
                                          @Path("user_id") String userId);

    @PUT("billing/user/{user_id}/playpl/unlock")
    Completable unlockPlayPl();
}
