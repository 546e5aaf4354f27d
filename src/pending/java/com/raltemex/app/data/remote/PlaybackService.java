package com.raltemex.app.data.remote;

import com.raltemex.app.data.model.playback.PlaybackUrlData;
import com.raltemex.lib.pojo.media.Play;
import com.raltemex.lib.pojo.media.PlayLive;
import com.raltemex.lib.pojo.media.PlayLiveEvent;
import com.raltemex.lib.pojo.media.PlaybackVerifyNetwork;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Single;

/**
 * Retrofit2 interface mapping of media API.
 */
public interface PlaybackService {
    /**
     * Request Play information for video asset
     *
     * @param videoId Retrieve play information for this video asset
     * @param encoding A single encoding
     * @param subscriptionStatus The subscription status of the account owner
     * @param playbackPartner Playback partner
     * @param language Query parameter for language can be included
     * @return Video playback information
     */
    @GET("playback/play/{videoId}")
    Single<Response<PlaybackUrlData>> getPlaybackUrl(@Path("videoId") String videoId, @Query("encoding") String encoding,
                                           @Query("subscription_status") String subscriptionStatus, @Query("partner") String playbackPartner,
                                           @Query("lang") String language);

    /**
     * Request Play information for video asset
     *
     * @param videoId Retrieve play information for this video asset
     * @param encoding A single encoding
     * @param subscriptionStatus The subscription status of the account owner
     * @param maxBitrate Max video quality in bits per second
     * @param capabilities Supported features of video playback, e.g. DRM, watermarking, multiple audio streams, multiple
     *     subtitle streams or adaptive video bitrate
     * @return Video playback information
     */
    @GET("playback/play/{videoId}")
    Single<Play> getPlaybackUrl2(@Path("videoId") String videoId, @Query("encoding") String encoding,
        @Query("subscription_status") String subscriptionStatus, @Query("max_bitrate") Long maxBitrate,
        @Query("capabilities[]") String capabilities);

    /**
     * Request block to verify user can start playback.
     *
     * @param videoId The ID of the video asset we want to verify user for
     * @param hwCode Hardware verification token identifying the device
     * @param packagingTaskId Packaging task ID, used as a DRM media identifier
     * @param sessionId Session ID used for keep authorization
     * @param ignoreSessionId Value for ignoring the session ID
     * @param userId User ID used for verification
     */
    @FormUrlEncoded
    @POST("playback/verify")
    Single<PlaybackVerifyNetwork> verifyPlayback(@Field("video_id") String videoId, @Field("hw_code") String hwCode,
        @Field("packaging_task_id") String packagingTaskId, @Field("session_id") String sessionId,
        @Field("ignore_session_id") String ignoreSessionId, @Field("user_id") String userId);

    /**
     * Request block to verify user can start playback.
     *
     * @param userProfileId User profile ID used for verification
     * @param videoId The ID of the video asset we want to verify user for
     * @param hwCode Hardware verification token identifying the device
     * @param packagingTaskId Packaging task ID, used as a DRM media identifier
     * @param playbackPartner Playback partner
     * @param sessionId Session ID used for keep authorization
     * @param language Query parameter for language can be included
     * @param ratingSystem Ratings system
     * @return Verification result.
     */
    @FormUrlEncoded
    @POST("playback/verify")
    Single<Response<PlaybackVerifyNetwork>> verifyPlayback(
        @Field("user_id") String userProfileId,
        @Field("video_id") String videoId,
        @Field("hw_code") String hwCode,
        @Field("packaging_task_id") String packagingTaskId,
        @Field("partner") String playbackPartner,
        @Field("session_id") String sessionId,
        @Query("lang") String language,
        @Query("showmax_rating") String ratingSystem);

    /**
     * maxBitrate is a boxed Long, so null leaves max_bitrate out of the URL entirely, while a
     * value such as 3000000 is sent as max_bitrate=3000000. A null encoding is omitted the same
     * way. The id is percent-encoded into a single path segment.
     */
    @GET("playback/live/{video_id}")
    Single<PlayLive> getPlaybackLive(@Path("video_id") String videoId, @Query("max_bitrate") Long maxBitrate,
                                @Query("encoding") String encoding);

    /**
     * Same query rules as getPlaybackLive. The eventId argument fills the video_id placeholder,
     * and the reply is parsed as PlayLiveEvent rather than PlayLive, so the two responses need
     * separate handling.
     */
    @GET("playback/event/{video_id}")
    Single<PlayLiveEvent> getPlaybackEvent(@Path("video_id") String eventId, @Query("max_bitrate") Long maxBitrate,
                                @Query("encoding") String encoding);
}
