/*
 * Models a download halted by a client error, pairing its code and message with the shared
 * download fields.
 */
package com.raltemex.lib.download.client

import java.util.Date

/**
 * A `LocalDownload` variant that was interrupted by a client error, described by [code] and
 * [localizedMessage].
 */
data class ClientErrorDownload internal constructor(
    val code: String,
    val localizedMessage: String,
    override val assetId: String,
    override val userId: String,
    override val localId: String,
    override val videoId: String,
    override val sizeInBytes: Long,
    override val createdAt: Date,
    override val downloadsApi: Downloads
) : ErrorDownload(assetId, userId, localId, videoId, sizeInBytes, createdAt, downloadsApi) {

  /**
   * True only for the exact code "connectivity-error"; any other code, even one with different
   * casing, is unrecoverable.
   */
  override val isRecoverable: Boolean
    get() = "connectivity-error" == code

  class Builder internal constructor() : LocalDownload.Builder() {
    var code: String? = null
    var localizedMessage: String? = null

    /**
     * Every field must be set beforehand; a null one makes its !! throw NullPointerException.
     */
    fun build(): ClientErrorDownload {
      return ClientErrorDownload(
          code!!,
          localizedMessage!!,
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
     * Returns the configured Builder, not a download; build() must still be called.
     */
    fun builder(block: Builder.() -> Unit) = Builder().apply(block)
  }
}
