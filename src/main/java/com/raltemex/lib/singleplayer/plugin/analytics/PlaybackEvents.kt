/*
 * Builds analytics events in the "Playback" category for player actions such as start, stop, seek,
 * buffering, track changes and failures. Every builder except assetPlaybackFailure passes its own
 * fields to createPlaybackEvent. That method collects common fields from the CurrentPlayback's
 * video and its streaming or offline item, lays the builder's fields over them, attaches a
 * playback configuration for streaming items and hands the result to GenericEventFactory. Failure
 * and start events also collect DRM fields through addDrmDetails, and start adds display details
 * from DisplayHelper. The class keeps no state between calls beyond its three injected helpers.
 */
package com.raltemex.lib.singleplayer.plugin.analytics

import android.graphics.Point
import com.raltemex.lib.analytics.Event
import com.raltemex.lib.analytics.EventPriority
import com.raltemex.lib.analytics.factory.GenericEventFactory
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.entity.DownloadItem.OfflineItem
import com.raltemex.lib.singleplayer.entity.DownloadItem.StreamingItem
import com.raltemex.lib.singleplayer.entity.DownloadItem.StreamingItem.Config as StreamConfig
import com.raltemex.lib.singleplayer.entity.NetworkType
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.plugin.subtitles.SubtitleInfo
import com.raltemex.lib.utils.DisplayHelper
import com.raltemex.lib.utils.PipSource
import com.raltemex.lib.utils.language.LocaleUtils

/**
 * The locale helper is used only to uppercase video usage, and the display helper only in start,
 * so most builders depend on the event factory alone.
 */
class PlaybackEvents(
    private val genericEventFactory: GenericEventFactory,
    private val localeUtils: LocaleUtils,
    private val displayHelper: DisplayHelper,
) {

    /**
     * Sends a NORMAL-priority "Audio" event whose single extra field is the selected audio_lang.
     */
    fun audioTrackSelected(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        language: String,
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "Audio",
        position = position,
        params = mapOf(
            "audio_lang" to language,
        )
    )

    /**
     * Builder params are applied after the streaming fields, so the bandwidth_cap passed here
     * replaces the qualityIndex that a streaming item would otherwise report under the same key.
     * The network type contributes its value property.
     */
    fun bandwidthCapUpdate(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        prevBandwidthCap: Int,
        bandwidthCap: Int,
        networkType: NetworkType,
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "BandwidthCapUpdate",
        position = position,
        params = mapOf(
            "prev_bandwidth_cap" to prevBandwidthCap,
            "bandwidth_cap" to bandwidthCap,
            "network_to_be_capped" to networkType.value,
        )
    )

    /**
     * Only buffering_id goes into custom params. A null bufferingId still produces that key with a
     * null value rather than leaving it out.
     */
    fun bufferUnderrun(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        profile: Float,
        bufferingId: String?,
        naturally: Boolean,
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "BufferUnderrun",
        position = position,
        params = mapOf(
            "profile" to profile,
            "naturally" to naturally,
        ),
        customParams = mapOf(
            "buffering_id" to bufferingId,
        ),
    )

    /**
     * The cdn_hostname given here overwrites the payload's remoteId, which createPlaybackEvent
     * stores under the same key for streaming items.
     */
    fun cdnHostnameChanged(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        prevCdnHostname: String,
        cdnHostname: String
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "CdnHostnameChanged",
        position = position,
        params = mapOf(
            "cdn_hostname" to cdnHostname,
            "prev_cdn_hostname" to prevCdnHostname
        )
    )

    /**
     * Builds the main params in three layers: fields common to every playback, then fields for the
     * streaming or offline item type, then the caller's params, with later layers winning on equal
     * keys. Custom params travel separately, and a playback_configuration entry is always added to
     * them. Priority defaults to NORMAL unless the caller raises it.
     */
    fun createPlaybackEvent(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        eventName: String,
        position: Long,
        priority: EventPriority = EventPriority.NORMAL,
        params: Map<String, Any?> = emptyMap(),
        customParams: Map<String, Any?> = emptyMap()
    ): Event {
        val video = currentPlayback.video
        val payload = currentPlayback.playback

        // session_id and main_session_id both receive the same sessionId. video_usage is
        // uppercased with the device default locale, so the text can differ between locales, for
        // example under Turkish rules for the letter i.
        val mainParams = hashMapOf<String, Any?>(
            "asset_id" to video.assetId,
            "asset_duration" to video.duration,
            "position" to position,
            "video_id" to video.id,
            "session_id" to sessionId,
            "main_session_id" to sessionId,
            "playback_type" to payload.type.value,
            "asset_type" to video.assetType.slug,
            "video_usage" to video.usage.uppercase(localeUtils.deviceDefaultLocale),
            "encoding" to payload.encoding,
        )
        // A streaming item adds its codec names and three fields under existing key names. An
        // offline item adds its two download ids. A payload of any other type adds neither group.
        if (payload is StreamingItem) {
            mainParams["codecs"] = payload.requestedCodecs.map { it.codecName }
            mainParams["bandwidth_cap"] = payload.qualityIndex
            mainParams["cdn_hostname"] = payload.remoteId
            mainParams["eligible_quality"] = payload.localId
        } else if (payload is OfflineItem) {
            mainParams["local_download_id"] = payload.localDownloadId
            mainParams["download_id"] = payload.remoteDownloadId
        }
        // This runs last, so a caller key replaces a common one. For example, playbackFailure
        // passing cdn_hostname = null for a streaming item replaces the payload's remoteId with
        // null, because putAll stores null values too.
        mainParams.putAll(params)

        // The playback_configuration pair is on the right of +, so it overrides any caller entry
        // with that key. For an offline item the key is still present, with a null value.
        val customParamsToCreateEvent =
            customParams + ("playback_configuration"
                to (payload as? StreamingItem)?.config?.toPlaybackConfiguration())

        // The category is fixed, so only the event name tells the event kinds apart.
        return genericEventFactory.createEvent(
            category = "Playback",
            name = eventName,
            params = mainParams,
            customParams = customParamsToCreateEvent,
            priority = priority,
        )
    }

    /**
     * profile is an Int here, while the other builders pass a Float. Resolution and decoder go
     * into custom params, and the codec goes into main params.
     */
    fun droppedFrames(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        droppedFrames: Int,
        droppedFramesCount: Int,
        playedDuration: Long,
        profile: Int,
        videoResolution: String?,
        videoDecoder: String?,
        videoCodec: String?
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "DroppedFrames",
        position = position,
        params = mapOf(
            "dropped_frames" to droppedFrames,
            "dropped_frames_count" to droppedFramesCount,
            "played_duration" to playedDuration,
            "profile" to profile,
            "video_codec" to videoCodec
        ),
        customParams = mapOf(
            "video_resolution" to videoResolution,
            "video_decoder" to videoDecoder,
        )
    )

    /**
     * Sent with IMMEDIATE priority. sub_id and sub_lang are always sent as null keys. hdcp is null
     * when the playback has no DRM capabilities.
     */
    fun playbackFailure(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        message: String,
        errorCode: String,
        prevReason: String?,
        audioLang: String,
        customParams: Map<String, Any?>,
        cdnHostname: String?,
        isRestarted: Boolean,
        silent: Boolean
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "Failure",
        position = position,
        priority = EventPriority.IMMEDIATE,
        params = mapOf(
            "message" to message,
            "reason" to errorCode,
            "is_restarted" to isRestarted,
            "prev_reason" to prevReason,
            "sub_id" to null,
            "sub_lang" to null,
            "audio_lang" to audioLang,
            "hdcp" to currentPlayback.playback.drmCapabilities?.hdcpLevel,
            "cdn_hostname" to cdnHostname,
            "silent" to silent
        ),
        customParams = buildMap {
            // The DRM fields are built first and the caller's customParams are added with +, so a
            // caller entry with the same name replaces a DRM value. createPlaybackEvent then adds
            // playback_configuration on top of both.
            addDrmDetails(
                currentPlayback,
                additionalParams = this
            )
        } + customParams
    )

    /**
     * Builds a Failure event when no CurrentPlayback is available, so every field comes from the
     * arguments. Compared with the event built by playbackFailure, it has no asset duration,
     * encoding, codecs, hdcp or DRM details.
     */
    fun assetPlaybackFailure(
        assetId: String,
        videoId: String?,
        localDownloadId: String?,
        downloadId: String?,
        position: Long,
        message: String,
        errorCode: String,
        prevReason: String?,
        audioLang: String,
        customParams: Map<String, Any?>,
        playbackType: PlaybackMode,
        videoUsage: String?,
        type: AssetType?,
        streamConfig: StreamConfig?,
        cdnHostname: String?,
        isRestarted: Boolean,
        silent: Boolean,
        sessionId: String?
    ): Event {
        // The keys mirror those of playbackFailure but allow nulls: a missing type, videoUsage or
        // sessionId yields a null value, not a missing key. video_usage uses the same
        // device-locale uppercasing as createPlaybackEvent.
        val eventParams =
            mapOf(
            "asset_id" to assetId,
            "position" to position,
            "video_id" to videoId,
            "local_download_id" to localDownloadId,
            "download_id" to downloadId,
            "playback_type" to playbackType.value,
            "asset_type" to type?.slug,
            "video_usage" to videoUsage?.uppercase(localeUtils.deviceDefaultLocale),
            "message" to message,
            "reason" to errorCode,
            "prev_reason" to prevReason,
            "sub_id" to null,
            "sub_lang" to null,
            "audio_lang" to audioLang,
            "is_restarted" to isRestarted,
            "cdn_hostname" to cdnHostname,
            "session_id" to sessionId,
            "main_session_id" to sessionId,
            "silent" to silent
        )

        // As in createPlaybackEvent, the playback_configuration from streamConfig overrides a
        // caller entry with the same key, and it is null when streamConfig is null.
        return genericEventFactory.createEvent(
            category = "Playback",
            name = "Failure",
            params = eventParams,
            customParams = customParams + mapOf("playback_configuration" to streamConfig?.toPlaybackConfiguration()),
            priority = EventPriority.IMMEDIATE,
        )
    }

    /**
     * networkChange is passed through as text under network_info without parsing.
     */
    fun networkChanged(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        networkChange: String
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "NetworkChanged",
        position = position,
        params = mapOf(
            "network_info" to networkChange,
        )
    )

    /**
     * Carries only the common fields at NORMAL priority, like resume.
     */
    fun pause(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "Pause",
        position = position,
    )

    /**
     * The source name is lowercased with Kotlin's locale-independent lowercase(), unlike
     * video_usage, which follows the device locale.
     */
    fun pictureInPictureStart(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        source: PipSource
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "PictureInPictureStart",
        position = position,
        params = mutableMapOf(
            "source" to source.name.lowercase(),
        )
    )

    /**
     * duration and restored describe the picture-in-picture session that just ended.
     */
    fun pictureInPictureStop(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        duration: Long,
        restored: Boolean
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "PictureInPictureStop",
        position = position,
        params = mutableMapOf(
            "duration" to duration,
            "restored" to restored,
        )
    )

    /**
     * Sent with IMMEDIATE priority, unlike profileChange, which carries similar throughput and
     * buffer fields at NORMAL priority.
     */
    fun playerState(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        throughput: Long,
        playerSate: String,
        profile: Float,
        bufferSize: Long
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "PlayerState",
        position = position,
        priority = EventPriority.IMMEDIATE,
        params = mapOf(
            "throughput" to throughput,
            "player_state" to playerSate,
            "profile" to profile,
            "buffer_size" to bufferSize,
        )
    )

    /**
     * Both the new and the previous profile are sent as Floats. Only the video resolution goes
     * into custom params.
     */
    fun profileChange(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        throughput: Long,
        bufferSize: Long,
        type: String,
        prevProfile: Float,
        profile: Float,
        videoResolution: String?
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "ProfileChange",
        position = position,
        params = mapOf(
            "type" to type,
            "profile" to profile,
            "prev_profile" to prevProfile,
            "throughput" to throughput,
            "buffer_size" to bufferSize,
        ),
        customParams = mapOf(
            "video_resolution" to videoResolution,
        )
    )

    // Adds DRM capabilities, license restrictions and packaging task details to the given map.
    fun addDrmDetails(
        currentPlayback: CurrentPlayback,
        additionalParams: MutableMap<String, Any?>,
    ) {
        // The key is added only when the secure level is forced, and its value is the string
        // "true", not a Boolean. When not forced the key is absent rather than "false".
        if (currentPlayback.forceSecureLevel3) {
            additionalParams["drm_fallback"] = "true"
        }
        // Each DRM key below is always written. When capabilities or restrictions are missing, the
        // value is null.
        additionalParams["drm_capabilities_security_level"] =
            currentPlayback.playback.drmCapabilities?.secureLevel
        additionalParams["drm_capabilities_max_hdcp_level"] =
            currentPlayback.playback.drmCapabilities?.maxHdcpLevel
        additionalParams["drm_license_restrictions_security_level"] =
            currentPlayback.playback.restrictions?.securityLevel
        additionalParams["drm_license_restrictions_hdcp_level"] =
            currentPlayback.playback.restrictions?.hdcpLevel
        additionalParams["packaging_task_id"] =
            currentPlayback.playback.packagingTaskId
    }

    /**
     * Carries only the common fields at NORMAL priority, like pause.
     */
    fun resume(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "Resume",
        position = position,
    )

    /**
     * A null timeToResume is still sent as a time_to_resume key with a null value in main params.
     */
    fun resumeUnderrun(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        profile: Float,
        bufferingId: String?,
        timeToResume: Float?,
        naturally: Boolean
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "ResumeUnderrun",
        position = position,
        params = mapOf(
            "profile" to profile,
            "time_to_resume" to timeToResume,
            "naturally" to naturally,
        ),
        customParams = mapOf(
            "buffering_id" to bufferingId,
        )
    )

    /**
     * prev_position together with position gives the seek span. For example, 10000 and 25000
     * describe a forward seek of 15000 in the same units as position.
     */
    fun seek(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        prevPosition: Long,
        isLiveResumed: Boolean
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "Seek",
        position = position,
        params = mapOf(
            "prev_position" to prevPosition,
            "is_live_resumed" to isLiveResumed,
        ),
    )

    /**
     * Builds the IMMEDIATE "Start" event. Startup timings, track and DRM level go into main
     * params, and decoder, DRM and display details go into custom params. prev_reason comes from
     * the asset's originErrorCode and is null when the playback has no asset. is_restarted comes
     * from the CurrentPlayback, not from an argument.
     */
    fun start(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        playerStartupTime: Float,
        videoStartupTime: Float,
        profile: Float,
        position: Long,
        audioLang: String,
        subtitleInfo: SubtitleInfo?,
        videoCodec: String?,
        videoResolution: String?,
        videoDecoder: String?,
        audioDecoder: String?,
        throughput: Long
    ): Event {
        val mainParams = mapOf(
            "player_startup_time" to playerStartupTime,
            "video_startup_time" to videoStartupTime,
            "profile" to profile,
            "sub_id" to subtitleInfo?.id,
            "sub_lang" to subtitleInfo?.language,
            "audio_lang" to audioLang,
            "video_codec" to videoCodec,
            "throughput" to throughput,
            "hdcp" to currentPlayback.playback.drmCapabilities?.hdcpLevel,
            "prev_reason" to currentPlayback.playback.asset?.originErrorCode,
            "is_restarted" to currentPlayback.isRestarted,
        )

        // addDrmDetails runs inside apply, so the DRM keys sit in the same map as the decoder and
        // resolution fields before the display fields are added.
        val additionalParams = mutableMapOf<String, Any?>(
            "video_decoder" to videoDecoder,
            "video_resolution" to videoResolution,
            "audio_decoder" to audioDecoder,
        ).apply { addDrmDetails(currentPlayback, this) }

        if (currentPlayback.playback is StreamingItem) {
            additionalParams["drm_license_restrictions_security_level"] =
                currentPlayback.playback.restrictions?.securityLevel
            additionalParams["drm_license_restrictions_hdcp_level"] =
                currentPlayback.playback.restrictions?.hdcpLevel
        }
        additionalParams["packaging_task_id"] =
            currentPlayback.playback.packagingTaskId

        // When the resolution is unavailable, both the width and the height keys are sent as null.
        val screenResolution: Point? = displayHelper.getResolution()
        additionalParams["display_resolution_width"] =
            screenResolution?.x
        additionalParams["display_resolution_height"] =
            screenResolution?.y
        additionalParams["display_refresh_rate"] =
            displayHelper.getRefreshRate()
        additionalParams["display_name"] = displayHelper.getName()
        // The flag passed to the display helper is true only when usage is exactly lowercase
        // "event", compared before any uppercasing. A usage of "Event" passes false.
        additionalParams["fully_hevc_4k_support"] =
            displayHelper.hasFullyHevc4kSupport(currentPlayback.video.usage == "event")

        return createPlaybackEvent(
            sessionId = sessionId,
            currentPlayback = currentPlayback,
            eventName = "Start",
            position = position,
            priority = EventPriority.IMMEDIATE,
            params = mainParams,
            customParams = additionalParams
        )
    }

    /**
     * Sent with IMMEDIATE priority. A null subtitleInfo yields null sub_id and sub_lang keys.
     */
    fun stop(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        audioLang: String,
        subtitleInfo: SubtitleInfo?
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "Stop",
        position = position,
        priority = EventPriority.IMMEDIATE,
        params = mapOf(
            "sub_id" to subtitleInfo?.id,
            "sub_lang" to subtitleInfo?.language,
            "audio_lang" to audioLang,
        )
    )

    /**
     * subId and subLang are passed as given, so both may be null.
     */
    fun subtitles(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        subId: String?,
        subLang: String?
    ) = createPlaybackEvent(
        sessionId = sessionId,
        currentPlayback = currentPlayback,
        eventName = "Subtitles",
        position = position,
        params = mapOf(
            "sub_id" to subId,
            "sub_lang" to subLang,
        )
    )

    /**
     * The origin's value property is sent. key_pressed is null when no remote key was recorded,
     * but the key is still present.
     */
    fun volumeChanged(
        sessionId: String,
        currentPlayback: CurrentPlayback,
        position: Long,
        volumeChangedData: VolumeChangedData,
    ): Event {
        val rcKey = volumeChangedData.keyPressed
        return createPlaybackEvent(
            sessionId = sessionId,
            currentPlayback = currentPlayback,
            eventName = "VolumeChanged",
            position = position,
            params = mapOf(
                "origin" to volumeChangedData.origin.value,
                "volume_increased" to volumeChangedData.volumeIncreased,
                "key_pressed" to rcKey?.value,
            ),
        )
    }

    companion object
}
