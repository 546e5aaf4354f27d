/*
 * Assembles the DASH audio pipeline for one playback. A URI data source feeds a chunk source that
 * picks audio tracks from the manifest. A chunk sample source buffers those chunks under the
 * shared load control, and a MediaCodec audio renderer decodes them. Each call builds new
 * instances; only the context, load control and settings are reused across calls.
 */
package com.raltemex.lib.player.exoplayer.renderer.dash;

import android.content.Context;
import android.media.AudioManager;

import com.google.android.exoplayer.LoadControl;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.dash.DashChunkSource;
import com.google.android.exoplayer.dash.DefaultDashTrackSelector;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.google.android.exoplayer.drm.DrmSessionManager;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

public class AudioTrackRendererFactory {
    private final Context context;
    private final String userAgent;
    private final long liveEdgeLatencyMs;
    private final LoadControl loadControl;
    /**
     * The buffer size is audioBufferSegments times bufferSegmentSize bytes; with the values
     * DashRendererBuilderFactory passes, that is 54 × 65,536 = 3,538,944 bytes.
     */
    private final int audioBufferSegments;
    private final int bufferSegmentSize;

    AudioTrackRendererFactory(Context context,
                              String userAgent,
                              long liveEdgeLatencyMs,
                              LoadControl loadControl,
                              int audioBufferSegments,
                              int bufferSegmentSize) {
        this.context = context;
        this.userAgent = userAgent;
        this.liveEdgeLatencyMs = liveEdgeLatencyMs;
        this.loadControl = loadControl;
        this.audioBufferSegments = audioBufferSegments;
        this.bufferSegmentSize = bufferSegmentSize;
    }


    public TrackRenderer create(DemoPlayer player,
                                ManifestFetcher<MediaPresentationDescription> manifestFetcher,
                                BandwidthMeter bandwidthMeter,
                                long elapsedRealtimeOffset,
                                DrmSessionManager drmSessionManager) {
        // Build the audio renderer.
        DefaultUriDataSource audioDataSource = new DefaultUriDataSource(context, bandwidthMeter, userAgent);
        // The bandwidth meter is the data source's transfer listener, so audio downloads count
        // toward its estimate. The null argument leaves the chunk source without a format
        // evaluator.
        DashChunkSource audioChunkSource = new DashChunkSource(manifestFetcher,
                DefaultDashTrackSelector.newAudioInstance(), audioDataSource, null, liveEdgeLatencyMs,
                elapsedRealtimeOffset, player.getMainHandler(), player, DemoPlayer.TYPE_AUDIO);
        // Events from the chunk and sample sources are posted to the player on its main handler
        // and tagged TYPE_AUDIO, so the player can tell them apart from other tracks' events.
        ChunkSampleSource audioSampleSource = new ChunkSampleSource(audioChunkSource, loadControl,
                audioBufferSegments * bufferSegmentSize, player.getMainHandler(), player,
                DemoPlayer.TYPE_AUDIO);
        // The true flag lets clear samples play before DRM keys are available; the DRM manager is
        // null for unprotected content. Output goes to the music stream, using the device's
        // current audio capabilities.
        TrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(audioSampleSource,
                MediaCodecSelector.DEFAULT, drmSessionManager, true, player.getMainHandler(), player,
                AudioCapabilities.getCapabilities(context), AudioManager.STREAM_MUSIC);

        return audioRenderer;
    }
}
