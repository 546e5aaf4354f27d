/*
 * Records one download failure, linked by downloadId, whose id defaults to a random UUID and
 * createdAt to the current time; DescendingSort orders errors newest first.
 */
package com.raltemex.lib.download.store

import java.util.Comparator
import java.util.Date
import java.util.UUID

data class DownloadError(
    val id: String = UUID.randomUUID().toString(),
    val downloadId: String,
    val reason: String? = null,
    val message: String,
    val type: String,
    val createdAt: Date = Date(),
    val handledAt: Date? = null,
    val showmaxRequestId: String? = null,
    val exception: Throwable? = null) {

    class DescendingSort : Comparator<DownloadError> {
        /**
         * Negating compareTo reverses the order, so a later createdAt sorts before an earlier one.
         */
        override fun compare(left: DownloadError, right: DownloadError) = -1 * left.createdAt.compareTo(right.createdAt)
    }
}
