package com.raltemex.app.feature.drm.widevine.modular;

import com.raltemex.app.data.model.api.ApiError;

/**
 * This error specify request sent to WV server was missing payload.
 */
public class MissingLicensePayloadException extends KeyRequestException {

    /**
     * Carries the server's error message; apiError must not be null here.
     */
    public MissingLicensePayloadException(int responseCode, ApiError apiError, Throwable e) {
        super(responseCode, apiError.getMessage(), e);
    }
}
