package com.raltemex.app.data.remote;

import androidx.annotation.Nullable;

import com.raltemex.lib.pojo.userlists.UserListNetwork;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Single;

/**
 * Retrofit2 interface mapping of user profile API.
 */
public interface UserListService {
    /**
     * asset_id travels as a query parameter rather than a body. The reply content is discarded and
     * success is delivered as Unit.
     */
    @POST("user/{user_id}/list/{title}/assets")
    Single<Unit> addToUserlist(@Path("title") String listTitle, @Query("asset_id") String assetId);

    /**
     * Get assets for list
     *
     * @param listTitle Title of requested list
     * @param startingIndex optional pagination value for infinite list
     * @param endingIndex optional pagination value for infinite list
     * @return {@link UserListNetwork}
     */
    @GET("user/{user_id}/list/{title}")
    Single<UserListNetwork> getUserlist(@Path("title") String listTitle,
            @Query("ignore_geo_availability") boolean ignoreGeoAvailability,
            @Query("start") Integer startingIndex, @Query("num") Integer endingIndex);

    /**
     * Both values are percent-encoded into single path segments, so a slash inside a title cannot
     * add a segment. Unlike deleteUserlistItem, no lang is sent and the reply is read as Unit.
     */
    @DELETE("user/{user_id}/list/{title}/asset/{assetId}")
    Single<Unit> removeFromUserlis(@Path("title") String listTitle, @Path("assetId") String assetId);

    /**
     * Deletes a title from the users list.
     */
    @Deprecated
    @DELETE("user/{userId}/list/{title}/asset/{assetId}")
    Single<ResponseBody> deleteUserlistItem(@Path("userId") String userId, @Path("title") String title, @Path("assetId") String assetId,
        @Query("lang") String language);

    /**
     * encodingId and progress are dropped from the URL when null. The key here is "language", not
     * "lang" as elsewhere, so keep it as written. body travels unchanged alongside the query
     * parameters.
     */
    @POST("user/{userId}/list/{title}/assets")
    Single<ResponseBody> addUserlistsItem(@Path("userId") String userId, @Path("title") String list,
            @Query("asset_id") String assetId, @Query("encoding_task_id") @Nullable String encodingId,
            @Query("progress") Integer progress, @Body RequestBody body,
            @Query("language") String language, @Query("content_country") String contentCountry);

    /**
     * @param userId Profile id
     * @param title Name of the list
     * @param assetId Requested asset id
     * @param contentCountry Query parameter for content country
     * @param ratingSystem Query parameter for rating system
     * @param subscriptionStatus Query parameter for subscription status
     * @param ignoreGeoAvailability Value for skipping geo blocking
     * @param language Query parameter for language can be included.
     * @see UserListService#getUserlist(String, boolean, Integer, Integer)
     */
    @GET("user/{userId}/list/{title}/asset/{assetId}")
    Single<Void> getUserlistItem(@Path("userId") String userId, @Path("title") String title, @Path("assetId") String assetId,
        @Query("content_country") String contentCountry,
        @Query("showmax_rating") String ratingSystem,
        @Query("subscription_status") String subscriptionStatus,
        @Query("ignore_geo_availability") boolean ignoreGeoAvailability,
        @Query("lang") String language);
}
