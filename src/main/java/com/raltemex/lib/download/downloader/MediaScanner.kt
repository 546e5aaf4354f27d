/*
 * Creates an empty .nomedia file in a directory, making the directory first if needed, and
 * silently ignores any failure.
 */
package com.raltemex.lib.download.downloader

import java.io.File

class MediaScanner {

    fun excludeFromMediaScan(directory: File) {
        val noMedia = File(directory, ".nomedia")

        if (!noMedia.exists()) {
            try {
                directory.mkdirs()
                noMedia.createNewFile()
            } catch (ignore: Throwable) {
                // ignore
            }
        }
    }
}
