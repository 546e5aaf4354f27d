/*
 * Resolves a downloads subdirectory under the app's external files directory and creates it lazily
 * on first use. It checks shared storage through an injectable mount test and reports failures as
 * ContentDirError subclasses.
 */
package com.raltemex.lib.download.downloader

import android.content.Context
import android.os.Environment
import java.io.File

class ContentDirFactory(
    private val context: Context,
    private val isExternalStorageMounted: () -> Boolean
) {
    constructor(context: Context) : this(context, {
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    })

    /**
     * Built on the first createExoDir call; if the initializer throws, lazy stores no value, so
     * the next call tries again.
     */
    private val exoDir by lazy {
        val extDir = failOrGetExtDir()
        File(extDir, DIR_NAME_EXO).apply {
            if (!exists() && !mkdirs()) throw ContentDirError.CanNotCreateDataDir()
        }
    }

    private fun failOrGetExtDir(): File {
        if (!isExternalStorageMounted()) {
            throw ContentDirError.SharedStorageNotAvailable()
        }
        return context.getExternalFilesDir(null)
            ?: throw ContentDirError.SharedStorageNotAvailable()
    }

    fun createExoDir(): ContentDir = AndroidExternalContentDir(exoDir)

    /**
     * Builds the same path but skips the mount check and never creates the directory.
     */
    fun getExoDirFile(): File {
        return File(
            context.getExternalFilesDir(null),
            DIR_NAME_EXO
        )
    }

    companion object {
        private const val DIR_NAME_EXO = "exo_downloads" // <external files dir>/exo_downloads

    }
}
