package com.raltemex.app.feature.drm.widevine.modular;

import com.raltemex.lib.repository.network.error.ServiceError;

/**
 * This error specify request sent to WV server was missing payload.
 */
public class MissingLicensePayloadException extends KeyRequestException {

    /**
     * Carries the server's error message; apiError must not be null here.
     */
    public MissingLicensePayloadException(int responseCode, ServiceError apiError, Throwable e) {
        super(responseCode, apiError.getMessage(), e);
    }
}
