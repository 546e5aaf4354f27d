package com.raltemex.lib.analytics

/**
 * Defines event importance.
 */
enum class EventPriority(val value: Int) {
    /**
     * Ordinary events.
     */
    NORMAL(1),

    /**
     * Urgent events.
     */
    IMMEDIATE(10);

    companion object {
        /**
         * Values must stay unique, because associateBy keeps the last entry for a repeated value.
         */
        private val BY_VALUE: Map<Int, EventPriority> = values().associateBy { it.value }
    }
}
