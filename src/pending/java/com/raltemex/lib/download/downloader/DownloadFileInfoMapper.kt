package com.raltemex.lib.download.downloader

import android.app.DownloadManager
import android.database.Cursor
import android.net.Uri
import com.raltemex.lib.download.ToDomainEntityMapper
import java.io.File

/**
 * Class that maps [Cursor] data to Domain model for [DownloadFileInfo]
 *
 */
class DownloadFileInfoMapper(
    private val errorReasonMapper: ErrorReasonMapper,
    private val statusMapper: StatusMapper,
    private val pauseReasonMapper: PauseReasonMapper
) : ToDomainEntityMapper<DownloadFileInfo, Cursor> {

  /**
   * Gives first result from cursor which has been mapped to [DownloadFileInfo] domain model.
   * The cursor is closed afterwards.
   *
   * @return domainEntity from cursor, or null if the cursor is empty
   */
  override fun toDomainEntity(dataEntity: Cursor): DownloadFileInfo? {
    // use closes the cursor even if mapping throws. Only the first row is read.
    return dataEntity.use { if (it.moveToFirst()) mapState(it) else null }
  }

  /**
   * Gives list of FileInfo for cursor which has been mapped to [DownloadFileInfo] object
   * This will loop through cursor and map using pattern in mapState method.
   * The cursor is closed afterwards.
   *
   * @return list of all domainEntities
   */
  fun toDomainEntityList(cursor: Cursor): List<DownloadFileInfo> {
    return cursor.use {
      val result = mutableListOf<DownloadFileInfo>()
      // Iteration starts from the cursor's current position, so a freshly opened cursor yields
      // every row and an empty one yields an empty list.
      while (it.moveToNext()) {
        val state = mapState(it)
        result.add(state)
      }
      result
    }
  }

  private fun mapState(cursor: Cursor): DownloadFileInfo {
    val idCursorIndex = cursor.getColumnIndex(DownloadManager.COLUMN_ID)
    val id = cursor.getLong(idCursorIndex)

    val statusCursorIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
    val downloaderStatus = cursor.getInt(statusCursorIndex)
    val status = statusMapper.toDomainEntity(downloaderStatus)

    val errorCodeCursorIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
    // COLUMN_REASON holds a failure code or a pause code depending on the status, so it is split
    // below.
    val errorCode = cursor.getInt(errorCodeCursorIndex)

    val downloadedSizeCursorIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
    val downloadedSize = cursor.getLong(downloadedSizeCursorIndex)

    // -1 matches the DownloadFileInfo default for "no reason".
    val errorReason = if (downloaderStatus == DownloadManager.STATUS_FAILED) {
      errorReasonMapper.toDomainEntity(errorCode).toInt()
    } else {
      -1
    }
    // pause reason related to download pause
    val pauseReason = if (downloaderStatus == DownloadManager.STATUS_PAUSED) {
      pauseReasonMapper.toDomainEntity(errorCode).toInt()

    } else {
      -1
    }

    val sizeCursorIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
    val totalSize = cursor.getLong(sizeCursorIndex)
    // Progress is a truncated integer percent: 1023 of 1024 bytes gives 99. A total of 1 or less,
    // including DownloadManager's -1 for an unknown size, gives 0 and avoids dividing by zero.
    val progress = when (downloaderStatus) {
      DownloadManager.STATUS_RUNNING ->
        if (totalSize > 1) ((downloadedSize * 100) / totalSize).toInt()
        else 0
      DownloadManager.STATUS_SUCCESSFUL -> 100
      else -> 0
    }

    val localUriColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
    // falls back to the raw local uri when it has no path
    val localUri = cursor.getString(localUriColumnIndex)
        ?.let { uriString -> Uri.parse(uriString).path?.let { File(it).path } ?: uriString }

    val sourceUriColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_URI)
    val requestedSourceUri = cursor.getString(sourceUriColumnIndex)

    return DownloadFileInfo(
        id = id.toString(),
        errorReason = errorReason,
        pauseReason = pauseReason,
        status = status,
        downloadedInBytes = downloadedSize,
        totalInBytes = totalSize,
        progress = progress,
        pathToFile = localUri,
        fileSource = requestedSourceUri
    )
  }

  companion object {
    /**
     * This is exposed as a static field for Java callers.
     */
    @JvmField
    val INSTANCE = DownloadFileInfoMapper(ErrorReasonMapper.INSTANCE, StatusMapper.INSTANCE, PauseReasonMapper.INSTANCE)
  }
}
