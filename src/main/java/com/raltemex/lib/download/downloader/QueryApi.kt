/*
 * Queries the platform DownloadManager for rows whose ids are given as decimal strings and returns
 * its cursor.
 */
package com.raltemex.lib.download.downloader

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor

internal class QueryApi(private val downloadManager: DownloadManager) {
    constructor(context: Context) : this(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    fun query(id: String): Cursor {
        return query(listOf(id))
    }

    fun query(ids: List<String>): Cursor {
        val query = DownloadManager.Query().apply { setFilterById(*toLongArray(ids)) }

        return downloadManager.query(query)
    }

    companion object {
        /**
         * Each id must parse as a Long, or toLong throws NumberFormatException before any query
         * runs.
         */
        fun toLongArray(ids: List<String>): LongArray {
            return LongArray(ids.size) { index ->
                ids[index].toLong()
            }
        }
    }
}
