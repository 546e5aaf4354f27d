package com.raltemex.lib.download.downloader

/**
 * Error for creating of content directory.
 */
sealed class ContentDirError : RuntimeException() {

    /**
     * Shared storage is not available.
     */
    class SharedStorageNotAvailable : ContentDirError()

    /**
     * Unable to create data directory.
     */
    class CanNotCreateDataDir : ContentDirError()

    /**
     * Unable to create downloads directory.
     */
    class CanNotCreateDownloadDir : ContentDirError()
}
