/*
 * Retrofit declarations for recommendation, live event and channel lookups, each returning an
 * RxJava Single that delivers one parsed response or an error.
 */
package com.raltemex.lib.repository.network.remote

import com.raltemex.lib.pojo.catalogue.AssetIds
import com.raltemex.lib.pojo.catalogue.AssetListNetwork
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Secondary catalogue Network API
 */
interface CatalogueApi2 {

    /**
     * Null query arguments are left out of the URL; each types element adds its own type[]
     * parameter.
     */
    @GET("catalogue/asset/{asset_id}/recommendations")
    fun fetchAssetRecommendations(
            @Path("asset_id") assetId: String,
            @Query("num") num: Int?,
            @Query("start") start: Int?,
            @Query("fieldset") fieldSet: String?,
            @Query("scenario") scenario: String?,
            @Query("type[]") types: List<String>?
    ): Single<AssetIds>

    /**
     * Same query options as asset recommendations, keyed by user, with asset_id optional.
     */
    @GET("user/{user_id}/recommendations")
    fun fetchUserRecommendations(
            @Path("user_id") userId: String?,
            @Query("asset_id") assetId: String?,
            @Query("num") num: Int?,
            @Query("start") start: Int?,
            @Query("fieldset") fieldSet: String?,
            @Query("scenario") scenario: String?,
            @Query("type[]") types: List<String>?
    ): Single<AssetIds>

    /**
     * Takes a required asset_id, while channels below takes no parameters.
     */
    @GET("catalogue/events_now")
    fun fetchEventsNow(
            @Query("asset_id") assetId: String
    ): Single<AssetListNetwork>

    @GET("catalogue/channels")
    fun fetchChannels(): Single<AssetListNetwork>
}
