/*
 * Builds the DownloadDir for a download. Under both the primary and the fallback root it places a
 * folder named after the download id, creating the folders when missing.
 */
package com.raltemex.lib.download.downloader

import com.raltemex.lib.download.store.LocalDownload
import java.io.File

/**
 * Dir factory creates primary and fallback dirs for a download.
 */
internal class DownloadDirFactory constructor(private val contentDirFactory: ContentDir.Factory) {

    fun create(download: LocalDownload): DownloadDir {


        val rootPrimaryDownloadDir = contentDirFactory.createPrimaryDir()
        val rootSecondaryDownloadDir = contentDirFactory.createFallbackDir()

        val downloadId = download.id
        // Both folders are created up front, so the fallback folder exists even if it is never
        // used.
        val primaryDir = assertDirExists(File(rootPrimaryDownloadDir.toFile(), downloadId))
        val secondDir = assertDirExists(File(rootSecondaryDownloadDir.toFile(), downloadId))

        return DownloadDir(primaryDir, secondDir, downloadId)
    }

    /** create the directory if it does not exist yet */
    @Synchronized private fun assertDirExists(file: File): File {
        // The existence check comes first because mkdirs returns false for a directory that
        // already exists, which would otherwise raise CanNotCreateDownloadDir.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                throw ContentDirError.CanNotCreateDownloadDir()
            }
        }
        return file
    }
}
