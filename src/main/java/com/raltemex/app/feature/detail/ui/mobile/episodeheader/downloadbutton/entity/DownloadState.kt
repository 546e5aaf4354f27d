package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity

/**
 * Sealed class representing all possible states of the download button.
 */
sealed class DownloadState(
    open val downloadId: String,
    open val statusText: String
)
