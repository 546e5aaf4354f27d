package com.raltemex.lib.download.client

import java.util.Date

/**
 * This variant means that the download was already requested to be deleted.
 *
 * The only action available is to "recover" the video, which asks [Downloads] to recover the
 * deleting download.
 */
data class DeletingDownload internal constructor(
    override val assetId: String,
    override val userId: String,
    override val localId: String,
    override val videoId: String,
    override val sizeInBytes: Long,
    override val createdAt: Date,
    override val downloadsApi: Downloads
) : LocalDownload(assetId, userId, localId, videoId, sizeInBytes, createdAt, downloadsApi) {

  override fun recover() {
    // Recovery is passed to Downloads by localId; this instance stays as it is, since its fields
    // are read-only.
    downloadsApi.recoverDeleting(localId)
  }

  /**
   * Deletion was already requested, so a second removal does nothing.
   */
  override fun remove() {
    // nothing to do here
  }

  class Builder internal constructor() : LocalDownload.Builder() {
    fun build(): DeletingDownload {
      return DeletingDownload(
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
     * Returns the configured Builder; build() still has to be called.
     */
    fun builder(block: Builder.() -> Unit) = Builder().apply(block)
  }
}
