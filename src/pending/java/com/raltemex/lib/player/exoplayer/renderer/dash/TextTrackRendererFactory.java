/*
 * Abstract hook that produces the player's text renderer from the same inputs the other track
 * factories receive. Implementations may return null, as the empty variant does, to leave the text
 * slot unset.
 */
package com.raltemex.lib.player.exoplayer.renderer.dash;

import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.google.android.exoplayer.text.TextTrackRenderer;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.util.ManifestFetcher;

public abstract class TextTrackRendererFactory {
    public abstract TextTrackRenderer create(DemoPlayer player,
                                             ManifestFetcher<MediaPresentationDescription> manifestFetcher,
                                             BandwidthMeter bandwidthMeter,
                                             long elapsedRealtimeOffset);
}
