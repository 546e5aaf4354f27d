package com.raltemex.lib.info

/** An implementation of [DrmInfo] available in release builds. */
class DrmInfoReleaseImpl(private val downloaderInfo: DownloaderInfo) : DrmInfo() {

    /**
     * The flavor follows the downloader alone: legacy means Classic, anything else Modular.
     */
    override val drmFlavor: String
        get() = if ("legacy" == downloaderInfo.downloader) "widevine-classic"
        else "widevine-modular"
}
