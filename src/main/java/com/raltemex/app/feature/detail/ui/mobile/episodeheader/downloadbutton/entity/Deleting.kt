/*
 * Download button state carrying just a download id and status text.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity

data class Deleting(
    override val downloadId: String,
    override val statusText: String
) : DownloadState(downloadId, statusText)
