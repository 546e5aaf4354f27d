package com.raltemex.lib.info

/**
 * This class aggregate information about this app Downloading API and
 * possibly user's downloading preferences
 */
abstract class DownloaderInfo {
    abstract val downloader: String
    /**
     * Any value other than "legacy" counts as the new downloader.
     */
    fun useLegacyDownloader(): Boolean = "legacy" == downloader
}
