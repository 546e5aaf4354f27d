/*
 * Adds a wasPlayed flag to the download id and status text.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity

data class Ready(
    override val downloadId: String,
    override val statusText: String,
    val wasPlayed: Boolean
) : DownloadState(downloadId, statusText)
