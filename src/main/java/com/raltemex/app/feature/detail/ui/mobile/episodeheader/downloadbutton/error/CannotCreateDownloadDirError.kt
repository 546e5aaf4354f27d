package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.error

/**
 * The error signalling that the download storage directory can't be created.
 */
class CannotCreateDownloadDirError : StartDownloadError {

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
