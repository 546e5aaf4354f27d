/*
 * Adds the session's account identifier to a feedback email body.
 */
package com.raltemex.lib.feedback

import com.raltemex.lib.info.UserSessionStore

internal class AccountIdNode(
    private val userSessionStore: UserSessionStore
) : FeedbackNode {

    override fun appendTo(content: StringBuilder) {
        // A null masterId skips the whole line, leaving no empty label.
        userSessionStore.current.masterId?.let {
            content
                .append("Account ID: \t")
                .append(it)
                .append('\n')
        }
    }
}
