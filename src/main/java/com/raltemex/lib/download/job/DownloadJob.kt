/*
 * Holds an id, a tag and a downloadId as one immutable value.
 */
package com.raltemex.lib.download.job

data class DownloadJob(
        val id: String,
        val tag: String,
        val downloadId: String)
