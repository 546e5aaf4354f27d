package com.raltemex.lib.download.downloader

import com.raltemex.lib.download.mpd.MpdMissingException
import com.raltemex.lib.download.mpd.MpdParseException
import com.raltemex.lib.download.store.DownloadError

/**
 * Creates [DownloadError] object with values encoded for reporting to BE.
 */
internal sealed class DownloadErrorFactory {

  /**
   * Creates corresponding [DownloadError] filled in the appropriate 'domain', 'name' and 'description' properties.
   * This converts the Throwable to a meaningful error which can be reported to BE.
   *
   * Returned error is @null if this factory does not recognize the cause.
   */
  internal abstract fun createDownloaderError(downloadId: String, throwable: Throwable): DownloadError?

  /**
   * Delegates the [createDownloaderError] call to its [delegates].
   *
   * This factory return first non-null [DownloadError].
   */
  internal class Delegator(
      private val delegates: Collection<DownloadErrorFactory>
  ) : DownloadErrorFactory() {

    // Every delegate is called, even after one matches. The first non-null result in iteration
    // order wins, and an empty collection gives null.
    override fun createDownloaderError(downloadId: String, throwable: Throwable): DownloadError? =
        delegates.map { delegate -> delegate.createDownloaderError(downloadId, throwable) }
            .firstOrNull { it != null }
  }

  /**
   * Creates [DownloadError] for common exceptions which can be thrown by the downloader.
   */
  internal class Common : DownloadErrorFactory() {

    override fun createDownloaderError(downloadId: String, throwable: Throwable): DownloadError? {
      // Names and descriptions are sent as-is in reports, so changing these strings changes what
      // is reported.
      return when (throwable) {
        is EnqueueTask.CanNotDownloadChunk ->
          DownloadError(
              referenceId = downloadId,
              name = "CAN_NOT_DOWNLOAD_CHUNK",
              description = "CDN is not reachable",
              domain = "downloader-error"
          )
        is EnqueueTask.MissingExternalStorage, is ContentDirError -> {
          // A missing external storage and a ContentDirError are reported under the same
          // device-not-found name.
          DownloadError(
              referenceId = downloadId,
              name = "native_downloader_device_not_found",
              description = "SD card is not mounted",
              domain = "downloader-error"
          )
        }
        is EnqueueTask.InsufficientSpace -> {
          DownloadError(
              referenceId = downloadId,
              name = "native_downloader_insufficient_space",
              description = "Not enough space. SD card is full",
              domain = "downloader-error"
          )
        }
        // throwable was not recognized
        else -> null
      }
    }
  }

  /**
   * Creates [DownloadError] for exceptions coming specifically from modular download.
   */
  internal class Modular : DownloadErrorFactory() {

    override fun createDownloaderError(downloadId: String, throwable: Throwable): DownloadError? {
      // Any other throwable gives null, which lets a Delegator try the next factory.
      return when (throwable) {
        is MpdParseException -> {
          // A null exception message becomes an empty description, so the field is never null.
          DownloadError(
              referenceId = downloadId,
              name = "MPD_PARSE_EXCEPTION",
              description = throwable.message.orEmpty(),
              domain = "downloader-error"
          )
        }

        is MpdMissingException -> {
          DownloadError(
              referenceId = downloadId,
              name = "MPD_MISSING_EXCEPTION",
              description = throwable.message.orEmpty(),
              domain = "downloader-error"
          )
        }

        // throwable was not recognized in the factory
        else -> null
      }
    }
  }
}
