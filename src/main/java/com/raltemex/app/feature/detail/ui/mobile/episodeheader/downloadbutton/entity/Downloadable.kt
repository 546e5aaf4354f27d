/*
 * Takes only status text, and every instance shares one fixed downloadId constant.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity

data class Downloadable(
    override val statusText: String
) : DownloadState("DOWNLOADABLE_DEFAULT_ID", statusText)
