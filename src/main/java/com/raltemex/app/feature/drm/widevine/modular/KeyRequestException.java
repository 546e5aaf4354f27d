package com.raltemex.app.feature.drm.widevine.modular;

/**
 * This exception express failed widevine license request.
 */
public class KeyRequestException extends Exception {

    /**
     * Default constructor.
     *
     * @param responseCode Code of response form key license server.
     *
     * @param message the response message from widevine server.
     * @param cause the original exception.
     */
    public KeyRequestException(int responseCode, String message, Throwable cause) {
        // The code is kept in the message: code 403 with message "x" gives "Key request failed
        // [403]: x".
        super("Key request failed [" + responseCode + "]: " + message, cause);
    }

    /**
     * Used when there is no server response code to report.
     */
    public KeyRequestException(String message, Throwable cause) {
        super("Key request failed: " + message, cause);
    }
}
