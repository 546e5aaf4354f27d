/*
 * Describes one download sync event, read from and written to JSON under snake_case keys, or
 * turned into a map.
 */
package com.raltemex.lib.download.net

import com.raltemex.lib.info.ShowmaxDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so any subset can be given. When timestamp is not given, it is
 * computed at construction as the date helper's now value divided by 1000.
 */
@JsonClass(generateAdapter = true)
data class SyncDownloadEvent(
        @Json(name = FIELD_USER_ID) val userId: String? = null,
        @Json(name = FIELD_ASSET_ID) val assetId: String? = null,
        @Json(name = FIELD_DEVICE_CODE) val deviceCode: String? = null,
        @Json(name = FIELD_PACKAGING_TASK_ID) val packagingTaskId: String? = null,
        @Json(name = FIELD_DOWNLOAD_ID) val downloadId: String? = null,
        @Json(name = FIELD_EVENT_TYPE) val type: String? = null,
        @Json(name = FIELD_PROGRESS) val progress: Int? = null,
        @Json(name = FIELD_TIMESTAMP) val timestamp: Long = ShowmaxDate.now / 1000) {
    companion object {
        internal const val FIELD_USER_ID = "user_id"
        internal const val FIELD_ASSET_ID = "asset_id"
        internal const val FIELD_DEVICE_CODE = "device_code"
        internal const val FIELD_PACKAGING_TASK_ID = "packaging_task_id"
        internal const val FIELD_DOWNLOAD_ID = "download_id"
        internal const val FIELD_EVENT_TYPE = "event"
        internal const val FIELD_PROGRESS = "progress"
        internal const val FIELD_TIMESTAMP = "timestamp"
    }

    /**
     * The timestamp entry is always present because it cannot be null. The other seven entries are
     * added only when their value is non-null, so the map holds between one and eight entries.
     */
    @Suppress("HardCodedStringLiteral")
    fun asMap(): Map<String, Any> =
            mutableMapOf<String, Any>(FIELD_TIMESTAMP to timestamp).apply {
                userId?.let { this["user_id"] = it }
                assetId?.let { this["asset_id"] = it }
                deviceCode?.let { this["device_code"] = it }
                packagingTaskId?.let { this["packaging_task_id"] = it }
                downloadId?.let { this["download_id"] = it }
                type?.let { this["event"] = it }
                progress?.let { this["progress"] = it }
            }
}
