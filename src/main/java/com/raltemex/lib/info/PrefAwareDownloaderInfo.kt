package com.raltemex.lib.info

/**
 * Consumes [DownloadPreferences] to get user-choosen downloader.
 *
 * Note that the app might not know if user's choice applies to e.g. device only
 * featuring Widevine Classic.
 */
class PrefAwareDownloaderInfo(private val preferences: DownloadPreferences) : DownloaderInfo() {
    /**
     * Read on each access, so a changed preference takes effect immediately.
     */
    override val downloader: String
        get() = preferences.downloaderImpl
}
