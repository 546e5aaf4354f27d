/*
 * Describes a media item to be played either by streaming or from an offline download, behind one
 * interface that exposes the URI, packaging task, session, encoding, DRM and restriction data.
 * Each variant is a data class whose withSessionId returns a copy with only the session changed.
 * StreamingItem carries a Config of player tuning values that converts to and from
 * PlaybackConfiguration, filling in defaults for absent values. OfflineItem writes its own
 * equality so that its license byte array is matched by reference while its hash uses the array
 * content.
 */
package com.raltemex.lib.singleplayer.entity

import com.raltemex.lib.pojo.media.PlaybackConfiguration
import com.raltemex.lib.pojo.media.Restrictions
import com.raltemex.lib.utils.DrmRestrictionsCapabilities

interface DownloadItem {
    val uri: String
    val packagingTaskId: String
    val sessionId: String
    val encoding: String
    val restrictions: Restrictions?
    val type: PlaybackMode
    val drmCapabilities: DrmRestrictionsCapabilities?
    val asset: AlreadyFailedStreams?

    fun withSessionId(sessionId: String): DownloadItem

    /**
     * The type defaults to STREAMING but a caller may pass another mode. The requestedCodecs list
     * defaults to H264 alone. The remoteId and qualityIndex fields are var, so they can change on
     * an instance after it is built.
     */
    data class StreamingItem(
        override val uri: String,
        override val packagingTaskId: String,
        override val sessionId: String,
        override val encoding: String,
        override val type: PlaybackMode = PlaybackMode.STREAMING,
        override val drmCapabilities: DrmRestrictionsCapabilities?,
        override val restrictions: Restrictions?,
        override val asset: AlreadyFailedStreams?,
        val requestedCodecs: List<VideoCodec> = listOf(VideoCodec.H264),
        val config: Config,
        var remoteId: String?,
        var qualityIndex: Int,
        val availableQualities: List<String>,
        val localId: String?
    ) : DownloadItem {
        /**
         * The copy is shallow, so it shares the lists and the Config with the original. The
         * remoteId and qualityIndex values are taken as they are at this moment, and later writes
         * to either object do not reach the other.
         */
        override fun withSessionId(sessionId: String): DownloadItem {
            return copy(sessionId = sessionId)
        }

        /**
         * This replaces the generated data-class text, so logs and string templates show only the
         * URI and none of the other fields.
         */
        override fun toString(): String {
            return uri
        }

        /**
         * A nullable field here means no value was supplied, and it is passed on as null rather
         * than replaced by a default.
         */
        data class Config(
            val id: String,
            val timeoutMs: Long,
            val connectionTimeoutMs: Long,
            val liveTargetOffsetMs: Long?,
            val liveMinOffsetMs: Long?,
            val liveMaxOffsetMs: Long?,
            val trackMinDurationForIncreaseMs: Int,
            val trackMaxDurationForDecreaseMs: Int,
            val trackMinToRetainAfterDiscardMs: Int,
            val trackMaxWidthToDiscard: Int,
            val trackMinHeightToDiscard: Int,
            val trackBandwidthFraction: Float,
            val trackBufferedFractionToLiveEdgeForIncrease: Float,
            val bandwidthInitialBitrateEstimates: Long?,
            val tunneling: Boolean
        ) {

            companion object {
                /**
                 * Each field falls back on its own, and a null config gives every default. For
                 * example, a config with timeoutMs 5000 and all else null yields timeoutMs 5000,
                 * connectionTimeoutMs 10_000, trackBandwidthFraction 0.7 and liveTargetOffsetMs
                 * null.
                 */
                fun fromPlaybackConfiguration(config: PlaybackConfiguration?): Config =
                    Config(
                        id = config?.id ?: "default_config_id",
                        timeoutMs = config?.timeoutMs ?: 10_000,
                        connectionTimeoutMs = config?.connectionTimeoutMs ?: 10_000,
                        liveTargetOffsetMs = config?.liveTargetOffsetMs,
                        liveMinOffsetMs = config?.liveMinOffsetMs,
                        liveMaxOffsetMs = config?.liveMaxOffsetMs,
                        trackMinDurationForIncreaseMs = config
                            ?.trackMinDurationForIncreaseMs
                            ?: 10_000,
                        trackMaxDurationForDecreaseMs = config
                            ?.trackMaxDurationForDecreaseMs
                            ?: 25_000,
                        trackMinToRetainAfterDiscardMs = config
                            ?.trackMinToRetainAfterDiscardMs
                            ?: 25_000,
                        trackMaxWidthToDiscard = config?.trackMaxWidthToDiscard ?: 1279,
                        trackMinHeightToDiscard = config?.trackMinHeightToDiscard ?: 719,
                        trackBandwidthFraction = config?.trackBandwidthFraction ?: 0.7f,
                        trackBufferedFractionToLiveEdgeForIncrease = config
                            ?.trackBufferedFractionToLiveEdgeForIncrease
                            ?: 0.75f,
                        bandwidthInitialBitrateEstimates = config
                            ?.bandwidthInitialBitrateEstimates,
                        tunneling = config?.tunneling ?: false
                    )
            }

            /**
             * Fields map one to one. After fromPlaybackConfiguration(null), this returns the
             * default values as explicit values, with only the live offsets and the bitrate
             * estimate left null.
             */
            fun toPlaybackConfiguration(): PlaybackConfiguration {
                return PlaybackConfiguration(
                    id = id,
                    timeoutMs = timeoutMs,
                    connectionTimeoutMs = connectionTimeoutMs,
                    liveTargetOffsetMs = liveTargetOffsetMs,
                    liveMinOffsetMs = liveMinOffsetMs,
                    liveMaxOffsetMs = liveMaxOffsetMs,
                    trackMinDurationForIncreaseMs = trackMinDurationForIncreaseMs,
                    trackMaxDurationForDecreaseMs = trackMaxDurationForDecreaseMs,
                    trackMinToRetainAfterDiscardMs = trackMinToRetainAfterDiscardMs,
                    trackMaxWidthToDiscard = trackMaxWidthToDiscard,
                    trackMinHeightToDiscard = trackMinHeightToDiscard,
                    trackBandwidthFraction = trackBandwidthFraction,
                    trackBufferedFractionToLiveEdgeForIncrease = trackBufferedFractionToLiveEdgeForIncrease,
                    bandwidthInitialBitrateEstimates = bandwidthInitialBitrateEstimates,
                    tunneling = tunneling
                )
            }
        }
    }

    /**
     * The type defaults to OFFLINE. The equals and hashCode methods are written by hand rather
     * than generated.
     */
    data class OfflineItem(
        override val uri: String,
        override val packagingTaskId: String,
        override val sessionId: String,
        override val encoding: String,
        override val type: PlaybackMode = PlaybackMode.OFFLINE,
        override val drmCapabilities: DrmRestrictionsCapabilities?,
        override val restrictions: Restrictions?,
        override val asset: AlreadyFailedStreams?,
        val licenseBytes: ByteArray?,
        val localDownloadId: String,
        val remoteDownloadId: String
    ) : DownloadItem {
        /**
         * The copy keeps the same licenseBytes array, so writing into those bytes affects both
         * items.
         */
        override fun withSessionId(sessionId: String): DownloadItem {
            return copy(sessionId = sessionId)
        }

        override fun toString(): String {
            return uri
        }

        /**
         * Two items built with distinct arrays that hold the same bytes are unequal, while two
         * items whose licenseBytes are both null pass that check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OfflineItem) return false

            if (uri != other.uri) return false
            if (packagingTaskId != other.packagingTaskId) return false
            if (sessionId != other.sessionId) return false
            if (encoding != other.encoding) return false
            if (type != other.type) return false
            if (drmCapabilities != other.drmCapabilities) return false
            if (restrictions != other.restrictions) return false
            if (asset != other.asset) return false
            // the license bytes are compared by reference
            if (licenseBytes !== other.licenseBytes) return false
            if (localDownloadId != other.localDownloadId) return false
            if (remoteDownloadId != other.remoteDownloadId) return false

            return true
        }

        /**
         * The fields are combined with a 31 multiplier in declaration order, and a null nullable
         * field adds 0. The license part uses the array content, which stays consistent with
         * equals because equal items hold the very same array.
         */
        override fun hashCode(): Int {
            var result = uri.hashCode()
            result = 31 * result + packagingTaskId.hashCode()
            result = 31 * result + sessionId.hashCode()
            result = 31 * result + encoding.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + (drmCapabilities?.hashCode() ?: 0)
            result = 31 * result + (restrictions?.hashCode() ?: 0)
            result = 31 * result + (asset?.hashCode() ?: 0)
            result = 31 * result + (licenseBytes?.contentHashCode() ?: 0)
            result = 31 * result + localDownloadId.hashCode()
            result = 31 * result + remoteDownloadId.hashCode()
            return result
        }
    }
}
