/*
 * Declares a DRM handler that runs license requests and returns the response bytes.
 */
package com.novoda.noplayer.drm;

public interface StreamingModularDrm extends DrmHandler {

    byte[] executeRequest(DrmRequest request) throws DrmRequestException;

    final class DrmRequestException extends Exception {
    }

}
