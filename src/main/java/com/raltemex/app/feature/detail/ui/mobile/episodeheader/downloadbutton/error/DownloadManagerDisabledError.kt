/*
 * A distinct StartDownloadError subtype, built either with no arguments or around a cause.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.error

class DownloadManagerDisabledError : StartDownloadError {
    constructor() : super()
    constructor(cause: Throwable) : super(cause)
}
