/* Stand-in for the consent SDK (not served by any registry): only the members the app calls. */
package com.onetrust.otpublishers.headless.Public.Response;

public class OTResponse {
    private final String type;
    private final int code;
    private final String message;

    public OTResponse(String type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "OTResponse{type=" + type + ", code=" + code + ", message=" + message + "}";
    }
}
