package com.raltemex.lib.analytics

/**
 * Readable label, kept apart from the unique event name.
 */
interface Labeled {

    /**
     * Human-readable description of the analytics event name.
     */
    val label: String?
}
