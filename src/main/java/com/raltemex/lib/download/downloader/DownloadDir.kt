/*
 * Decides where one download's files are written and read, choosing between a primary and a
 * fallback directory. The directory, filesCount and size getters recount files recursively in both
 * directories on every access. They pick primary whenever it holds any file, and fallback only
 * when primary is empty and fallback is not. Writes always target primary, fixed-name reads check
 * primary first, and flush removes both trees.
 */
package com.raltemex.lib.download.downloader

import androidx.annotation.VisibleForTesting
import java.io.File

/**
 * Dir for MULTI-file content.
 */
internal class DownloadDir constructor(
    @get:VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    internal val primaryDirectory: File,
    @get:VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    internal val fallbackDirectory: File,
    @get:VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    internal val uniqueId: String
) {
    /**
     * Current dir where file can be saved for this download or pulled out for playback.
     */
    val directory: File
        get() = if (getFilesCount(primaryDirectory) == 0 && getFilesCount(fallbackDirectory) != 0) {
        // Fallback is used only when primary holds no files and fallback holds some.
        fallbackDirectory
    } else {
        // Primary is also chosen when both directories are empty, so a fresh download starts
        // writing there.
        primaryDirectory
    }

    /**
     * Recomputed on every access. For example, primary with 0 files and fallback with 3 gives 3,
     * while primary with 2 and fallback with 5 gives 2.
     */
    val filesCount: Int
        get() {
            val primaryFilesCount = getFilesCount(primaryDirectory)
            val hasFilesInPrimaryDir = primaryFilesCount != 0

            val secondaryFilesCount = getFilesCount(fallbackDirectory)

            return when {
                hasFilesInPrimaryDir -> primaryFilesCount
                secondaryFilesCount != 0 -> secondaryFilesCount
                else -> 0
            }
        }

    /**
     * Size in disk
     */
    val size: Long
        get() {

            // Bytes are summed only for the directory that holds the counted files. With 2 files
            // in primary and 5 in fallback, only primary's bytes are returned.
            val primaryFilesCount = getFilesCount(primaryDirectory)
            val hasFilesInPrimaryDir = primaryFilesCount != 0

            val secondaryFilesCount = getFilesCount(fallbackDirectory)
            val hasFilesInFallbackDir = secondaryFilesCount != 0

            return when {
                hasFilesInPrimaryDir -> dirSize(primaryDirectory)
                hasFilesInFallbackDir -> dirSize(fallbackDirectory)
                else -> 0
            }
        }

    /** get unique file with extension in the primary directory */
    fun writableFileForExt(extension: String) = File(primaryDirectory, uniqueId + "." + extension)

    /**
     * fileName may contain subfolders under primary. Missing parent folders are created, but the
     * file itself is not.
     */
    fun writableFileForPath(fileName: String): File {
        val file = File(primaryDirectory, fileName)
        val parent = file.parentFile
        if (!parent.exists()) {
            if (!parent.mkdirs()) { // Create folder if required
                throw IllegalStateException("Can not create folder to download in: $parent")
            }
        }
        return file
    }

    /**
     * The fallback path is returned without checking that it exists, so callers must check
     * existence themselves.
     */
    fun readableFileForExt(extension: String): File {
        val primary = File(primaryDirectory, uniqueId + "." + extension)
        return if (primary.exists()) {
            primary
        } else {
            File(fallbackDirectory, uniqueId + "." + extension)
        }
    }

    /** recursively delete both dirs */
    fun flush() {
        deleteRecursive(primaryDirectory)
        deleteRecursive(fallbackDirectory)
    }

    /**
     * A missing directory, or a null listing, contributes 0 bytes.
     */
    private fun dirSize(dir: File): Long {
        var result: Long = 0
        if (dir.exists()) {
            val fileList = dir.listFiles()
            if (fileList != null) {
                for (i in fileList.indices) {
                    if (fileList[i].isDirectory) {
                        result += dirSize(fileList[i])
                    } else {
                        result += fileList[i].length()
                    }
                }
            }
        }
        return result
    }

    /**
     * Only regular files are counted, including those in nested folders. A tree holding only empty
     * subfolders counts as 0, and a missing directory yields a null listing and 0.
     */
    private fun getFilesCount(dir: File): Int {
        var result = 0

        val fileList = dir.listFiles()
        if (fileList != null) {
            for (i in fileList.indices) {
                if (fileList[i].isDirectory) {
                    result += getFilesCount(fileList[i])
                } else {
                    result++
                }
            }
        }

        return result
    }

    /**
     * Children are removed first because File.delete does not remove a non-empty directory. The
     * boolean result of delete is ignored.
     */
    private fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            val children = fileOrDirectory.listFiles()
            if (children != null) {
                for (child in children) {
                    deleteRecursive(child)
                }
            }
        }
        fileOrDirectory.delete()
    }
}
