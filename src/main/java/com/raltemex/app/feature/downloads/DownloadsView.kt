/*
 * Screen contract: supplies the current user id, shows a possibly limited download list, and
 * resumes downloads.
 */
package com.raltemex.app.feature.downloads

import com.raltemex.lib.viewmodel.ViewContract

interface DownloadsView : ViewContract {
    fun getCurrentUserId(): UserId
    fun showDownloads(it: List<UiDownload>, limit: Int?, isListLimited: Boolean)
    fun resumeAllDownloads()
}
