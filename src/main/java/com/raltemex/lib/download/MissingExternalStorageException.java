/*
 * Unchecked exception that carries only a message, so callers need not declare or catch it.
 */
package com.raltemex.lib.download;

public class MissingExternalStorageException extends RuntimeException {
    public MissingExternalStorageException(String message) {
        super(message);
    }
}
