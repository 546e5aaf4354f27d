/*
 * Adds an Int pauseReasonType to the id and status text of the base state.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity

data class Paused(
    override val downloadId: String,
    override val statusText: String,
    val pauseReasonType: Int
) : DownloadState(downloadId, statusText)
