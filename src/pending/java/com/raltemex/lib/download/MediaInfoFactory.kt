/*
 * Builds MediaInfo from the path of a local download's media file inside its download directory.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.MediaInfo
import com.raltemex.lib.download.downloader.DownloadDirFactory
import com.raltemex.lib.download.store.LocalDownload

/**
 * Creates [MediaInfo] for a local download.
 */
class MediaInfoFactory(private val downloadDirFactory: DownloadDirFactory) {

    fun create(download: LocalDownload): MediaInfo {
        val fileDir = downloadDirFactory.create(download)

        // Classic downloads use the readable file with the wvm extension; all others use the mpd
        // file.
        return if (download.isClassic()) {
            fileDir.readableFileForExt("wvm").let {
                MediaInfo(it.path)
            }
        } else {
            fileDir.readableFileForExt("mpd").let {
                MediaInfo(it.path)
            }
        }
    }

}
