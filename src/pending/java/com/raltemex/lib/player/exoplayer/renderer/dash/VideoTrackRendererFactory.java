/*
 * Builds the video renderer for DASH playback by chaining a data source, a DASH chunk source, a
 * chunk sample source and a MediaCodec video renderer, all reporting events to the player on its
 * main handler. The constructor fixes settings that every build reuses, while create is called
 * once per renderer and may throw when HD filtering is requested. shouldFilterHdContent decides
 * whether HD representations are dropped by reading the Widevine security level from the DRM
 * session manager through the two helpers below it.
 */
package com.raltemex.lib.player.exoplayer.renderer.dash;

import android.content.Context;

import com.google.android.exoplayer.LoadControl;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.dash.DashChunkSource;
import com.google.android.exoplayer.dash.DefaultDashTrackSelector;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.google.android.exoplayer.drm.DrmSessionManager;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;
import com.google.android.exoplayer.util.Util;
import com.raltemex.lib.player.exoplayer.drm.OfflineDrmSessionManager;
import com.raltemex.lib.player.exoplayer.renderer.util.AdaptiveEvaluator;
import com.raltemex.lib.player.exoplayer.renderer.util.BitrateSettings;

/**
 * Instantiates videoTrackRenderers
 */
public class VideoTrackRendererFactory {

    /**
     * Parsed from the DRM property string; anything other than "L1" or "L3", including null, maps
     * to the unknown value.
     */
    private static final int SECURITY_LEVEL_UNKNOWN = -1;
    private static final int SECURITY_LEVEL_1 = 1;
    private static final int SECURITY_LEVEL_3 = 3;

    private final Context context;
    private final String userAgent;
    private final long liveEdgeLatencyMs;
    private final LoadControl loadControl;
    private final int videoBufferSegments;
    private final int bufferSegmentSize;
    private final BitrateSettings bitrateSettings;

    /**
     * Package-private, so instances are made from within this package; the stored values are
     * reused unchanged by every call to create.
     */
    VideoTrackRendererFactory(Context context,
                              String userAgent,
                              long liveEdgeLatencyMs,
                              LoadControl loadControl,
                              int videoBufferSegments,
                              int bufferSegmentSize,
                              BitrateSettings bitrateSettings) {
        this.context = context;
        this.userAgent = userAgent;
        this.liveEdgeLatencyMs = liveEdgeLatencyMs;
        this.loadControl = loadControl;
        this.videoBufferSegments = videoBufferSegments;
        this.bufferSegmentSize = bufferSegmentSize;
        this.bitrateSettings = bitrateSettings;
    }

    /**
     * Builds a fresh pipeline on each call; UnsupportedDrmException comes only from the HD-filter
     * check, which runs after the data source is built but before the chunk source exists.
     */
    public TrackRenderer create(DemoPlayer player,
                                ManifestFetcher<MediaPresentationDescription> manifestFetcher,
                                BandwidthMeter bandwidthMeter,
                                long elapsedRealtimeOffset,
                                boolean filterHdContent,
                                DrmSessionManager drmSessionManager) throws UnsupportedDrmException {

        DefaultUriDataSource videoDataSource = new DefaultUriDataSource(context,
                bandwidthMeter,
                userAgent);

        // The adaptive evaluator combines measured bandwidth with the bitrate override, and the
        // track selector always filters by device video capability but drops HD only when
        // shouldFilterHdContent returns true.
        DashChunkSource videoChunkSource = new DashChunkSource(manifestFetcher,
                DefaultDashTrackSelector.newVideoInstance(context, true,
                        shouldFilterHdContent(filterHdContent, drmSessionManager)),
                videoDataSource,
                new AdaptiveEvaluator(bandwidthMeter, bitrateSettings),
                liveEdgeLatencyMs,
                elapsedRealtimeOffset,
                player.getMainHandler(),
                player,
                DemoPlayer.TYPE_VIDEO);

        // The buffer size is the segment count times the segment size, e.g. 200 segments of 65536
        // bytes gives 13,107,200 bytes for video.
        ChunkSampleSource videoSampleSource = new ChunkSampleSource(videoChunkSource,
                loadControl,
                videoBufferSegments * bufferSegmentSize,
                player.getMainHandler(),
                player,
                DemoPlayer.TYPE_VIDEO);

        // 5000L is the allowed joining time in milliseconds, true lets clear samples play before
        // keys are ready, and 50 is the dropped-frame count that triggers a report to the player.
        return new MediaCodecVideoTrackRenderer(context,
                videoSampleSource,
                MediaCodecSelector.DEFAULT,
                1,
                5000L,
                drmSessionManager,
                true,
                player.getMainHandler(),
                player,
                50);
    }

    /**
     * Returns false at once when filtering is off, so the SDK check and DRM query run only on
     * request; below API 18 it throws since the platform DRM API is absent, and otherwise HD is
     * filtered unless the level is exactly L1, so L3 and unknown both filter.
     */
    private boolean shouldFilterHdContent(boolean filterHdContent, DrmSessionManager drmSessionManager) throws UnsupportedDrmException {
        if (!filterHdContent) return false;

        if (Util.SDK_INT < 18) {
            throw new UnsupportedDrmException(
                    UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
        }

        return getWidevineSecurityLevel(drmSessionManager) != SECURITY_LEVEL_1;
    }

    /**
     * Only the streaming and offline session managers are queried; any other manager, or null,
     * yields unknown, which makes shouldFilterHdContent drop HD content.
     */
    private int getWidevineSecurityLevel(DrmSessionManager drmSessionManager) {
        if (drmSessionManager instanceof StreamingDrmSessionManager) {
            StreamingDrmSessionManager sessionManager = (StreamingDrmSessionManager) drmSessionManager;
            return parseWidevineSecurityLevel(sessionManager.getPropertyString("securityLevel"));
        } else if (drmSessionManager instanceof OfflineDrmSessionManager) {
            OfflineDrmSessionManager offlineDrmSessionManager = (OfflineDrmSessionManager) drmSessionManager;
            return parseWidevineSecurityLevel(offlineDrmSessionManager.getPropertyString("securityLevel"));
        } else {
            return SECURITY_LEVEL_UNKNOWN;
        }
    }

    private int parseWidevineSecurityLevel(String value) {
        if ("L1".equals(value)) {
            return SECURITY_LEVEL_1;
        } else if ("L3".equals(value)) {
            return SECURITY_LEVEL_3;
        } else {
            return SECURITY_LEVEL_UNKNOWN;
        }
    }
}
