package com.raltemex.lib.log

import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.android.LogcatAppender
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.EventArgUtil
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.classic.spi.ThrowableProxy
import ch.qos.logback.core.AppenderBase
import org.slf4j.LoggerFactory

/**
 * Central configuration for the logging system.
 *
 * The logging system is implemented using SLF4J facade with Logback implementation.
 *
 * By default only warnings and errors are logged, unless you lower the minimum level
 * using [LogConfig.minLevel] or enable logs within Logcat completely using [LogConfig.configureLogcat].
 *
 * You can define new appenders using [LogConfig.addAppenders]. An appender is the destination for all generated logs.
 */
object LogConfig {
    private var logcatEnabled = false

    /**
     * Default 30000 means only warn (30000) and error pass isLoggable until this is lowered or
     * Logcat is enabled.
     */
    private var _minLevel: Int = 30000

    @set:Synchronized
    @get:Synchronized
    var minLevel: Int
        get() = _minLevel
        set(value) {
            _minLevel = value
        }

    /**
     * Returns the logger context configured in this library.
     */
    val loggerContext: LoggerContext
        get() = LoggerFactory.getILoggerFactory() as LoggerContext

    /**
     * Add new appenders to the root logger.
     */
    fun addAppenders(appenders: List<AppenderBase<ILoggingEvent>>) {
        val root = LoggerFactory.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME) as Logger
        appenders.forEach {
            // The appender is given the context and started before it is attached, because Logback
            // does not write through appenders that have not been started.
            it.context = loggerContext
            it.start()
            root.addAppender(it)
        }
    }

    /**
     * Creates a new encoder pattern used to encapsulate log messages when writing
     * them into the output.
     */
    fun createEncoder(): PatternLayoutEncoder {
        val pattern = "[%thread] %-5level %logger{36} - %msg%n"
        return PatternLayoutEncoder().apply {
            this.context = loggerContext
            this.pattern = pattern
            this.start()
        }
    }

    /**
     * Extract a potential [Throwable] from the [event] to be logged.
     */
    fun extractThrowable(event: ILoggingEvent): Throwable? {
        // Prefers the throwable recorded on the event and falls back to one found among the
        // event's arguments. Returns null if neither has one.
        return (event.throwableProxy as? ThrowableProxy)?.throwable
            ?: EventArgUtil.extractThrowable(event.argumentArray)
    }

    /**
     * Is it allowed to log the given [level]?
     */
    fun isLoggable(level: Int): Boolean {
        // Enabling Logcat lets every level through, whatever minLevel says.
        return logcatEnabled || level >= minLevel
    }

    /**
     * Reset the logger context and enable/disable logs to the Logcat.
     */
    fun configureLogcat(enable: Boolean) {
        val loggerContext = loggerContext
        // Resetting the context detaches appenders from the root logger, including ones added
        // through addAppenders. Those must be added again after this call.
        loggerContext.reset()

        val root = LoggerFactory.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME) as Logger

        logcatEnabled = enable

        if (enable) {
            // Add logcat appender
            LogcatAppender().apply {
                context = loggerContext
                encoder = createEncoder()
                start()
                root.addAppender(this)
            }
        }
    }

    /**
     * Install a crash handler which will log all the crashes.
     */
    fun installCrashHandler() {
        val previousUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous handler is kept and called after logging, so the existing crash behaviour
        // still runs. Installing twice chains the wrapper onto itself and logs each crash twice.
        Thread.setDefaultUncaughtExceptionHandler { t: Thread, e: Throwable -> logUncaughtCrash(previousUncaughtHandler, t, e) }
    }

    private fun logUncaughtCrash(handler: Thread.UncaughtExceptionHandler?, t: Thread, e: Throwable) {
        // Uses the cause's message first, because a wrapping exception often carries a less
        // specific one. Falls back to a fixed text when both messages are null.
        val message = (e.cause?.message ?: e.message ?: "uncaught exception")

        LoggerFactory.getLogger("UNCAUGHT CRASH").error(message, e)

        handler?.uncaughtException(t, e)
    }
}
