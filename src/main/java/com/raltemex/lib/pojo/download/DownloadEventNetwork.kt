package com.raltemex.lib.pojo.download

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for [DownloadEventNetwork]
 *
 * POJO class describing a download event.
 *
 * @param id DownloadEventNetwork id
 * @param event What action occurred
 * @param userId Owner ID
 * @param appData Optional application-specific data
 * @param assetId Asset ID
 * @param timestamp Event timestamp
 * @param progress Current download progress
 * @param downloadId Download ID
 * @param deviceCode Device code
 * @param packagingTaskId Packaging task ID of the VariantNetwork
 *
 */
@JsonClass(generateAdapter = true)
data class DownloadEventNetwork(
  val id: Long? = null,
  @Json(name = "event") val event: String?,
  @Json(name = "user_id") val userId: String?,
  @Json(name = "app_data") val appData: String? = null,
  @Json(name = "asset_id") val assetId: String? = null,
  @Json(name = "timestamp") val timestamp: Long?,
  @Json(name = "progress") val progress: Int? = null,
  @Json(name = "download_id") val downloadId: String? = null,
  @Json(name = "device_code") val deviceCode: String?,
  @Json(name = "packaging_task_id") val packagingTaskId: String? = null
) {

  /**
   * The empty companion object gives other code a receiver for extension functions called as
   * DownloadEventNetwork.name(). The event, userId, timestamp and deviceCode parameters have no
   * defaults and must always be passed, even as null.
   */
  companion object
}
