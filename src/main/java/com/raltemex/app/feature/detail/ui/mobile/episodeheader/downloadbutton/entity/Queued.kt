/*
 * Queued download button state carrying only the download id and status text.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity

data class Queued(
    override val downloadId: String,
    override val statusText: String
) : DownloadState(downloadId, statusText)
