package com.raltemex.lib.download.net;

/**
 * Base type of error responses.
 */
public abstract class ErrorResponse {
}
