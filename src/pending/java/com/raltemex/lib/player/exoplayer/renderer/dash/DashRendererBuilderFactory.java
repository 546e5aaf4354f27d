/*
 * Wires together every factory needed for DASH playback and returns a DashRendererBuilder for
 * either streaming or offline content. Both public methods build the same kinds of video, audio,
 * text, manifest and bandwidth factories. They differ only in the DRM session manager factory: a
 * streaming one built from the given callback and the fallback helper, or an offline one bound to
 * a stored key set id. A single load control, created in the constructor, is shared by every
 * builder this instance returns.
 */
package com.raltemex.lib.player.exoplayer.renderer.dash;

import android.content.Context;

import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.LoadControl;
import com.google.android.exoplayer.drm.MediaDrmCallback;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.raltemex.lib.player.exoplayer.drm.DrmSessionManagerFactory;
import com.raltemex.lib.player.exoplayer.drm.OfflineDrmSessionManagerFactory;
import com.raltemex.lib.player.exoplayer.drm.StreamingDrmSessionManagerFactory;
import com.raltemex.lib.player.exoplayer.renderer.AsyncRendererBuilderFactory;
import com.raltemex.lib.player.exoplayer.renderer.util.BandwidthMeterFactory;
import com.raltemex.lib.player.exoplayer.renderer.util.BitrateSettings;
import com.raltemex.lib.utils.DrmFallbackHelper;
import com.raltemex.lib.utils.network.Uri;

import java.util.List;

import okhttp3.OkHttpClient;

public class DashRendererBuilderFactory {
    /**
     * Each segment is 64 × 1024 = 65,536 bytes. The allocator hands out buffers of this size, and
     * the per-track budgets below are counted in these segments.
     */
    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    /**
     * Video gets 200 × 65,536 = 13,107,200 bytes (12.5 MiB) and audio gets 54 × 65,536 = 3,538,944
     * bytes.
     */
    private static final int VIDEO_BUFFER_SEGMENTS = 200;
    private static final int AUDIO_BUFFER_SEGMENTS = 54;
    private static final int TEXT_BUFFER_SEGMENTS = 2;
    /**
     * 30,000 ms, passed to each chunk source as its live-edge latency, so a live stream plays
     * about 30 seconds behind its edge.
     */
    private static final int LIVE_EDGE_LATENCY_MS = 30000;

    private final Context context;
    private final OkHttpClient okHttpClient;
    private final String userAgent;

    private final LoadControl loadControl;
    private final BitrateSettings bitrateSettings;
    private final DrmFallbackHelper drmFallbackHelper;


    public DashRendererBuilderFactory(Context context,
                                      OkHttpClient okHttpClient,
                                      String userAgent,
                                      BitrateSettings bitrateSettings,
                                      DrmFallbackHelper drmFallbackHelper) {
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.userAgent = userAgent;
        // Because there is one load control, every builder from this factory shares one allocator
        // and one buffering policy across its tracks.
        loadControl = new DefaultLoadControl(new DefaultAllocator(BUFFER_SEGMENT_SIZE));
        this.bitrateSettings = bitrateSettings;
        this.drmFallbackHelper = drmFallbackHelper;
    }


    public DashRendererBuilder createStreamingDashRendererBuilder(String manifestUrl, List<Uri> subtitles,
                                                                  MediaDrmCallback offlineMediaDrmCallback) {
        AsyncRendererBuilderFactory asyncRendererBuilderFactory = new AsyncRendererBuilderFactory(
                createBandwidthMeterFactory(),
                createManifestFetcherFactory(manifestUrl),
                createVideoTrackRendererFactory(),
                createAudioTrackRendererFactory(),
                createTextTrackRendererFactory(subtitles),
                createStreamingDrmSessionManagerFactory(offlineMediaDrmCallback));

        return new DashRendererBuilder(asyncRendererBuilderFactory);
    }

    /**
     * Same wiring as the streaming builder, except that DRM keys come from the stored key set id
     * rather than from a callback.
     */
    public DashRendererBuilder createOfflineDashRendererBuilder(String manifestUrl, byte[] keySetId,
                                                                List<Uri> subtitles) {
        AsyncRendererBuilderFactory asyncRendererBuilderFactory = new AsyncRendererBuilderFactory(
                createBandwidthMeterFactory(),
                createManifestFetcherFactory(manifestUrl),
                createVideoTrackRendererFactory(),
                createAudioTrackRendererFactory(),
                createTextTrackRendererFactory(subtitles),
                new OfflineDrmSessionManagerFactory(keySetId));

        return new DashRendererBuilder(asyncRendererBuilderFactory);
    }


    private VideoTrackRendererFactory createVideoTrackRendererFactory() {
        return new VideoTrackRendererFactory(context, userAgent, LIVE_EDGE_LATENCY_MS, loadControl,
                VIDEO_BUFFER_SEGMENTS, BUFFER_SEGMENT_SIZE, bitrateSettings);
    }

    private AudioTrackRendererFactory createAudioTrackRendererFactory() {
        return new AudioTrackRendererFactory(context, userAgent, LIVE_EDGE_LATENCY_MS, loadControl,
                AUDIO_BUFFER_SEGMENTS, BUFFER_SEGMENT_SIZE);
    }

    private TextTrackRendererFactory createTextTrackRendererFactory(List<Uri> subtitles) {
        // A null or empty list selects the factory that yields no text renderer, so
        // SubtitlesTextTrackRendererFactory never receives an empty list from here.
        return subtitles == null || subtitles.isEmpty() ? new EmptyTextTrackRendererFactory() : new
                SubtitlesTextTrackRendererFactory(subtitles);
    }

    private ManifestFetcherFactory createManifestFetcherFactory(String manifestUrl) {
        // Each builder gets its own manifest factory, and so its own cached data source, which
        // separate playbacks do not share.
        return new ManifestFetcherFactory(context, okHttpClient, userAgent, manifestUrl);
    }

    private DrmSessionManagerFactory createStreamingDrmSessionManagerFactory(
            MediaDrmCallback offlineMediaDrmCallback) {
        return new StreamingDrmSessionManagerFactory(offlineMediaDrmCallback, drmFallbackHelper);
    }

    private BandwidthMeterFactory createBandwidthMeterFactory() {
        return new BandwidthMeterFactory();
    }
}
