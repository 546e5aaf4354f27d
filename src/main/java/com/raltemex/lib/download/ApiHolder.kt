package com.raltemex.lib.download

import com.raltemex.lib.download.client.Downloads
import com.raltemex.lib.download.store.DownloadMergedState

/**
 * Helper class storing current [Downloads] API and corresponding [DownloadMergedState].
 */
data class ApiHolder(val api: Downloads, val mergedState: DownloadMergedState)
