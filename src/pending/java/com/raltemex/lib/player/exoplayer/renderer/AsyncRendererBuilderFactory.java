/*
 * Holds one set of factories and creates a fresh AsyncRendererBuilder for each player, passing
 * every factory through unchanged. All builders it creates share the same factory instances, so
 * any state those factories keep is shared too, such as the manifest factory's cached data source.
 */
package com.raltemex.lib.player.exoplayer.renderer;

import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.raltemex.lib.player.exoplayer.drm.DrmSessionManagerFactory;
import com.raltemex.lib.player.exoplayer.renderer.dash.AudioTrackRendererFactory;
import com.raltemex.lib.player.exoplayer.renderer.dash.ManifestFetcherFactory;
import com.raltemex.lib.player.exoplayer.renderer.dash.TextTrackRendererFactory;
import com.raltemex.lib.player.exoplayer.renderer.dash.VideoTrackRendererFactory;
import com.raltemex.lib.player.exoplayer.renderer.util.BandwidthMeterFactory;

public class AsyncRendererBuilderFactory {
    /**
     * Kept only to forward to each builder; none of these is used here directly.
     */
    private final BandwidthMeterFactory bandwidthMeterFactory;
    private final ManifestFetcherFactory manifestFetcherFactory;
    private final VideoTrackRendererFactory videoTrackRendererFactory;
    private final AudioTrackRendererFactory audioTrackRendererFactory;
    private final TextTrackRendererFactory textTrackRendererFactory;
    private final DrmSessionManagerFactory drmSessionManagerFactory;


    public AsyncRendererBuilderFactory(BandwidthMeterFactory bandwidthMeterFactory,
                                       ManifestFetcherFactory manifestFetcherFactory,
                                       VideoTrackRendererFactory videoTrackRendererFactory,
                                       AudioTrackRendererFactory audioTrackRendererFactory,
                                       TextTrackRendererFactory textTrackRendererFactory,
                                       DrmSessionManagerFactory drmSessionManagerFactory) {
        this.bandwidthMeterFactory = bandwidthMeterFactory;
        this.manifestFetcherFactory = manifestFetcherFactory;
        this.videoTrackRendererFactory = videoTrackRendererFactory;
        this.audioTrackRendererFactory = audioTrackRendererFactory;
        this.textTrackRendererFactory = textTrackRendererFactory;
        this.drmSessionManagerFactory = drmSessionManagerFactory;
    }

    /**
     * Called once per build. Each call yields a builder with its own manifest fetcher, cancel flag
     * and timing state, so canceling one builder leaves later ones unaffected.
     */
    public AsyncRendererBuilder create(DemoPlayer player) {
        return new AsyncRendererBuilder(player, bandwidthMeterFactory, manifestFetcherFactory, videoTrackRendererFactory,
                audioTrackRendererFactory, textTrackRendererFactory, drmSessionManagerFactory);
    }
}
