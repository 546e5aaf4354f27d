/*
 * Links a local file path to its download and source URI.
 */
package com.raltemex.lib.download.store

data class DownloadFile(
    val id: String,
    val downloadId: String,
    val path: String,
    val sourceUri: String)
