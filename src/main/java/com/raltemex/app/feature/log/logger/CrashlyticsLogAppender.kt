/*
 * Reports error-level logback events to Firebase Crashlytics. Each event adds a log line made of
 * the logger name and the encoder's formatted text. If the event carries a throwable, that
 * throwable is also recorded. When the throwable's class or its direct cause's class is in the
 * ignore array, the whole event is skipped, log line included.
 */
package com.raltemex.app.feature.log.logger

import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.AppenderBase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.raltemex.lib.log.LogConfig

/**
 * Sends only errors to Crashlytics, and attaches a message and a handled exception (if an
 * exception is passed with the log event and is not ignored).
 */
class CrashlyticsLogAppender(
    private val encoder: PatternLayoutEncoder,
    ignore: Array<out Class<*>>
) : AppenderBase<ILoggingEvent>() {

    private val ignoredExceptions: Array<out Class<*>> = ignore

    /**
     * A null throwable is never ignored, so error events without an exception still send their log
     * line. Only one level of cause is checked, and isInstance on a null cause is false.
     */
    private fun isIgnored(e: Throwable?): Boolean {
        if (e == null) return false
        for (ignoredException in ignoredExceptions) {
            if (ignoredException.isInstance(e) || ignoredException.isInstance(e.cause)) {
                return true
            }
        }
        return false
    }

    override fun append(event: ILoggingEvent?) {
        if (!isStarted || event == null) return

        val e = LogConfig.extractThrowable(event)

        // Only the exact value 40000 (logback ERROR) is sent.
        if (event.level.levelInt == ERROR_LOG_LEVEL && !isIgnored(e)) {
            FirebaseCrashlytics.getInstance().apply {
                log("${event.loggerName} - ${encoder.layout.doLayout(event)}")
                e?.let { recordException(it) }
            }
        }
    }

    @Suppress("MagicNumber")
    private companion object {
        const val ERROR_LOG_LEVEL = 40000
    }
}
