/*
 * Creates a default bandwidth meter whose events are delivered to the given player on its main
 * handler.
 */
package com.raltemex.lib.player.exoplayer.renderer.util;

import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;

public class BandwidthMeterFactory {
    public BandwidthMeter create(DemoPlayer player) {
        return new DefaultBandwidthMeter(player.getMainHandler(), player);
    }
}
