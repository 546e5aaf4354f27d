/*
 * Writes one labelled true or false line derived from the Rootie result into a feedback body.
 */
package com.raltemex.lib.feedback

import com.raltemex.lib.utils.root.Rootie

internal class RootNode(
    private val rootie: Rootie
) : FeedbackNode {

    override fun appendTo(content: StringBuilder) {
        content.append("Rooted: \t")
            .append(rootie.isRooted() != null)
            .append('\n')
    }
}
