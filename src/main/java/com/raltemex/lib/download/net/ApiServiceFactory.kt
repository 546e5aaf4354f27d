/*
 * Declares the Retrofit service interfaces for the catalogue, download and DRM endpoints, and an
 * abstract factory that supplies one instance of each. Every method returns BlockingResponse, so a
 * matching call adapter must execute the request synchronously and wrap the outcome. Paths with a
 * literal user_id segment depend on AuthCallFactory swapping in the session's user id.
 */
package com.raltemex.lib.download.net

import com.raltemex.lib.pojo.catalogue.AssetNetwork
import okhttp3.HttpUrl
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

abstract class ApiServiceFactory {

  abstract fun drmApi(): DrmApi
  abstract fun downloadApi(): DownloadApi

  abstract fun catalogueApi(): CatalogueApi

  interface CatalogueApi {
    @GET("catalogue/asset/{id}") fun getTvSeriesImages(@Path("id") assetId: String, @Query("field[]") field: String = "images"): BlockingResponse<AssetNetwork>
  }

  interface DownloadApi {
    @POST("user/user_id/downloads/verify") fun verifyDownload(@Body drmData: RequestBody): BlockingResponse<ClassicLicenseResponse>

    @GET("user/user_id/downloads/list") fun listRemoteDownloads(): BlockingResponse<RemoteDownloadsResponse>

    @POST("user/user_id/downloads/events") fun sendEvents(@Body events: Collection<SyncDownloadEvent>): BlockingResponse<DownloadEventsResponses>
  }

  interface DrmApi {
    /**
     * The license request goes in the query string, while the raw key request travels as the body.
     */
    @POST("drm/widevine_modular") fun sendModularKeyRequest(@Query("license_request") licenseRequest: String, @Body body: RequestBody): BlockingResponse<ResponseBody>

    /**
     * No relative path is given, so the caller must supply the full provisioning URL.
     */
    @POST fun sendProvisionKeyRequest(@Url url: HttpUrl): BlockingResponse<ResponseBody>
  }
}
