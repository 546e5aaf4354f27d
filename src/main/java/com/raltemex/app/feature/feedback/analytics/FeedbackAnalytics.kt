/*
 * Builds dialog analytics events through NavEventFactory and logs them through EventLogger,
 * tagging each one with the same source, screen name and session id. Factory.create makes a fresh
 * instance with a random UUID each time, so all events of one dialog share an id and separate
 * dialogs do not. Display events come from logError or logErrorMessage, and the dismiss, feedback
 * and action events follow the user's answer.
 */
package com.raltemex.app.feature.feedback.analytics

import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.NavEventFactory
import com.raltemex.lib.error.ErrorMapper
import java.util.UUID

class FeedbackAnalytics private constructor(
    private val analytics: EventLogger,
    private val eventFactory: NavEventFactory,
    private val errorCodeMapper: ErrorMapper,
    private val source: String?,
    private val screenName: String,
    private val sessionId: String
) {

    class Factory(
        private val analytics: EventLogger,
        private val navEventFactory: NavEventFactory,
        private val errorCodeMapper: ErrorMapper,
    ) {

        fun create(source: String? = null, screenName: String) =
            FeedbackAnalytics(
                analytics = analytics,
                eventFactory = navEventFactory,
                errorCodeMapper = errorCodeMapper,
                source = source,
                screenName = screenName,
                sessionId = UUID.randomUUID().toString(),
            )
    }

    /**
     * Builds the same dismiss event as trackTimeSpent; the dialog code calls it for a cancelled
     * answer.
     */
    fun trackDuration(duration: Long) {
        val event = eventFactory.dialogDismiss(
            dialogId = sessionId,
            reason = source,
            screenName = screenName,
            secondsToAction = duration,
        )
        analytics.log(event)
    }

    /**
     * The screenName argument does not replace this.screenName; it fills the message field and
     * falls back to source when null.
     */
    fun logError(
        throwable: Throwable,
        description: String? = null,
        screenName: String? = null,
        title: String? = null,
    ) {
        // Sends the full stack trace as text and the description as the asset id, with the title
        // as the reason.
        val event = eventFactory.dialogDisplay(
            dialogId = sessionId,
            stacktrace = throwable.stackTraceToString(),
            screenName = this.screenName,
            assetId = description,
            message = screenName ?: source,
            reason = title,
            silent = false,
        )
        analytics.log(event)
    }

    fun trackTimeSpent(duration: Long) {
        val event = eventFactory.dialogDismiss(
            dialogId = sessionId,
            screenName = this.screenName,
            reason = source,
            secondsToAction = duration,
        )
        analytics.log(event)
    }

    fun trackSubmitted() {
        val event = eventFactory.dialogFeedback(
            dialogId = sessionId,
            screenName = this.screenName,
            reason = source,
        )
        analytics.log(event)
    }

    fun trackShown() { // when not possible to send feedback
        val event = eventFactory.dialogFeedbackImpossible(
            dialogId = sessionId,
            screenName = this.screenName,
            reason = source,
        )
        analytics.log(event)
    }

    fun trackAction(action: String, timeSpent: Long) {
        val trackingEvent = eventFactory.dialogEvent(
            dialogId = sessionId,
            action = action,
            reason = source,
            screenName = this.screenName,
            secondsToAction = timeSpent,
        )
        analytics.log(trackingEvent)
    }

    /**
     * Logs a silent display event: the mapped error code goes in message, the throwable's own
     * message, which may be null, goes in stacktrace, and the caller's screenName goes in assetId.
     */
    fun logErrorMessage(
        throwable: Throwable,
        message: String,
        screenName: String? = null,
    ) {
        // The mapper turns the throwable into error data, and only its code is used here.
        val errorData = errorCodeMapper.getFor(throwable)
        val event = eventFactory.dialogDisplay(
            dialogId = sessionId,
            stacktrace = throwable.message,
            screenName = this.screenName,
            assetId = screenName,
            message = errorData.code,
            reason = message,
            silent = true,
        )
        analytics.log(event)
    }
}
