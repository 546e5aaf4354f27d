/*
 * Declares the DRM licence endpoints. They return a plain Call, which the caller executes or
 * enqueues, and they read the raw response body.
 */
package com.raltemex.lib.repository.network.remote;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface DrmLicenseApi {


    /**
     * The challenge bytes go out as the POST body, with videoId as license_request.
     */
    @POST("drm/widevine_modular")
    Call<ResponseBody> requestWidevineLicense(@Query("license_request") String videoId,
                                    @Body RequestBody challengeBody);

    @POST()
    Call<ResponseBody> postDrmUrl(@Url String url);
}
