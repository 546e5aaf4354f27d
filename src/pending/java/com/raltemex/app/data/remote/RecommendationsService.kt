/*
 * Retrofit endpoints for recommendations tied to a user or an asset, and for the live channels and
 * events on now. The two recommendation calls share the same paging, fieldset, scenario and type
 * filters.
 */
package com.raltemex.app.data.remote

import com.raltemex.lib.pojo.catalogue.AssetListNetwork
import com.raltemex.lib.pojo.catalogue.RecommendationsNetwork
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import rx.f_2

interface RecommendationsService {

    @GET("user/{user_id}/recommendations")
    fun createUserRecommendations(
        @Query("asset_id") assetId: String?, @Query("num") num: Int?, @Query("start") start: Int?,
        @Query("fieldset") fieldset: String?, @Query("scenario") scenario: String?,
        @Query("type[]") types: List<String>
    ): f_2<RecommendationsNetwork?>

    @GET("catalogue/channels")
    fun createCurrentLiveChannels(): f_2<AssetListNetwork>

    @GET("catalogue/events_now")
    fun createCurrentLiveEvents(@Query("asset_id") assetId: String?): f_2<AssetListNetwork>

    /**
     * assetId fills the path, and each entry in types becomes its own type[] parameter. Null query
     * values are left out of the URL.
     */
    @GET("catalogue/asset/{asset_id}/recommendations")
    fun createAssetRecommendations(
        @Path("asset_id") assetId: String, @Query("num") num: Int?, @Query("start") start: Int?,
        @Query("fieldset") fieldset: String?, @Query("scenario") scenario: String?,
        @Query("type[]") types: List<String>
    ): f_2<RecommendationsNetwork>
}
