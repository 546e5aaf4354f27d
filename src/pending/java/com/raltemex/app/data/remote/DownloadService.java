/*
 * Declares the download endpoints: listing a user's downloads, fetching download variants,
 * verifying that a download may start, and posting download events. Some methods return a Retrofit
 * Call that the caller must execute or enqueue. Others return an RxJava 1 Single that runs on
 * subscription. Null query values are left out of the URL.
 */
package com.raltemex.app.data.remote;

import com.raltemex.app.data.model.download.DownloadEventsResponse;
import com.raltemex.app.data.model.download.DownloadListResponse;
import com.raltemex.lib.pojo.download.DownloadEventNetwork;
import com.raltemex.lib.pojo.download.DownloadNetwork;
import com.raltemex.lib.pojo.media.PlaybackVerifyNetwork;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Single;

public interface DownloadService {
    /**
     * @param userId User ID
     * @return {@link Call} object
     */
    @GET("user/{userId}/downloads/list")
    Call<DownloadListResponse> getDownloadList(
        @Path("userId") String userId,
        @Query("content_country") String country,
        @Query("showmax_rating") String ratingSystem,
        @Query("subscription_status") String subscriptionStatus,
        @Query("lang") String language);

    /**
     * @param videoId Asset ID to download
     * @param encoding Encoding tag
     * @param capabilities Capabilities, ex. DRM
     * @return {@link Single} object with download info.
     */
    @GET("playback/download/{video_id}")
    Single<DownloadNetwork> getDownloadVariants(
        @Path("video_id") String videoId,
        @Query("partner") String partner,
        @Query("encoding") String encoding,
        @Query("capabilities[]") String capabilities);

    /**
     * Verifies, whether the download can start using given parameters.
     */
    @FormUrlEncoded
    @POST("user/{user_id}/downloads/verify")
    Single<PlaybackVerifyNetwork> getVerifyDownload(
        @Path("user_id") String userId,
        @Field("asset_id") String assetId,
        @Field("hw_code") String hwCode,
        @Field("packaging_task_id") String packagingTaskId);

    /**
     * The configured converter serializes the events as the request body; the Call form lets the
     * caller run the post synchronously with execute.
     */
    @POST("user/{userId}/downloads/events")
    Call<DownloadEventsResponse> sendEvents(
        @Path("userId") String userId,
        @Body List<DownloadEventNetwork> eventsList,
        @Query("lang") String language);

    /**
     * Same request as sendEvents, wrapped in a Single so it fits reactive chains; each
     * subscription sends the events again.
     */
    @POST("user/{userId}/downloads/events")
    Single<DownloadEventsResponse> sendEventsRx(
        @Path("userId") String userId,
        @Body List<DownloadEventNetwork> eventsList,
        @Query("lang") String language);
}
