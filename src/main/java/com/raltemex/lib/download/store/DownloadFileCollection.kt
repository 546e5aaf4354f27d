package com.raltemex.lib.download.store

/**
 * Local downloaded files of a download.
 *
 * Their ids, count or full data can be queried.
 */
abstract class DownloadFileCollection {

    abstract fun isEmpty(): Boolean

    abstract fun load(): List<DownloadFile>

    abstract fun ids(): List<String>

    abstract fun size(): Int
}
