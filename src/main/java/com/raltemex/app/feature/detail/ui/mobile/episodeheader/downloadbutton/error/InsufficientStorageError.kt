package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.error

/**
 * The error signalling that there is not enough storage space available.
 */
class InsufficientStorageError : StartDownloadError {

    /**
     * Creates a start download error.
     */
    constructor() : super()

    /**
     * Creates a start download error.
     *
     * @param cause Underlying cause of the error.
     */
    constructor(cause: Throwable) : super(cause)
}
