/*
 * Widevine license exchange as a single Retrofit call.
 */
package com.raltemex.app.data.remote;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit2 interface mapping of drm API.
 */
public interface DrmService {
    /**
     * Returns an unstarted Call that the caller must execute or enqueue; the raw license body
     * comes back unconverted.
     */
    @POST("drm/widevine_modular")
    Call<ResponseBody> authorizeWidevineModular(@Query("license_request") String body, @Body RequestBody content);
}
