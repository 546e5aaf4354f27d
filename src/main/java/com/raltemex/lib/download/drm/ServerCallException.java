/*
 * Unchecked exception that may be thrown bare, with a message, or wrapping a cause.
 */
package com.raltemex.lib.download.drm;

class ServerCallException extends RuntimeException {

    public ServerCallException() {

    }

    public ServerCallException(String message) {
        super(message);
    }

    public ServerCallException(Throwable cause) {
        super(cause);
    }
}
