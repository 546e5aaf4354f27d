/*
 * Lists the download analytics event kinds. Each constant's value string is the event name that
 * DownloadEventLogger passes to the event factory, so changing one renames the event as it is
 * recorded.
 */
package com.raltemex.lib.download.event

enum class DownloadEventType(val value: String) {
    DOWNLOAD_FAILED("DownloadFailed"),
    DOWNLOAD_COMPLETED("DownloadCompleted"),
    DOWNLOAD_DELETED("DownloadDeleted"),
    LICENSE_FAILED("LicenseFailed"),
    DOWNLOAD_LOCAL_STATE_CHANGE("DownloadLocalStateChange"),
    FILES_DOWNLOAD_START("FilesDownloadStart"),
    FILES_DOWNLOAD_RESUMED("FilesDownloadResumed"),
    FILES_DOWNLOAD_PAUSED("FilesDownloadPaused"),
    FILES_DOWNLOAD_FINISHED("FilesDownloadFinished"),
    FILES_DOWNLOAD_FAILED("FilesDownloadFailed")
}
