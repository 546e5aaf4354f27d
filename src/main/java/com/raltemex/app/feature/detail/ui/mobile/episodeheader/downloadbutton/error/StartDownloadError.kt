package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.error

/**
 * A failure to start a download, open for the specific storage errors, with or without a cause.
 */
open class StartDownloadError : RuntimeException {
    constructor() : super()
    constructor(cause: Throwable) : super(cause)
}
