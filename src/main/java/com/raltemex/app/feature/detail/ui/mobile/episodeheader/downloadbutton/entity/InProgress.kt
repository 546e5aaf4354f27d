/*
 * Download button state adding a progressPercentage Int to the download id and status text.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity

data class InProgress(
    override val downloadId: String,
    override val statusText: String,
    val progressPercentage: Int
) : DownloadState(downloadId, statusText)
