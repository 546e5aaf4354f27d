/*
 * Verifying state with no fields beyond the inherited download id and status text.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity

data class Verifying(
    override val downloadId: String,
    override val statusText: String
) : DownloadState(downloadId, statusText)
