/*
 * Pairs the server's required update time with an optional expiry time.
 */
package com.raltemex.lib.download.client

import java.util.Date

data class ServerDates(
        val updatedAt: Date,
        val expiresAt: Date?
)
