/*
 * Declares the Retrofit endpoints used around playback: verifying a video with session and
 * hardware details, fetching the play description for on-demand video, and fetching a live event's
 * playback data. Both GET methods send the same device description: os, connection_type,
 * player_config_custom_key and os_version. getPlay also sends subscription_status, while
 * getPlaybackEvent sends marketing_id and allows encoding to be null.
 */
package com.raltemex.lib.repository.network.remote;

import androidx.annotation.Nullable;

import com.raltemex.lib.pojo.media.Play;
import com.raltemex.lib.pojo.media.PlayLiveEvent;
import com.raltemex.lib.pojo.media.PlaybackVerifyNetwork;
import com.raltemex.lib.repository.network.client.Tagged;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PlaybackApi {

    /**
     * The body is form-encoded, and Retrofit drops any field whose value is null. A call that
     * passes null for all four nullable fields sends only video_id, hw_code, packaging_task_id and
     * session_id.
     */
    @FormUrlEncoded
    @POST("playback/verify")
    @Tagged
    Single<PlaybackVerifyNetwork> verifyPlayback(@Field("video_id") String videoId,
                                                 @Field("hw_code") String hwCode,
                                                 @Field("packaging_task_id") String packagingTask,
                                                 @Field("session_id") String sessionId,
                                                 @Nullable @Field("ignore_session_id") String
                                                             ignoreSessionId,
                                                 @Nullable @Field("user_id") String userId,
                                                 @Nullable @Field("showmax_rating") String
                                                             showMaxRatingLimit,
                                                 @Nullable @Field("parental_pin") String pin);

    /**
     * osVersion is a primitive int, so os_version is always present. Each capability becomes a
     * repeated capabilities[] parameter, and a null list is dropped.
     */
    @GET("playback/play/{videoId}")
    @Tagged
    Single<Play> getPlay(@Path("videoId") String videoId,
                         @Query("encoding") String encoding,
                         @Nullable @Query("capabilities[]") List<String> capabilities,
                         @Query("subscription_status") String subscriptionStatus,
                         @Query("os") String os,
                         @Query("connection_type") String connectionType,
                         @Query("player_config_custom_key") String playerConfigCustomKey,
                         @Query("os_version") int osVersion);

    /**
     * Unlike getPlay, a null encoding is left out here. The live event is keyed by marketing_id
     * instead of subscription_status.
     */
    @GET("playback/event/{video_id}")
    @Tagged
    Single<PlayLiveEvent> getPlaybackEvent(@Path("video_id") String videoId,
                                           @Nullable @Query("encoding") String encoding,
                                           @Nullable @Query("capabilities[]") List<String> capabilities,
                                           @Query("marketing_id") String marketingId,
                                           @Query("os") String os,
                                           @Query("connection_type") String connectionType,
                                           @Query("player_config_custom_key") String playerConfigCustomKey,
                                           @Query("os_version") int osVersion);
}
