/*
 * Supplies no text renderer: create always returns null and ignores its arguments, which leaves
 * the text slot of the player's renderer array empty when no subtitles are given.
 */
package com.raltemex.lib.player.exoplayer.renderer.dash;

import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.google.android.exoplayer.text.TextTrackRenderer;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.util.ManifestFetcher;

public class EmptyTextTrackRendererFactory extends TextTrackRendererFactory {
    @Override
    public TextTrackRenderer create(DemoPlayer player,
                                    ManifestFetcher<MediaPresentationDescription> manifestFetcher,
                                    BandwidthMeter bandwidthMeter,
                                    long elapsedRealtimeOffset) {

        return null;
    }
}
