package com.raltemex.lib.analytics

/**
 * Implementers supply the unique event name used as its ID.
 */
interface Named {

    /**
     * Unique name (ID) of the analytics event.
     */
    val name: String?
}
