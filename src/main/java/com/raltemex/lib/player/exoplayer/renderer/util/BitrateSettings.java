package com.raltemex.lib.player.exoplayer.renderer.util;

/**
 * A contract for a bit-rate override in adaptive playback.
 */
public interface BitrateSettings {

    /**
     * Returns preferred bit-rate to override adaptive chunk selection.
     *
     * @return Preferred bit-rate.
     */
    long getPreferredBitrate();
}
