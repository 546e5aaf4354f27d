/*
 * Declares the Retrofit endpoints that read catalogue and UI-layout data: single assets, batches
 * by id, grossing lists, next episodes, live events, sections, search, networks, and the home,
 * launcher, play-next, config and tombstone screens. getAsset, getAssetFields and getAssetDetails
 * all hit catalogue/asset/{id} and differ only in the query parameters they add. A group of
 * methods takes its address at run time through @Url. Methods that return Response<Tab> give the
 * caller the HTTP status and headers, and a non-2xx status is emitted as a value rather than as an
 * error. getSports and fetchByUrl return a Flowable, not a Single.
 */
package com.raltemex.lib.repository.network.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.lib.pojo.catalogue.AssetListNetwork;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;
import com.raltemex.lib.pojo.catalogue.Assets;
import com.raltemex.lib.pojo.catalogue.NetworkNetwork;
import com.raltemex.lib.pojo.catalogue.Sections;
import com.raltemex.lib.pojo.uifragments.Row;
import com.raltemex.lib.pojo.uifragments.Tab;
import com.raltemex.lib.pojo.uifragments.TombstoneData;
import com.raltemex.lib.pojo.uifragments.UiConfig;
import com.raltemex.lib.pojo.uifragments.WatchNext;
import com.raltemex.lib.repository.network.client.Tagged;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CatalogueApi {

    // catalogue/asset/ _______________________________________________________________________________

    @GET("catalogue/asset/{id}")
    @Tagged
    Single<AssetNetwork> getAsset(@Path("id") String assetId,
                                  @Query("subscription_status") String subscriptionStatus);

    /**
     * Each list entry becomes a repeated parameter, so fields ["title","images"] sends
     * field[]=title&field[]=images. A null list adds nothing for that name.
     */
    @GET("catalogue/asset/{id}")
    Single<AssetNetwork> getAssetFields(@Path("id") String assetId,
                                             @Query("field[]") List<String> fields,
                                             @Query("exclude[]") List<String> exclude,
                                             @Query("no_overlay[]") List<String> noOverlay);

    /**
     * The options map adds any further query pairs next to exclude[] and field[]. Its values are
     * converted to strings, and Retrofit rejects the request if the map holds a null key or value.
     */
    @GET("catalogue/asset/{id}")
    Single<AssetNetwork> getAssetDetails(
            @Path("id") @NonNull final String assetId,
            @QueryMap @NonNull final Map<String, Object> options,
            @Query("exclude[]") @NonNull final List<String> excluded,
            @Query("field[]") @NonNull final List<String> fields);

    /**
     * Each id is sent as a repeated id[] parameter, so many assets come back in one
     * AssetListNetwork.
     */
    @GET("catalogue/by_id")
    Single<AssetListNetwork> getAssetsById(@Query("id[]") List<String> assetIds);

    // catalogue/grossing _____________________________________________________________________________

    @GET("catalogue/grossing")
    Single<AssetListNetwork> getGrossing(@QueryMap Map<String, Object> options);

    // catalogue/next_episode _________________________________________________________________________

    @GET("catalogue/episode/{episode_id}/next_episode")
    Single<AssetNetwork> getNextEpisode(@Path("episode_id") String episodeId);

    // tv_series/next_episode _________________________________________________________________________

    @GET("catalogue/tv_series/{series_id}/next_episode")
    Single<AssetNetwork> getSeriesNextEpisode(
            @Path("series_id") String seriesId,
            @Nullable @Query("user_id") String userId
    );

    // tv_series/next_episode _________________________________________________________________________

    @Tagged
    @GET("catalogue/tv_series/{series_id}/next_episode")
    Single<AssetNetwork> getTvSeriesNextEpisode(@Path("series_id") String seriesId,
                                                @Query("user_id") String userId);

    // catalogue/event_now ____________________________________________________________________________

    @Tagged
    @GET("catalogue/event_now/{asset_id}")
    Single<AssetNetwork> getEventNow(@Path("asset_id") String assetId);

    // catalogue/sports _______________________________________________________________________________

    @GET("ui/sports")
    Flowable<Response<Tab>> getSports();

    // catalogue/sections _____________________________________________________________________________

    @GET("catalogue/sections")
    Single<Sections> getSections();

    // catalogue/search _______________________________________________________________________________

    @GET("catalogue/search")
    Single<AssetListNetwork> searchAssets(@Query("q") @NonNull String query,
                                          @Query("type") String type,
                                          @Query("exclude_type") String excludeType,
                                          @Query("num") int limit,
                                          @Query("start") int start,
                                          @Query("field[]") List<String> fields);

    // catalogue/search  ______________________________________________________________________________

    @GET("catalogue/search")
    Single<Assets> searchSections(@Query("q") @NonNull String query,
                                  @Query("section") String section,
                                  @Query("category") String category,
                                  @Query("type") String type,
                                  @Query("limit") int limit,
                                  @Query("search_type") String searchType);
    // catalogue/network ______________________________________________________________________________

    @GET("catalogue/network/{slug}")
    Single<NetworkNetwork> getNetwork(@Path("slug") String slug,
                                      @Query("exclude[]") @NonNull final List<String> excluded);

    // by url _________________________________________________________________________________________

    @GET
    Single<Assets> fetchAssets(@Url String url, @QueryMap Map<String, String> options);

    /**
     * url may be absolute or relative. A relative url resolves against the Retrofit base URL, and
     * an absolute one replaces it.
     */
    @GET
    Single<Row> fetchRow(@Url String url);

    /**
     * recommendationSize is always sent as recommendation_num because it is a primitive int. The
     * options pairs are added after any query url already carries.
     */
    @GET
    Single<Response<Tab>> fetchRecommendations(@Url String url,
                                        @Query("recommendation_num") int recommendationSize,
                                        @QueryMap Map<String, String> options);

    /**
     * Same address handling as fetchRow, but the Response<Tab> arrives through a Flowable, as in
     * getSports.
     */
    @GET
    Flowable<Response<Tab>> fetchByUrl(@Url String url);

    @GET
    @Streaming
    Single<ResponseBody> downloadByUrl(@Url String url);


    // ui endpoints ___________________________________________________________________________________

    @GET("ui/home")
    Single<Response<Tab>> getHome(
            @Query("recommendation_num") int recommendationSize,
            @Nullable @Query("showmax_rating") String showmaxRatingLimit,
            @Nullable @Query("promo_layout") String promoLayout);

    /**
     * The launcher layout arrives as an array and maps straight to Row[].
     */
    @GET("ui/launcher")
    Single<Row[]> getLauncherRows();

    /**
     * The play-next entries arrive as an array and map straight to WatchNext[].
     */
    @GET("ui/play_next")
    Single<WatchNext[]> getPlayNext();

    /**
     * When rating is null, showmax_rating is left out of the query.
     */
    @GET("ui/config")
    Single<UiConfig> getUiConfig(@Nullable @Query("showmax_rating") final String rating);

    /**
     * layout_variant is fixed in the relative URL, so every call sends it and no argument can
     * change it.
     */
    @GET("catalogue/promos?layout_variant=final_tombstone")
    Single<List<TombstoneData>> getTombstones();
}
