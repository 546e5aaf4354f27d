/*
 * Records one player event for a video, covering start, pause, seek, profile change, buffering,
 * failure, stop and casting. The constructor takes the template Event plus the fields it requires:
 * asset, video and session IDs, playback type, video usage, streaming protocol, DRM, position and
 * duration. It sets the category to Playback. Optional measurements are added afterwards through
 * setters that return this, so calls can be chained on the new instance. The constant sets below
 * list the accepted strings for the annotated constructor parameters.
 */
package com.raltemex.app.data.model.log;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PlaybackEvent extends Event {

    /**
     * Uppercase values, unlike the lowercase source and action values in NavEvent.
     */
    @StringDef({
            PLAYBACK_TYPE_OFFLINE,
            PLAYBACK_TYPE_STREAMING
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlaybackType {
        String PLAYBACK_TYPE_STREAMING = "STREAMING";
        String PLAYBACK_TYPE_OFFLINE = "OFFLINE";
    }

    /**
     * The constructor's videoUsage parameter is annotated with this set; setVideoUsage stores any
     * string it gets.
     */
    @StringDef({
            VIDEO_USAGE_MAIN,
            VIDEO_USAGE_TRAILER
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoUsage {
        String VIDEO_USAGE_MAIN = "MAIN";
        String VIDEO_USAGE_TRAILER = "TRAILER";
    }

    /**
     * PlayerState values; setPlayerState stores whatever string it is given.
     */
    @StringDef({
            PLAYER_STATE_PLAYING,
            PLAYER_STATE_PAUSED,
            PLAYER_STATE_BUFFERING
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerState {
        String PLAYER_STATE_PLAYING = "PLAYING";
        String PLAYER_STATE_PAUSED = "PAUSED";
        String PLAYER_STATE_BUFFERING = "BUFFERING";
    }

    /**
     * Only one casting technology value is defined here.
     */
    @StringDef({
            PLAYBACK_CASTING_CHROMECAST
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CastingTechnology {
        String PLAYBACK_CASTING_CHROMECAST = "CHROMECAST";
    }

    /**
     * Accepted by the constructor's streamingProtocol parameter; the field has no setter, so the
     * constructor alone assigns it.
     */
    @StringDef({
            STREAMING_PROTOCOL_DASH,
            STREAMING_PROTOCOL_HLS,
            STREAMING_PROTOCOL_SMOOTH_STREAMING,
            STREAMING_PROTOCOL_WV_CLASSIC
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface StreamingProtocol {
        String STREAMING_PROTOCOL_DASH = "DASH";
        String STREAMING_PROTOCOL_HLS = "HLS";
        String STREAMING_PROTOCOL_SMOOTH_STREAMING = "SMOOTH_STREAMING";
        String STREAMING_PROTOCOL_WV_CLASSIC = "WV_CLASSIC";
    }

    /**
     * WV_CLASSIC appears here and in StreamingProtocol with the same string; the two fields are
     * serialized separately under streaming_protocol and drm.
     */
    @StringDef({
            DRM_CLEAR,
            DRM_FAIRPLAY,
            DRM_PLAYREADY,
            DRM_WV_CLASSIC,
            DRM_WV_MODULAR,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Drm {
        String DRM_CLEAR = "CLEAR";
        String DRM_FAIRPLAY = "FAIRPLAY";
        String DRM_PLAYREADY = "PLAYREADY";
        String DRM_WV_CLASSIC = "WV_CLASSIC";
        String DRM_WV_MODULAR = "WV_MODULAR";
    }
    /**
     * Start and Resume repeat AppEvent's type strings; in serialized output, the event_category
     * key (Playback or App) tells them apart.
     */
    @StringDef({
            PLAYBACK_EVENT_START,
            PLAYBACK_EVENT_PAUSE,
            PLAYBACK_EVENT_RESUME,
            PLAYBACK_EVENT_SEEK,
            PLAYBACK_EVENT_PROFILE_CHANGE,
            PLAYBACK_EVENT_BUFFER_UNDERRUN,
            PLAYBACK_EVENT_RESUME_UNDERRUN,
            PLAYBACK_EVENT_SUBTITLES,
            PLAYBACK_EVENT_AUDIO,
            PLAYBACK_EVENT_FULLSCREEN,
            PLAYBACK_EVENT_PLAYER_STATE,
            PLAYBACK_EVENT_FAILURE,
            PLAYBACK_EVENT_STOP,
            PLAYBACK_EVENT_CASTING
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String PLAYBACK_EVENT_START = "Start";
        String PLAYBACK_EVENT_PAUSE = "Pause";
        String PLAYBACK_EVENT_RESUME = "Resume";
        String PLAYBACK_EVENT_SEEK = "Seek";
        String PLAYBACK_EVENT_PROFILE_CHANGE = "ProfileChange";
        String PLAYBACK_EVENT_BUFFER_UNDERRUN = "BufferUnderrun";
        String PLAYBACK_EVENT_RESUME_UNDERRUN = "ResumeUnderrun";
        String PLAYBACK_EVENT_SUBTITLES = "Subtitles";
        String PLAYBACK_EVENT_AUDIO = "Audio";
        String PLAYBACK_EVENT_FULLSCREEN = "FullScreen";
        String PLAYBACK_EVENT_PLAYER_STATE = "PlayerState";
        String PLAYBACK_EVENT_FAILURE = "Failure";
        String PLAYBACK_EVENT_STOP = "Stop";
        String PLAYBACK_EVENT_CASTING = "Casting";
    }

    /**
     * Asset ID of a movie or a series (depending on a navigation context)
     */
    @SerializedName(value = "asset_id")
    private String assetId;

    /**
     * ID of the played video
     */
    @SerializedName(value = "video_id")
    private String videoId;

    /**
     * Session ID of the playback
     */
    @SerializedName(value = "session_id")
    private String sessionId;

    /**
     * Duration of asset
     */
    @SerializedName(value = "asset_duration")
    private long assetDuration;

    /**
     * Playback position of the stream
     */
    @SerializedName(value = "position")
    private long position;

    /**
     * Playback position of the stream before actual event triggered
     */
    @SerializedName(value = "prev_position")
    private long previousPosition;

    /**
     * Startup time
     */
    @SerializedName(value = "startup_time")
    private float startupTime;

    /**
     * Subtitles ID
     */
    @SerializedName(value = "sub_id")
    private String subtitlesId;

    /**
     * Subtitles language
     */
    @SerializedName(value = "sub_lang")
    private String subtitlesLanguage;

    /**
     * Written under audio_lang, the same key NavEvent uses.
     */
    @SerializedName(value = "audio_lang")
    private String audioLanguage;

    /**
     * Video profile
     */
    @SerializedName(value = "profile")
    private Float profile;

    /**
     * Video profile before actual event triggered
     */
    @SerializedName(value = "prev_profile")
    private Float previousProfile;

    /**
     * Playback throughput
     */
    @SerializedName(value = "throughput")
    private Float throughput;

    /**
     * Is video in full screen mode or not
     */
    @SerializedName(value = "fullscreen")
    private boolean fullscreen;

    /**
     * Current player state. {@link PlayerState}
     */
    @SerializedName(value = "player_state")
    private String playerState;

    /**
     * Playback type.
     * Possible values: streaming / offline.
     * {@link PlaybackType}
     */
    @SerializedName(value = "playback_type")
    private String playbackType;

    /**
     * Which type of asset. It could be either MAIN or TRAILER.
     * {@link VideoUsage}
     */
    @SerializedName(value = "video_usage")
    private String videoUsage;

    /**
     * Whether asset was casted or not (boolean)
     */
    @Nullable
    private Boolean casting;

    /**
     * Technology used for casting (if any).
     * {@link CastingTechnology}
     */
    private String castingTechnology;

    /**
     * Which streaming protocol was used to retrieve streams.
     * {@link StreamingProtocol}
     */
    @SerializedName(value = "streaming_protocol")
    private String streamingProtocol;

    /**
     * Which DRM technology was used disregarding {@link StreamingProtocol}.
     * {@link Drm}
     */
    @SerializedName(value = "drm")
    private String drm;

    public PlaybackEvent(@NonNull Event event, @NonNull @Type String eventType,
                         @NonNull String assetId, @NonNull String videoId,
                         @NonNull String sessionId,
                         @NonNull @PlaybackType String playbackType,
                         @NonNull @VideoUsage String videoUsage,
                         @NonNull @StreamingProtocol String streamingProtocol,
                         @NonNull @Drm String drm,
                         long position,
                         long assetDuration) {
        // Shared context is copied first; collectEventData touches none of the playback fields
        // assigned after it.
        collectEventData(event);
        this.eventCategory = EventCategory.PLAYBACK;
        this.event = eventType;
        this.assetId = assetId;
        this.videoId = videoId;
        this.sessionId = sessionId;
        this.playbackType = playbackType;
        this.videoUsage = videoUsage;
        this.streamingProtocol = streamingProtocol;
        this.drm = drm;
        this.position = position;
        this.assetDuration = assetDuration;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getAssetDuration() {
        return assetDuration;
    }

    public long getPosition() {
        return position;
    }

    /**
     * Stays 0 until setPreviousPosition is called, and Gson writes that 0 too, so an unset
     * previous position looks the same as 0 in the output.
     */
    public long getPreviousPosition() {
        return previousPosition;
    }

    public float getStartupTime() {
        return startupTime;
    }

    public String getSubtitlesId() {
        return subtitlesId;
    }

    public String getSubtitlesLanguage() {
        return subtitlesLanguage;
    }

    /**
     * Boxed Float fields return null until set; Gson leaves null fields out of the JSON by
     * default, unlike the primitive position, duration and startup time.
     */
    public Float getProfile() {
        return profile;
    }

    public Float getPreviousProfile() {
        return previousProfile;
    }

    public Float getThroughput() {
        return throughput;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public String getPlayerState() {
        return playerState;
    }

    public String getPlaybackType() {
        return playbackType;
    }

    public String getVideoUsage() {
        return videoUsage;
    }

    /**
     * Returns null until setCasting is called, because the field is a boxed Boolean. setCasting
     * autoboxes a primitive, so once it is called this never returns null again.
     */
    public Boolean getCasting() {
        return casting;
    }

    public String getCastingTechnology() {
        return castingTechnology;
    }

    /**
     * streamingProtocol and drm are assigned only in the constructor; neither has a setter.
     */
    public String getStreamingProtocol() {
        return streamingProtocol;
    }

    public String getDrm() {
        return drm;
    }

    public String getAudioLanguage() {
        return audioLanguage;
    }

    /**
     * Setters change this instance in place and return it, so new
     * PlaybackEvent(...).setPreviousPosition(p).setProfile(f) fills two fields in one expression
     * without making a copy.
     */
    public PlaybackEvent setAssetId(String assetId) {
        this.assetId = assetId;
        return this;
    }

    public PlaybackEvent setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    public PlaybackEvent setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public PlaybackEvent setAssetDuration(long assetDuration) {
        this.assetDuration = assetDuration;
        return this;
    }

    /**
     * Overwrites only position; previousPosition is a separate field and this call does not shift
     * the old value into it.
     */
    public PlaybackEvent setPosition(long position) {
        this.position = position;
        return this;
    }

    public PlaybackEvent setPreviousPosition(long previousPosition) {
        this.previousPosition = previousPosition;
        return this;
    }

    /**
     * Primitive float, so an unset startup time is written as 0.0.
     */
    public PlaybackEvent setStartupTime(float startupTime) {
        this.startupTime = startupTime;
        return this;
    }

    public PlaybackEvent setSubtitlesId(String subtitlesId) {
        this.subtitlesId = subtitlesId;
        return this;
    }

    public PlaybackEvent setSubtitlesLanguage(String subtitlesLanguage) {
        this.subtitlesLanguage = subtitlesLanguage;
        return this;
    }

    public PlaybackEvent setProfile(Float profile) {
        this.profile = profile;
        return this;
    }

    /**
     * Stores the earlier profile the caller gives; setProfile does not move the old profile here.
     */
    public PlaybackEvent setPreviousProfile(Float previousProfile) {
        this.previousProfile = previousProfile;
        return this;
    }

    public PlaybackEvent setThroughput(Float throughput) {
        this.throughput = throughput;
        return this;
    }

    /**
     * Primitive boolean, so an unset fullscreen flag is written as false.
     */
    public PlaybackEvent setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return this;
    }

    public PlaybackEvent setPlayerState(String playerState) {
        this.playerState = playerState;
        return this;
    }

    public PlaybackEvent setPlaybackType(String playbackType) {
        this.playbackType = playbackType;
        return this;
    }

    public PlaybackEvent setVideoUsage(String videoUsage) {
        this.videoUsage = videoUsage;
        return this;
    }

    /**
     * Takes a primitive, so this method cannot reset casting to null once it has been set.
     */
    public PlaybackEvent setCasting(boolean casting) {
        this.casting = casting;
        return this;
    }

    public PlaybackEvent setCastingTechnology(String castingTechnology) {
        this.castingTechnology = castingTechnology;
        return this;
    }

    public PlaybackEvent setAudioLanguage(String language) {
        this.audioLanguage = language;
        return this;
    }

    @Override
    public String toString() {
        // Lists the playback fields, then appends Event's text with the shared context, category,
        // type and timestamp.
        return "PlaybackEvent{" +
                "assetId='" + assetId + '\'' +
                ", videoId='" + videoId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", assetDuration=" + assetDuration +
                ", position=" + position +
                ", previousPosition=" + previousPosition +
                ", startupTime=" + startupTime +
                ", subtitlesId='" + subtitlesId + '\'' +
                ", subtitlesLanguage='" + subtitlesLanguage + '\'' +
                ", audioLanguage='" + audioLanguage + '\'' +
                ", profile=" + profile +
                ", previousProfile=" + previousProfile +
                ", throughput=" + throughput +
                ", fullscreen=" + fullscreen +
                ", playerState='" + playerState + '\'' +
                ", playbackType='" + playbackType + '\'' +
                ", videoUsage='" + videoUsage + '\'' +
                ", casting=" + casting +
                ", castingTechnology='" + castingTechnology + '\'' +
                ", streamingProtocol='" + streamingProtocol + '\'' +
                ", drm='" + drm + '\'' +
                "} " + super.toString();
    }
}
