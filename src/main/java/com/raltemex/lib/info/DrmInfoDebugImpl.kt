package com.raltemex.lib.info

/** An implementation of [DrmInfo] available in debug builds. */
class DrmInfoDebugImpl(private val preferences: DownloadPreferences,
                       private val downloaderInfo: DownloaderInfo) : DrmInfo() {

    /**
     * A legacy downloader forces Classic; otherwise the user's DRM preference decides.
     */
    override val drmFlavor: String
        get() = if ("legacy" == downloaderInfo.downloader) "widevine-classic"
        else preferences.drmFlavor ?: "widevine-modular"
}
