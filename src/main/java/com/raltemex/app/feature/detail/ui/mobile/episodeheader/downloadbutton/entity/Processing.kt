/*
 * Takes only status text, and downloadId is fixed to a shared processing constant.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity

data class Processing(
    override val statusText: String
) : DownloadState("PROCESSING_DEFAULT_ID", statusText)
