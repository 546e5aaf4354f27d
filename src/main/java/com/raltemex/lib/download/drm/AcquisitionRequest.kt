package com.raltemex.lib.download.drm

/**
 * A carrier of data needed for a license acquisition request.
 */
open class AcquisitionRequest(val downloadData: DownloadData, val contentId: ByteArray, val parentalPin: String?)
