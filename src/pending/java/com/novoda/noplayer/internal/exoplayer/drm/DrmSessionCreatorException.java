/*
 * Checked exception for a DRM type that has no matching handler; it is built only through
 * forDrmType, which puts the type in the message.
 */
package com.novoda.noplayer.internal.exoplayer.drm;

import com.novoda.noplayer.drm.DrmType;

public final class DrmSessionCreatorException extends Exception {

    public static DrmSessionCreatorException forDrmType(DrmType drmType) {
        return new DrmSessionCreatorException("No DrmHandler for DrmType: " + drmType);
    }

    private DrmSessionCreatorException(String message) {
        super(message);
    }

}
