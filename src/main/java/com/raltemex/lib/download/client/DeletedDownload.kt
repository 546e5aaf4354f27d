package com.raltemex.lib.download.client

import java.util.Date

/**
 * This variant means that the download was deleted. Recovering or removing it does nothing.
 */
data class DeletedDownload internal constructor(
    override val assetId: String,
    override val userId: String,
    override val localId: String,
    override val videoId: String,
    override val sizeInBytes: Long,
    override val createdAt: Date,
    override val downloadsApi: Downloads
) : LocalDownload(assetId, userId, localId, videoId, sizeInBytes, createdAt, downloadsApi) {

  override fun recover() {
    // nothing to do here
  }

  override fun remove() {
    // nothing to do here
  }

  class Builder internal constructor() : LocalDownload.Builder() {
    /**
     * Throws NullPointerException if any field was left unset.
     */
    fun build(): DeletedDownload {
      return DeletedDownload(
          assetId!!,
          userId!!,
          localId!!,
          videoId!!,
          sizeInBytes!!,
          createdAt!!,
          downloadsApi!!
      )
    }
  }

  companion object {
    /**
     * Applies block to a new Builder and returns that builder, not a download; call build() on the
     * result.
     */
    fun builder(block: Builder.() -> Unit) = Builder().apply(block)
  }
}
