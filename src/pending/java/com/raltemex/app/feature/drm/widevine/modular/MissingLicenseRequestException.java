package com.raltemex.app.feature.drm.widevine.modular;

import com.raltemex.app.data.model.api.ApiError;

/**
 * This error specify the license request was missing.
 */
public class MissingLicenseRequestException extends KeyRequestException {

    /**
     * Carries the server's error message; apiError must not be null here.
     */
    public MissingLicenseRequestException(int responseCode, ApiError apiError, Throwable e) {
        super(responseCode, apiError.getMessage(), e);
    }
}
