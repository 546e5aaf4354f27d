package com.raltemex.lib.info

/**
 * Implementation for debug builds, taking the downloader from the settings and defaulting to "new".
 */
class DownloaderInfoDebugImpl(
    private val helper: SettingsHelper
) : DownloaderInfo() {

    override fun impl(): String {
        // Falls back to "new" when the settings hold no downloader choice.
        return helper.downloaderImpl ?: "new"
    }
}
