package com.raltemex.app.feature.drm.widevine.modular;

import com.raltemex.app.data.model.api.ApiError;

/**
 * This error specify the request for key was rejected because it expired.
 */
public class LicenseRequestExpiredException extends KeyRequestException {

    /**
     * Carries the server's error message; apiError must not be null here.
     */
    public LicenseRequestExpiredException(int responseCode, ApiError apiError, Throwable e) {
        super(responseCode, apiError.getMessage(), e);
    }
}
