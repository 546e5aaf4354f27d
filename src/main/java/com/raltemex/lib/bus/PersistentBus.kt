package com.raltemex.lib.bus

import com.raltemex.lib.log.AppLogger

/**
 * This bus doesnt persist anything, it will just contain the logger for this package
 */
object PersistentBus {
    /**
     * Shared logger tagged "PERSISTENT_BUS" for classes in this package.
     */
    val logger = AppLogger("PERSISTENT_BUS")
}
