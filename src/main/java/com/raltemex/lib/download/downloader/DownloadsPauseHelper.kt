/*
 * Keeps a user pause flag in private shared preferences and pauses or resumes the DownloadManager
 * alongside it, so the paused state outlives the process. showNotice lets a paused notice be shown
 * once per pause.
 */
package com.raltemex.lib.download.downloader

import android.content.Context
import android.content.SharedPreferences
import com.google.android.exoplayer2.offline.DownloadManager
import com.raltemex.lib.download.client.Downloads
import javax.inject.Provider

class DownloadsPauseHelper(
    context: Context,
    private val downloadManagerProvider: Provider<DownloadManager>,
    private val downloads: Provider<Downloads>
) {

    private var sharedPreferences: SharedPreferences = context.getSharedPreferences(
        PREF_NAME, Context.MODE_PRIVATE
    )

    /**
     * Held in memory only; pause sets it to true and the first showNotice call while paused clears
     * it.
     */
    private var showNotice = true

    fun isPaused(): Boolean {
        return sharedPreferences.getBoolean(PREF_ITEM_PAUSED_BY_USER, false)
    }

    fun pause() {
        downloadManagerProvider.get().pauseDownloads()
        sharedPreferences.edit()
            .putBoolean(PREF_ITEM_PAUSED_BY_USER, true)
            .apply()

        showNotice = true
    }

    fun resume() {
        // first, resume the download manager, then clear the pause flag and finally synchronize the downloads.
        downloadManagerProvider.get().resumeDownloads()
        sharedPreferences.edit()
            .putBoolean(PREF_ITEM_PAUSED_BY_USER, false)
            .apply()
        // Sync runs after the flag is cleared, so isPaused already reads false while downloads
        // resync.
        downloads.get().syncAll()
    }

    fun showNotice(): Boolean {
        // Returns false without consuming the notice while not paused.
        if (!isPaused()) return false

        val doShowNotice = showNotice
        showNotice = false
        return doShowNotice
    }

    companion object {
        private const val PREF_NAME = "com.raltemex.lib.download.downloader.DownloadsPauseHelper"
        private const val PREF_ITEM_PAUSED_BY_USER = "paused_by_user"
    }
}
