/*
 * Checked exception for a download that could not start. It can carry a numeric error code, or
 * wrap a service error using that error's message as its own.
 */
package com.raltemex.app.feature.downloads;

import com.raltemex.lib.repository.network.error.ServiceErrorException;

/**
 * Download start exception.
 */
public class DownloadStartException extends Exception {

    /**
     * Stays null unless the two-argument message and code constructor is used; being boxed, a
     * missing code is told apart from zero.
     */
    public Integer errorCode;

    DownloadStartException(String message) {
        super(message);
    }

    DownloadStartException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    DownloadStartException(String message, Throwable cause) {
        super(message, cause);
    }

    DownloadStartException(ServiceErrorException cause) {
        super(cause.getServiceError().getMessage(), cause);
    }
}
