package com.raltemex.app.feature.drm.widevine.modular;

import com.raltemex.lib.repository.network.error.ServiceError;

/**
 * This error specify failed get of key from WV server.
 */
public class GeneralCMSException extends KeyRequestException {

    /**
     * The message comes from apiError, so apiError must not be null.
     */
    public GeneralCMSException(int responseCode, ServiceError apiError, Throwable e) {
        super(responseCode, apiError.getMessage(), e);
    }
}
