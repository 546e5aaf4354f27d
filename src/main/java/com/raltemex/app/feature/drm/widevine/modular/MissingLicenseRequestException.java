package com.raltemex.app.feature.drm.widevine.modular;

import com.raltemex.lib.repository.network.error.ServiceError;

/**
 * This error specify the license request was missing.
 */
public class MissingLicenseRequestException extends KeyRequestException {

    /**
     * Carries the server's error message; apiError must not be null here.
     */
    public MissingLicenseRequestException(int responseCode, ServiceError apiError, Throwable e) {
        super(responseCode, apiError.getMessage(), e);
    }
}
