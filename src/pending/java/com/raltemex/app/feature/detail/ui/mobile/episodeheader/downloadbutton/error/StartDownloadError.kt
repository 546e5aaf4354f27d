package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.error

/**
 * Overriding cause as non-null means a wrapped failure is always present.
 */
class StartDownloadError(override val cause: Throwable) : RuntimeException(cause)
