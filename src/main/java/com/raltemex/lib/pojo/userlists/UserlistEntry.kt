/*
 * Holds one user list entry as parsed from JSON, with encoding_task_id stored as videoId. asset_id
 * and the two timestamps are required, while both progress fields may be null.
 */
package com.raltemex.lib.pojo.userlists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserlistEntry(
	@Json(name = "progress") val _progress: Long?,
	@Json(name = "asset_id") val assetId: String,
	@Json(name = "created_at") val createdAt: Date,
	@Json(name = "updated_at") val updatedAt: Date,
	@Json(name = "subtitles_id") val subtitlesId: String? = null,
	@Json(name = "encoding_task_id") val videoId: String? = null,
	@Json(name = "progress_percent") val _progressPercent: Float?,
	@Json(name = "start_at") val startAt: Date? = null,
	@Json(name = "end_at") val endAt: Date? = null,
	@Json(name = "video_usages") val videoUsages: List<String>? = null
) {

	/**
	 * Falls back to 0 when progress was absent or null.
	 */
	val progressValue: Long
		get() = _progress ?: 0

	val progressPercentValue: Float
		get() = _progressPercent ?: 0f
}
