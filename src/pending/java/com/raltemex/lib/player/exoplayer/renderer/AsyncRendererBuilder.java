/*
 * Builds the video, audio and text renderers for one DASH playback in the background and hands
 * them to the player. The constructor creates a manifest fetcher, and init starts a single load.
 * onSingleManifest then either builds at once or first resolves the manifest's UTC timing element
 * for a live stream; both timing callbacks also end in buildRenderers. The manifest and clock
 * offset found along the way are kept in fields that buildRenderers reads. Any callback that
 * arrives after cancel returns without touching the player.
 */
package com.raltemex.lib.player.exoplayer.renderer;

import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.dash.mpd.AdaptationSet;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.Period;
import com.google.android.exoplayer.dash.mpd.UtcTimingElement;
import com.google.android.exoplayer.dash.mpd.UtcTimingElementResolver;
import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.google.android.exoplayer.drm.DrmSessionManager;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.text.TextTrackRenderer;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.util.ManifestFetcher;
import com.raltemex.lib.log.SMLog;
import com.raltemex.lib.player.exoplayer.drm.DrmSessionManagerFactory;
import com.raltemex.lib.player.exoplayer.renderer.dash.AudioTrackRendererFactory;
import com.raltemex.lib.player.exoplayer.renderer.dash.ManifestFetcherFactory;
import com.raltemex.lib.player.exoplayer.renderer.dash.TextTrackRendererFactory;
import com.raltemex.lib.player.exoplayer.renderer.dash.VideoTrackRendererFactory;
import com.raltemex.lib.player.exoplayer.renderer.util.BandwidthMeterFactory;

import java.io.IOException;

public class AsyncRendererBuilder implements
        UtcTimingElementResolver.UtcTimingCallback,
        ManifestFetcher.ManifestCallback<MediaPresentationDescription> {
    private static final String TAG = AsyncRendererBuilder.class.getSimpleName();

    private final DemoPlayer player;
    private final BandwidthMeterFactory bandwidthMeterFactory;
    private final ManifestFetcherFactory manifestFetcherFactory;
    private final VideoTrackRendererFactory videoTrackRendererFactory;
    private final AudioTrackRendererFactory audioTrackRendererFactory;
    private final TextTrackRendererFactory textTrackRendererFactory;
    private final DrmSessionManagerFactory drmSessionManagerFactory;

    /**
     * Created once in the constructor and passed to every track renderer factory, so all chunk
     * sources share this fetcher.
     */
    private ManifestFetcher<MediaPresentationDescription> manifestFetcher;

    /**
     * Set by cancel and checked first in every callback, because the load already in flight keeps
     * running and its results must not reach the player.
     */
    private boolean canceled;
    private MediaPresentationDescription manifest;
    /**
     * Stays 0 unless onTimestampResolved supplies an offset, so static manifests, manifests
     * without UtcTiming and failed timing lookups all build with no clock correction.
     */
    private long elapsedRealtimeOffset;


    AsyncRendererBuilder(DemoPlayer player,
                         BandwidthMeterFactory bandwidthMeterFactory,
                         ManifestFetcherFactory manifestFetcherFactory,
                         VideoTrackRendererFactory videoTrackRendererFactory,
                         AudioTrackRendererFactory audioTrackRendererFactory,
                         TextTrackRendererFactory textTrackRendererFactory,
                         DrmSessionManagerFactory drmSessionManagerFactory) {
        this.player = player;
        this.bandwidthMeterFactory = bandwidthMeterFactory;
        this.manifestFetcherFactory = manifestFetcherFactory;
        this.videoTrackRendererFactory = videoTrackRendererFactory;
        this.audioTrackRendererFactory = audioTrackRendererFactory;
        this.textTrackRendererFactory = textTrackRendererFactory;
        this.drmSessionManagerFactory = drmSessionManagerFactory;

        this.manifestFetcher = manifestFetcherFactory.create();
    }

    public void init() {
        // The manifest callbacks are delivered on the player's main looper, so they run on that
        // thread.
        manifestFetcher.singleLoad(player.getMainHandler().getLooper(), this);
    }

    public void cancel() {
        canceled = true;
    }

    @Override
    public void onSingleManifest(MediaPresentationDescription manifest) {
        if (canceled) {
            return;
        }

        this.manifest = manifest;
        // Only a live (dynamic) manifest that carries a UtcTiming element needs a server clock
        // offset; a static on-demand manifest goes straight to building with offset 0.
        if (manifest.dynamic && manifest.utcTiming != null) {
            resolveTimingElement();
        } else {
            buildRenderers();
        }
    }

    @Override
    public void onSingleManifestError(IOException e) {
        if (canceled) {
            return;
        }

        // A failed manifest load is reported to the player, and no renderers are built.
        player.onRenderersError(e);
    }

    @Override
    public void onTimestampResolved(UtcTimingElement utcTiming, long elapsedRealtimeOffset) {
        if (canceled) {
            return;
        }
        this.elapsedRealtimeOffset = elapsedRealtimeOffset;
        buildRenderers();
    }

    @Override
    public void onTimestampError(UtcTimingElement utcTiming, IOException e) {
        if (canceled) {
            return;
        }

        // A timing failure is not fatal: it is logged and building goes ahead with the offset left
        // at 0.
        SMLog.e(TAG, "Failed to resolve UtcTiming element [" + utcTiming + "]", e);
        buildRenderers();
    }


    private void resolveTimingElement() {
        // Uses the same cached data source the fetcher loads through, and the time the manifest
        // load completed as the reference point.
        UtcTimingElementResolver.resolveTimingElement(manifestFetcherFactory.getUriDataSource(), manifest.utcTiming,
                manifestFetcher.getManifestLoadCompleteTimestamp(), this);
    }

    private void buildRenderers() {
        boolean hasContentProtection = hasContentProtection();
        try {
            BandwidthMeter bandwidthMeter = bandwidthMeterFactory.create(player);
            // A DRM session manager is created only for protected content; unprotected streams
            // pass null to the video and audio factories.
            DrmSessionManager drmSessionManager = hasContentProtection ? drmSessionManagerFactory.create(player) : null;

            TrackRenderer videoRenderer = videoTrackRendererFactory.create(player, manifestFetcher,
                    bandwidthMeter, elapsedRealtimeOffset, hasContentProtection, drmSessionManager);
            TrackRenderer audioRenderer = audioTrackRendererFactory.create(player, manifestFetcher,
                    bandwidthMeter, elapsedRealtimeOffset, drmSessionManager);
            TextTrackRenderer textRenderer = textTrackRendererFactory.create(player, manifestFetcher,
                    bandwidthMeter, elapsedRealtimeOffset);

            // Slots are indexed by the player's type constants; the text slot holds null when the
            // empty text factory is in use.
            TrackRenderer[] renderers = new TrackRenderer[DemoPlayer.RENDERER_COUNT];
            renderers[DemoPlayer.TYPE_VIDEO] = videoRenderer;
            renderers[DemoPlayer.TYPE_AUDIO] = audioRenderer;
            renderers[DemoPlayer.TYPE_TEXT] = textRenderer;
            player.onRenderers(renderers, bandwidthMeter);
        } catch (UnsupportedDrmException e) {
            // An UnsupportedDrmException thrown by any step above reaches the player as a renderer
            // error, and no renderers are delivered.
            player.onRenderersError(e);
        }
    }

    /**
     * Only the first period is examined. Adaptation sets of unknown type are skipped and the rest
     * are ORed together, so one protected set is enough. For example, protected video plus clear
     * audio yields true, and a period with no adaptation sets yields false.
     */
    private boolean hasContentProtection() {
        boolean hasContentProtection = false;
        Period period = manifest.getPeriod(0);
        for (int i = 0; i < period.adaptationSets.size(); i++) {
            AdaptationSet adaptationSet = period.adaptationSets.get(i);
            if (adaptationSet.type != AdaptationSet.TYPE_UNKNOWN) {
                hasContentProtection |= adaptationSet.hasContentProtection();
            }
        }

        return hasContentProtection;
    }
}
