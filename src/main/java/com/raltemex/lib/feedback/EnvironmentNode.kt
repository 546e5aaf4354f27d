/*
 * Writes the application version from EnvironmentInfo as one labelled line of a feedback body.
 */
package com.raltemex.lib.feedback

import com.raltemex.lib.info.EnvironmentInfo

internal class EnvironmentNode(
    private val environmentInfo: EnvironmentInfo
) : FeedbackNode {

    override fun appendTo(content: StringBuilder) {
        content.append("Acme application version: \t")
            .append(environmentInfo.appVersion)
            .append('\n')
    }
}
