package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.error

/**
 * The error signalling that the external storage is missing.
 */
class MissingExternalStorageError : StartDownloadError {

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
