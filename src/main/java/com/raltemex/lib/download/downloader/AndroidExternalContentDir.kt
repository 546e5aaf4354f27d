/*
 * Reports the free space of a content directory through StatFs, and reports zero when the
 * directory does not exist.
 */
package com.raltemex.lib.download.downloader

import android.os.StatFs
import java.io.File

internal class AndroidExternalContentDir(private val contentDir: File) : ContentDir() {
    private fun availableSpace(file: File): Long {
        val stat = StatFs(file.path)
        return stat.availableBytes
    }

    override val availableBytes: Long
        get() = if (contentDir.exists()) availableSpace(contentDir) else 0L

    override fun toFile() = contentDir
}
