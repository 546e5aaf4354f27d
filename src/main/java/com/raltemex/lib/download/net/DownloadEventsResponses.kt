/*
 * Pairs a list of event replies with one DownloadEventList summary.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadEventsResponses(
    val responses: List<DownloadEventResponse>,
    val list: DownloadEventList
)
