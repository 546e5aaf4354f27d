/*
 * Carries a non-null error string alongside the download id and status text.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity

data class Recoverable(
    override val downloadId: String,
    override val statusText: String,
    val error: String
) : DownloadState(downloadId, statusText)
