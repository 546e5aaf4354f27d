/*
 * Configures Logback at runtime through the slf4j factory, which must be backed by a Logback
 * LoggerContext. setupLogging resets that context and attaches a Logcat appender (if requested)
 * and the given appenders to the root logger. setupUncaughtExceptionHandler logs crashes through
 * slf4j before passing them to the handler that was installed before it. getLayoutEncoder and
 * getThrowableFromEvent are public helpers for building appenders.
 */
package com.raltemex.lib.log

import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.android.LogcatAppender
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.EventArgUtil
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.classic.spi.ThrowableProxy
import ch.qos.logback.core.AppenderBase
import org.slf4j.LoggerFactory

/**
 * Helper class for configuring the current Logback context: it resets the context and attaches
 * the Logcat appender (optionally) and the given appenders to the root logger.
 */
object LoggerHelper {

    /**
     * Thread name, level padded to five characters, logger name shortened to at most 36
     * characters, message, newline.
     */
    private const val PATTERN = "[%thread] %-5level %logger{36} - %msg%n"

    fun setupLogging(useLogcat: Boolean, appenders: List<AppenderBase<ILoggingEvent>> = emptyList()) {
        val loggerContext = getLoggerContext()
        // Resetting drops earlier appenders and settings, so calling setupLogging again replaces
        // the configuration instead of adding duplicate appenders.
        loggerContext.reset()

        val logger = LoggerFactory.getLogger("ROOT") as ch.qos.logback.classic.Logger

        if (useLogcat) {
            val logcatAppender = LogcatAppender()
            logcatAppender.context = loggerContext
            logcatAppender.encoder = getLayoutEncoder()
            logcatAppender.start()
            logger.addAppender(logcatAppender)
        }

        // Each appender is bound to the context and started before it is attached, because Logback
        // appenders do not write events until they are started.
        appenders.forEach {
            it.context = loggerContext
            it.start()
            logger.addAppender(it)
        }
    }

    /**
     * Sets up Uncaught Exception Handler, which logs the Uncaught exception to the logger.
     */
    fun setupUncaughtExceptionHandler() {
        // The previous handler is captured before being replaced, so crashes still reach it after
        // they have been logged.
        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            LoggerFactory.getLogger("UNCAUGHT CRASH").error("Uncaught exception", throwable)
            defaultExceptionHandler.uncaughtException(thread, throwable)
        }
    }

    private fun getLoggerContext(): LoggerContext {
        return LoggerFactory.getILoggerFactory() as LoggerContext
    }

    fun getLayoutEncoder(): PatternLayoutEncoder {
        val layoutEncoder = PatternLayoutEncoder()
        layoutEncoder.context = getLoggerContext()
        layoutEncoder.pattern = PATTERN
        layoutEncoder.start()
        return layoutEncoder
    }

    /**
     * Uses the throwable attached to the event when there is one; otherwise falls back to a
     * Throwable in the event's argument array, e.g. one passed as the last vararg.
     */
    fun getThrowableFromEvent(event: ILoggingEvent): Throwable? {
        return (event.throwableProxy as? ThrowableProxy)?.throwable
            ?: EventArgUtil.extractThrowable(event.argumentArray)
    }
}
