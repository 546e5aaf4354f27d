package com.raltemex.app.feature.drm.widevine.modular;

import com.raltemex.lib.repository.network.error.ServiceError;

/**
 * This error specify the request for key was rejected because it expired.
 */
public class LicenseRequestExpiredException extends KeyRequestException {

    /**
     * Carries the server's error message; apiError must not be null here.
     */
    public LicenseRequestExpiredException(int responseCode, ServiceError apiError, Throwable e) {
        super(responseCode, apiError.getMessage(), e);
    }
}
