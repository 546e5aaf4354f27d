package com.raltemex.app.feature.drm.widevine.modular;

import com.raltemex.app.data.model.api.ApiError;

/**
 * This error specify failed get of key from WV server.
 */
public class GeneralCMSException extends KeyRequestException {

    /**
     * The message comes from apiError, so apiError must not be null.
     */
    public GeneralCMSException(int responseCode, ApiError apiError, Throwable e) {
        super(responseCode, apiError.getMessage(), e);
    }
}
