/*
 * Turns an optional local path and an optional source path into a map of log parameters, leaving
 * out whichever is null.
 */
package com.raltemex.lib.download.event

data class FileLogData(
    private val pathToFile: String?,
    private val fileSource: String?
) {

    val params: Map<String, String>
        get() {
            // A new map is built on each read, and it is empty when both values are null.
            val params = mutableMapOf<String, String>()
            pathToFile?.let { params["file_local_path"] = it }
            fileSource?.let { params["file_source_path"] = it }
            return params
        }
}
