package com.raltemex.lib.download.sam

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Use to track downloads which are queued for work
 * Entries has to be removed manually after the actual work is either finished/failed
 */
class DownloadsQueueWatcher {

    /**
     * This set is backed by a concurrent map, so add, check and remove may run on different
     * threads. Adding the same id twice keeps one entry.
     */
    private val queued = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    fun add(downloadId: String) {
        queued.add(downloadId)
    }

    fun isInQueue(downloadId: String): Boolean {
        return queued.contains(downloadId)
    }

    fun remove(downloadId: String) {
        queued.remove(downloadId)
    }
}
