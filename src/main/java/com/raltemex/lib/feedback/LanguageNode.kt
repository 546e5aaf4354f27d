/*
 * Writes the app language from LanguageInfo as one labelled line of a feedback body.
 */
package com.raltemex.lib.feedback

import com.raltemex.lib.info.LanguageInfo

internal class LanguageNode(
    private val languageInfo: LanguageInfo
) : FeedbackNode {

    override fun appendTo(content: StringBuilder) {
        content.append("App language: \t")
            .append(languageInfo.language)
            .append("\n")
    }
}
