package com.raltemex.lib.download.downloader

import java.io.File

/**
 * <p> This class represents snapshot of download state and data. It is used to communicate
 * with native downloader.
 *
 * @see com.raltemex.lib.download.downloader.DownloadFileStatus
 */
data class DownloadFileInfo(
    val id: String,
    val errorReason: Int = -1,
    val pauseReason: Int = -1,
    val status: Int,
    val downloadedInBytes: Long = 0,
    val totalInBytes: Long = 0,
    val progress: Int = 0,
    val pathToFile: String? = null,
    val fileSource: String? = null
) {

  /**
   * returns a readable string representation of this object.
   */
  override fun toString(): String {
    return "DownloadFileInfo{" +
        "id=" + id +
        ", status=" + DownloadFileStatus.Mapper.toString(status) +
        ", progress=" + progress +
        ", errorReason=" + DownloadFileError.Mapper.toString(errorReason) +
        ", pauseReason=" + DownloadFilePauseReason.Mapper.toString(pauseReason) +
        ", downloadedInBytes=" + downloadedInBytes +
        "}"
  }

  /**
   * Checks, whether the download requires correction of local file name.
   *
   * @return `true` if file local name is different from the source, `false` otherwise
   */
  fun needsCorrection(): Boolean {
    // Both must be non-null. Two sources with no extractable segment both give "", compare equal
    // and need no correction.
    return pathToFile != null && fileSource != null && getSourceLastPathSegment(
        pathToFile
    ) != getSourceLastPathSegment(fileSource)
  }

  /**
   * Renames local file to match downloads source last path segment and returns info with corrected path name.
   *
   * @return corrected file info if successful, current file info otherwise
   */
  fun correctFilePath(): DownloadFileInfo {
    return if (pathToFile != null && fileSource != null) {
      val correctedSegment = getSourceLastPathSegment(fileSource)
      val original = File(pathToFile)
      val renamed = File(original.parentFile, correctedSegment)
      // The file is renamed within its own parent directory. If renameTo fails, this same info is
      // returned unchanged.
      if (original.renameTo(renamed)) copy(pathToFile = renamed.path) else this
    } else this
  }

  /**
   * Checks whether the download failed because the file is not available on the CDN:
   * a 404, another standard HTTP error, or one of the error codes 1000, 1004 and 1005.
   *
   * @return `true` if the cdn file is missing, `false` otherwise
   */
  val notAvailableCDN: Boolean
    get() {
      val is400Like = DownloadFileError.Type.isHttpRFCStandardError(errorReason)
      return errorReason == 404 ||
          errorReason == 1000 ||
          is400Like ||
          errorReason == 1005 ||
          errorReason == 1004
    }

  val noExternalStorage: Boolean
    get() = errorReason == 1007

  val noSpaceAvailable: Boolean
    get() = errorReason == 1006

  val notDownloaded: Boolean
    get() = status != 8

  /**
   * convenience method calculate remaining bytes
   *
   * @return long value
   */
  fun remainingInBytes(): Long {
    // This goes negative while the total is unknown: with a total of 0 and 500 bytes downloaded,
    // it returns -500.
    return totalInBytes - downloadedInBytes
  }

  /**
   * Extracts last path segment from supplied source uri.
   *
   * @return part of the source uri after last '/' character.
   */
  private fun getSourceLastPathSegment(source: String): String {
    // "a/b/c.mp4" gives "c.mp4", but "/c.mp4" (slash at index 0), "a/b/" (trailing slash) and
    // "c.mp4" (no slash) all give "".
    val lastElementIndex = source.lastIndexOf('/')
    return if (lastElementIndex > 0 && lastElementIndex < source.length - 1) {
      source.substring(lastElementIndex + 1)
    } else {
      ""
    }
  }
}
