/*
 * Declares a geolocation lookup that returns a Call the caller must execute, and a pre-flight
 * POST. The pre-flight Request is serialized as the body, and its reply arrives through a Single.
 */
package com.raltemex.lib.repository.network.remote;

import com.raltemex.lib.pojo.geolocation.GeolocationResponse;
import com.raltemex.lib.pojo.preflight.Request;
import com.raltemex.lib.pojo.preflight.Response;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface GeoPreFlightApi {

    @GET("geolocation")
    Call<GeolocationResponse> getGeolocation();

    @POST("pre_flight")
    Single<Response> preFlight(@Body Request request);
}
