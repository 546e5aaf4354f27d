/*
 * Converts a blocking downloads response into one holding RemoteDownloads, mapping the payload on
 * success and handing errors to BlockingResponse.Factory.adapt.
 */
package com.raltemex.lib.download.net

import com.raltemex.lib.download.ToDomainEntityMapper

object RemoteDownloadsResponseMapper : ToDomainEntityMapper<Any?, Any?> {

  fun toDomainEntity(
    dataEntity: BlockingResponse<RemoteDownloadsResponse>
  ): BlockingResponse<RemoteDownloads> {
    return when (dataEntity) {
      is BlockingResponse.Success -> {
        val data = dataEntity.data
        // Items go through RemoteDownloadMapper, which turns a missing event list into an empty
        // one.
        val downloads = RemoteDownloadMapper.toDomainEntityList(data.downloads)
        val domainData = RemoteDownloads(
            limit = data.downloadsLimit,
            remaining = data.downloadsRemaining,
            rateLimited = data.downloadsRateLimited,
            downloads = downloads
        )
        BlockingResponse.Factory.success(domainData,
            dataEntity.showmaxRequestId)
      }
      is BlockingResponse.Error -> {
        BlockingResponse.Factory.adapt(dataEntity)
      }
    }
  }

  /**
   * Anything other than a BlockingResponse fails this cast with ClassCastException; after it, the
   * call resolves to the typed overload above, not back to this method.
   */
  override fun toDomainEntity(dataEntity: Any?): Any? {
    @Suppress("UNCHECKED_CAST")
    dataEntity as BlockingResponse<RemoteDownloadsResponse>
    return toDomainEntity(dataEntity)
  }
}
