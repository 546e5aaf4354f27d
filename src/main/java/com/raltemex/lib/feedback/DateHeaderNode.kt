/*
 * Writes a divider, a localized header and a timestamp that open the diagnostics section of a
 * feedback body.
 */
package com.raltemex.lib.feedback

import com.raltemex.lib.info.ShowmaxDate
import java.util.Date

/**
 * The default date is taken at construction, not when appendTo runs.
 */
internal class DateHeaderNode(
    private val localizedMessages: LocalizedMessages,
    private val date: Date = ShowmaxDate.dateNow
) : FeedbackNode {

    override fun appendTo(content: StringBuilder) {
        content
            .append("\n\n\n")
            .append("----------------------------------------------------------------\n")
            .append(localizedMessages.getDiagnosticsHeader())
            .append("\nDate time:\t")
            .append(date.toString())
            .append('\n')
    }
}
