package com.raltemex.app.feature.drm.widevine.modular;

/**
 * This exception express failed widevine provision device.
 */
public class ProvisionRequestException extends Exception {
}
