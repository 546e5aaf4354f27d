/*
 * Creates Widevine OfflineDrmSessionManagers that restore the key set id given at construction.
 * Each one is bound to the player's playback looper, reports errors to the player on its main
 * handler and has no extra key request parameters.
 */
package com.raltemex.lib.player.exoplayer.drm;

import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.google.android.exoplayer.drm.DrmSessionManager;
import com.google.android.exoplayer.drm.UnsupportedDrmException;

public class OfflineDrmSessionManagerFactory extends DrmSessionManagerFactory {

    private final byte[] keySetId;

    public OfflineDrmSessionManagerFactory(byte[] keySetId) {
        this.keySetId = keySetId;
    }

    @Override
    public DrmSessionManager create(DemoPlayer player) throws UnsupportedDrmException {
        return OfflineDrmSessionManager.newWidevineInstance(player.getPlaybackLooper(), keySetId, null,
                player.getMainHandler(), player);
    }
}
