/*
 * Abstracts a storage directory that reports its free bytes and exposes itself as a File.
 */
package com.raltemex.lib.download.downloader

import java.io.File

abstract class ContentDir {
    abstract val availableBytes: Long
    abstract fun toFile(): File
}
