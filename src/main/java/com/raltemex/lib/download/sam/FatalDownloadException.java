/*
 * Unchecked exception that wraps a message and a cause, so callers need no throws clause.
 */
package com.raltemex.lib.download.sam;

class FatalDownloadException extends RuntimeException {

    public FatalDownloadException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
