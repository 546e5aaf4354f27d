/*
 * Holds the limit, remaining and rate-limited counts with the mapped downloads.
 */
package com.raltemex.lib.download.net

import com.raltemex.lib.download.store.RemoteDownload

data class RemoteDownloads(
  val limit: Int,
  val remaining: Int,
  val rateLimited: Int,
  val downloads: List<RemoteDownload>
)
