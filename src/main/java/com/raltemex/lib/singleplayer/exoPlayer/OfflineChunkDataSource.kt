/*
 * DataSource that never serves bytes, because opening it always throws. Whether it reports an
 * expired download or a missing offline chunk depends on the license state for its key set id.
 * Each source made by a createFactory factory is bound to that same key set id.
 */
package com.raltemex.lib.singleplayer.exoPlayer

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener

internal class OfflineChunkDataSource private constructor(private val keySetId: ByteArray) : DataSource {
  override fun addTransferListener(transferListener: TransferListener) {
  }

  override fun open(dataSpec: DataSpec): Long {
    // Each open queries the license again, so a failed query also leads to
    // DownloadHasExpiredException.
    return if (LicenseDurationHelper.isLicenseExpired(keySetId)) {
      throw DownloadHasExpiredException("the download has expired")
    } else {
      throw DownloadIsBrokenException("the offline chunk is missing ${dataSpec.uri}")
    }
  }

  override fun read(target: ByteArray, offset: Int, length: Int): Int {
    throw DownloadIsBrokenException("read is not supported")
  }

  override fun close() {
  }

  override fun getUri(): Uri? = null

  companion object {
    fun createFactory(keySetId: ByteArray): DataSource.Factory {
      return DataSource.Factory {
        OfflineChunkDataSource(
            keySetId
        )
      }
    }
  }
}
