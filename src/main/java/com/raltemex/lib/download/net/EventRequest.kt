/*
 * Models the payloads of download-event requests as a sealed hierarchy, so a `when` over them must
 * cover all four kinds, and each kind supplies the user id through the shared base property.
 */
package com.raltemex.lib.download.net

sealed class EventRequest(
    open val userId: String
) {

    data class Create(
        override val userId: String,
        val assetId: String,
        val deviceCode: String,
        val packagingTaskId: String
    ) : EventRequest(userId)

    data class Verify(
        override val userId: String,
        val assetId: String,
        val deviceCode: String,
        val packagingTaskId: String
    ) : EventRequest(userId)

    data class Generic(
        override val userId: String,
        val downloadId: String,
        val type: String
    ) : EventRequest(userId)

    /**
     * The type defaults to report_progress, so callers usually pass only the download id and
     * progress.
     */
    data class Progress(
        override val userId: String,
        val downloadId: String,
        val progress: Int,
        val type: String = "report_progress"
    ) : EventRequest(userId)
}
