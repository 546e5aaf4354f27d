/*
 * Feedback channels with their wire strings; EMAIL is the fallback that getDefault returns.
 */
package com.raltemex.lib.repository.network.error

enum class FeedbackChannel(val value: String) {
    NONE("none"),
    EMAIL("email"),
    CHAT("chat");

    companion object {
        private val DEFAULT = EMAIL

        fun getDefault() = DEFAULT
    }
}
