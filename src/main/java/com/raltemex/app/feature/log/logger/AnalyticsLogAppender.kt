/*
 * Forwards logback events to the analytics event logger as debug, info, warning or error events.
 * append drops events that come from excluded loggers or sit below LogConfig.minLevel, picks a
 * message, and passes the event's throwable on to logEvent. logEvent takes the first inner
 * exception of a CompositeException, builds the message and exception property maps through
 * AnalyticsLogFormatter, adds the logger name, and chooses the event factory method from the exact
 * level value.
 */
package com.raltemex.app.feature.log.logger

import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.AppenderBase
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.LogEventFactory
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.log.LogConfig
import io.reactivex.rxjava3.exceptions.CompositeException

class AnalyticsLogAppender(
    private val eventLogger: EventLogger,
    private val logEventFactory: LogEventFactory,
    private val analyticsLogFormatter: AnalyticsLogFormatter,
    private val abTestsProvider: AbTestsProvider
) : AppenderBase<ILoggingEvent>() {

    override fun append(event: ILoggingEvent?) {
        if (!isStarted || event == null) return
        // Analytics and HTTP client log lines are never turned into analytics events, whatever
        // their level.
        if (event.loggerName == "Analytics" ||
            event.loggerName == "OkHttpClient" ||
            event.loggerName == "SP-OkHttpClient"
        ) {
            return
        }
        val minimumLevel = LogConfig.minLevel
        val level = event.level

        // Below the minimum level only download logs pass, and only when download logging is enabled
        @Suppress("MagicNumber")
        if (level.levelInt < minimumLevel &&
            (DownloadsToolkit.DOWNLOADS_TAG != event.loggerName || !abTestsProvider.isDownloadLoggingEnabled)
        ) {
            return
        }

        // The event message is used first, then the throwable's message, then a fixed text, so
        // logEvent always gets a non-null string.
        val errorMessage = event.message ?: event.throwableProxy?.message ?: "unknown message"

        logEvent(errorMessage, LogConfig.extractThrowable(event), event.loggerName, minimumLevel, level.levelInt)
    }

    private fun logEvent(
        errorMessage: String,
        e: Throwable?,
        loggerName: String,
        minimumLevel: Int,
        levelInt: Int
    ) {

        // Only the first inner exception is reported. An empty composite is formatted as it is.
        if (e is CompositeException && e.exceptions?.isNotEmpty() == true) {
            val element = e.exceptions.first()

            return logEvent(errorMessage, element, loggerName, minimumLevel, levelInt)
        }

        val (messageProps, exStateProps) = analyticsLogFormatter.buildLogParams(e, errorMessage)
        // The logger name goes into the second map, the exception properties, not into the message
        // map.
        exStateProps["logger_name"] = loggerName

        @Suppress("MagicNumber")
        when (levelInt) {
            LEVEL_DEBUG -> eventLogger.log(logEventFactory.debug(messageProps, exStateProps))
            LEVEL_INFO -> eventLogger.log(logEventFactory.info(messageProps, exStateProps))
            LEVEL_WARN -> eventLogger.log(logEventFactory.warning(messageProps, exStateProps))
            LEVEL_ERROR -> eventLogger.log(logEventFactory.error(messageProps, exStateProps))
        }
    }

    /**
     * These values match logback's integer levels for DEBUG, INFO, WARN and ERROR.
     */
    private companion object {
        const val LEVEL_DEBUG = 10000
        const val LEVEL_INFO = 20000
        const val LEVEL_WARN = 30000
        const val LEVEL_ERROR = 40000
    }
}
