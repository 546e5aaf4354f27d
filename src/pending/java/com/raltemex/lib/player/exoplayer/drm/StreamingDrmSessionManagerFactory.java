/*
 * Creates a streaming Widevine session manager that fetches keys through the supplied
 * MediaDrmCallback. It is bound to the player's playback looper, reports errors to the player on
 * its main handler and has no optional key request parameters.
 */
package com.raltemex.lib.player.exoplayer.drm;

import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.google.android.exoplayer.drm.DrmSessionManager;
import com.google.android.exoplayer.drm.MediaDrmCallback;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.raltemex.lib.utils.DrmFallbackHelper;

public class StreamingDrmSessionManagerFactory extends DrmSessionManagerFactory {

    private final MediaDrmCallback mediaDrmCallback;
    private final DrmFallbackHelper drmFallbackHelper;

    public StreamingDrmSessionManagerFactory(MediaDrmCallback mediaDrmCallback, DrmFallbackHelper drmFallbackHelper) {
        this.mediaDrmCallback = mediaDrmCallback;
        this.drmFallbackHelper = drmFallbackHelper;
    }

    @Override
    public DrmSessionManager create(DemoPlayer player) throws UnsupportedDrmException {
        StreamingDrmSessionManager sessionManager = StreamingDrmSessionManager.newWidevineInstance(
                player.getPlaybackLooper(),
                mediaDrmCallback,
                null,
                player.getMainHandler(),
                player);

        // When the fallback helper asks for it, the securityLevel property is set to L3 right
        // after creation, before the session manager is returned.
        if (drmFallbackHelper.isForceSecureLevel3()) {
            sessionManager.setPropertyString("securityLevel", "L3");
        }

        return sessionManager;
    }
}
