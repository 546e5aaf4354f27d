/*
 * Holds a time-limited block: after block(), isBlocked stays true for ten minutes unless unblock()
 * clears it first.
 */
package com.raltemex.app.feature.preflight.lib

import java.util.concurrent.TimeUnit

/**
 * Class responsible for blocking preflight by [Preflight.block] and  unblocking by
 * [Preflight.unblock].
 */
class PreflightBlocker {
    private var blockedAt: Long? = null

    fun block() {
        blockedAt = System.currentTimeMillis()
    }

    fun isBlocked(): Boolean {
        val blockedAt = blockedAt ?: return false

        val myTime = System.currentTimeMillis()
        val blocked = myTime - blockedAt

        // The limit is inclusive: a block set at 0 ms still holds at 600_000 ms and ends at
        // 600_001 ms.
        return blocked <= TimeUnit.MINUTES.toMillis(10)
    }

    fun unblock() {
        blockedAt = null
    }
}
