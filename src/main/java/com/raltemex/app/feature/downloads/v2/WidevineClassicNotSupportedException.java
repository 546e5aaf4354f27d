package com.raltemex.app.feature.downloads.v2;

/**
 * Thrown if Widevine Classic DRM scheme is not supported on device.
 */
public class WidevineClassicNotSupportedException extends RuntimeException {
}
