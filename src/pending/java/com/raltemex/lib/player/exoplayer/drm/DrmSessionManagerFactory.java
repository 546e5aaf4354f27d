/*
 * Abstract source of a DrmSessionManager for a DemoPlayer; creating one may throw
 * UnsupportedDrmException.
 */
package com.raltemex.lib.player.exoplayer.drm;

import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.google.android.exoplayer.drm.DrmSessionManager;
import com.google.android.exoplayer.drm.UnsupportedDrmException;

public abstract class DrmSessionManagerFactory {

    public abstract DrmSessionManager create(DemoPlayer player) throws UnsupportedDrmException;
}
