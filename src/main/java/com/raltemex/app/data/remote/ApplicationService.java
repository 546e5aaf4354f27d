package com.raltemex.app.data.remote;

import com.raltemex.lib.pojo.preflight.Request;
import com.raltemex.lib.pojo.preflight.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Single;

/**
 * Pre-flight check: the registered converter serializes the Request object and sends it as the
 * POST body.
 */
public interface ApplicationService {

    /**
     * App version verification
     *
     * @param request request for verification
     * @return {@link Single} with verification result
     */
    @POST("pre_flight")
    Single<Response> verifyApp(@Body Request request);
}
