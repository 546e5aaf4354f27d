/*
 * Maps catalogue and UI-layout endpoints to Retrofit methods. Several endpoints are declared
 * twice, once returning an io.reactivex Single and once an rx Single, so the Retrofit instance
 * needs call adapters for both RxJava versions. Methods taking @Url request the caller's URL
 * instead of a declared path.
 */
package com.raltemex.app.data.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.lib.pojo.catalogue.AssetListNetwork;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;
import com.raltemex.lib.pojo.catalogue.Assets;
import com.raltemex.lib.pojo.catalogue.CategoryNetwork;
import com.raltemex.lib.pojo.catalogue.LanguageNetwork;
import com.raltemex.lib.pojo.catalogue.NetworkNetwork;
import com.raltemex.lib.pojo.catalogue.Sections;
import com.raltemex.lib.pojo.uifragments.Row;
import com.raltemex.lib.pojo.uifragments.Tab;
import com.raltemex.lib.pojo.uifragments.UiConfig;
import com.raltemex.lib.pojo.uifragments.UiFragments;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit2 interface mapping of catalogue API.
 */
public interface CatalogueService {
    /**
     * All search filters travel in the map, each entry becoming one query parameter. The reply
     * maps to AssetListNetwork rather than the Assets type that search uses.
     */
    @GET("catalogue/search")
    rx.Single<AssetListNetwork> getAssets(@QueryMap Map<String, Object> query);

    /**
     * Typed search for RxJava 2 callers: limit is a primitive, so it is always sent, while null
     * string filters are dropped from the URL.
     */
    @GET("catalogue/search")
    Single<Assets> search(@Query("q") @NonNull String query,
                          @Query("section") String section,
                          @Query("category") String category,
                          @Query("type") String type,
                          @Query("limit") int limit,
                          @Query("search_type") String searchType);

    /**
     * Fields repeat as field[] keys, so a list of a and b yields field[]=a&field[]=b.
     */
    @GET("catalogue/asset/{id}")
    rx.Single<AssetNetwork> getAsset(@Path("id") String assetId, @Query("field[]") List<String> fields);

    /**
     * Returns the asset detail for a specific asset with the list of the addtional available fields.
     *
     * @param assetId to get
     * @param additionalFields flag which field should be included
     */
    @GET("catalogue/asset/{id}")
    Single<AssetNetwork> getAsset2(
        @Path("id") String assetId,
        @Query("ignore_geo_availability") Boolean ignoreGeoAvailability,
        @Query("field[]") List<String> additionalFields
    );

    /**
     * Overload of the two-argument getAsset; a null ignoreGeoAvailability omits that parameter,
     * leaving the same request the shorter form sends.
     */
    @GET("catalogue/asset/{id}")
    rx.Single<AssetNetwork> getAsset(
        @Path("id") String assetId,
        @Query("ignore_geo_availability") Boolean ignoreGeoAvailability, @Query("field[]") List<String> fields
    );

    /**
     * The map supplies free-form parameters, while excluded and included fields go out as repeated
     * exclude[] and field[] keys; an empty list adds no key.
     */
    @GET("catalogue/asset/{id}")
    rx.Single<AssetNetwork> getAssetById(
        @Path("id") @NonNull String assetId,
        @QueryMap @NonNull Map<String, Object> query,
        @Query("exclude[]") @NonNull List<String> excludedFields,
        @Query("field[]") @NonNull List<String> includedFields
    );

    /**
     * Asset detail of the given asset type, e.g. tv_series, tv_show, movie.
     */
    @GET("catalogue/{asset_type}/{id}")
    rx.Single<AssetNetwork> getAssetDetail(
        @Path("id") String id,
        @Path("asset_type") String type,
        @QueryMap Map<String, Object> query
    );

    @GET("catalogue/episode/{episode_id}/next_episode")
    rx.Single<AssetNetwork> getNextEpisode(@Path("episode_id") String episodeId);

    @GET("catalogue/category/{id}")
    rx.Single<CategoryNetwork> getCategory(@Path("id") @NonNull String categoryId);

    /**
     * The channel id fills the asset_id path segment.
     */
    @GET("catalogue/event_now/{asset_id}")
    rx.Single<AssetNetwork> getEventNow(@Path("asset_id") String channelId);

    /**
     * Same sections endpoint as getSectionsOld; only the RxJava flavour differs.
     */
    @GET("catalogue/sections")
    Single<Sections> getSections();

    @GET("catalogue/sections")
    rx.Single<Sections> getSectionsOld();

    @GET("ui/config")
    rx.Single<com.raltemex.lib.pojo.uifragments.UiConfig> getConfig();

    /**
     * Get launcher
     */
    @GET("ui/launcher")
    rx.Single<Row[]> getUi();

    /**
     * Fetches one row from a caller-supplied URL; a relative value resolves against the base URL,
     * and an absolute one replaces it.
     */
    @GET
    Single<Row> getFetchRow(@Url String urlRow);

    /**
     * @return {@link UiFragments}
     */
    @GET("ui/home")
    Single<UiFragments> uiFragments(@Query("recommendation_num") int xmlId);

    /**
     * @param xmlId Recommendation window identification
     * @return {@link UiFragments}
     */
    @GET("ui/home")
    rx.Single<UiFragments> uiFragmentsOld(@Query("recommendation_num") int xmlId);

    /**
     * Fixed ui/sports path; the overload below takes a full URL instead.
     */
    @GET("ui/sports")
    Single<Tab> getSportsTab();

    /**
     * @param url Url specific for Sports tab.
     */
    @GET
    Single<Tab> getSportsTab(@Url String url);

    /**
     * Get asset by id, ignoring geo availability.
     *
     * @param id Asset id to filter by.
     * @param fieldSet Optional field set of the asset.
     *
     * @return {@link AssetNetwork}
     */
    @GET("catalogue/asset/{id}?ignore_geo_availability=true")
    rx.Single<AssetNetwork> getAssetWithoutGeo(
        @Path("id") String id,
        @Query("fieldset") @Nullable String fieldSet
    );

    @GET("catalogue/tv_series/{series_id}/next_episode")
    rx.Single<AssetNetwork> getSeriesNextEpisode(@Path("series_id") String id);

    /**
     * Adds a user_id query to the series lookup; a null userId makes the request identical to the
     * one-argument form.
     */
    @GET("catalogue/tv_series/{series_id}/next_episode")
    rx.Single<AssetNetwork> getSeriesNextEpisode(@Path("series_id") String id, @Query("user_id") String userId);

    /**
     * The slug is URL-encoded before it fills the path, so a slash in it stays inside one segment.
     */
    @GET("catalogue/network/{slug}")
    rx.Single<NetworkNetwork> getNetwork(@Path("slug") String slug);

    /**
     * Get assets by ids
     */
    @GET("catalogue/by_id")
    rx.Single<AssetListNetwork> getAssetsById(@Query("id[]") List<String> assetIds);

    @GET("catalogue/languages")
    rx.Single<List<LanguageNetwork>> getLanguagesRx();

    /**
     * Popular assets.
     */
    @GET("catalogue/grossing")
    rx.Single<AssetListNetwork> getPopularAssets(@QueryMap Map<String, Object> query);

    /**
     * Browses a caller-given URL with string-only query values; browseOld sends the same request
     * but parses AssetListNetwork through RxJava 1.
     */
    @GET
    Single<Assets> browse(@Url String url, @QueryMap Map<String, String> query);

    @GET
    rx.Single<com.raltemex.lib.pojo.catalogue.AssetListNetwork> browseOld(@Url String url, @QueryMap Map<String, String> query);
}
