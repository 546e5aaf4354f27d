/*
 * Writes each feedback parameter as a key-and-value line in the map's iteration order; an empty
 * map writes nothing.
 */
package com.raltemex.lib.feedback

internal class DiagnosticsNode(
    private val feedback: Feedback
) : FeedbackNode {

    override fun appendTo(content: StringBuilder) {
        feedback.params.forEach { (key, value) ->
            content
                .append(key)
                .append(": \t")
                .append(value)
                .append("\n")
        }
    }
}
