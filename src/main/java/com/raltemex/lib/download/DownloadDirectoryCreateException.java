/*
 * Unchecked exception raised for a download, keeping that download's id beside the message so
 * callers can tell which download failed.
 */
package com.raltemex.lib.download;

import android.support.annotation.NonNull;

public class DownloadDirectoryCreateException extends RuntimeException {

    private final String downloadId;

    public DownloadDirectoryCreateException(String downloadId, String message) {
        super(message);
        this.downloadId = downloadId;
    }

    @NonNull
    public String getDownloadId() {
        return downloadId;
    }
}
