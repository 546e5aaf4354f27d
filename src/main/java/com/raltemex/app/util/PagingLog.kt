/*
 * Logger for the paging flow collection helper's failure reports.
 */
package com.raltemex.app.util

import com.raltemex.lib.log.AppLogger

internal object PagingLog {
    val log = AppLogger("PagingDataCollectFlow")
}
