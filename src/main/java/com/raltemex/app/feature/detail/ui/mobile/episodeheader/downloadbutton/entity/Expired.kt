/*
 * Download button state that adds an expiredMessage to the inherited id and status text.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity

data class Expired(
    override val downloadId: String,
    override val statusText: String,
    val expiredMessage: String,
) : DownloadState(downloadId, statusText)
