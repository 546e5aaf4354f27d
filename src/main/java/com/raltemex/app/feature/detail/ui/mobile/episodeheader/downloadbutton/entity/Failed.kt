/*
 * Carries the id and status text plus a required error and a nullable reason.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity

data class Failed(
    override val downloadId: String,
    override val statusText: String,
    val error: String,
    val reason: String?
) : DownloadState(downloadId, statusText)
