/*
 * Writes the user's text, or a localized hint when text is null, without a trailing newline.
 */
package com.raltemex.lib.feedback

internal class FeedbackMessageNode(
    private val localizedMessages: LocalizedMessages,
    private val feedback: Feedback
) : FeedbackNode {
    override fun appendTo(content: StringBuilder) {
        content.append(feedback.text ?: localizedMessages.getMessageHint())
    }
}
