/*
 * Checks that errors logged through a built logger reach its crash tracker, except those the
 * tracker ignores by their type or their cause. It also checks that StubLogger writes nothing to
 * the appenders registered in LogConfig, whether given arguments or a throwable.
 */
package com.raltemex.lib.log

import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.AppenderBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LoggerBuilderTest {

    /**
     * The base class is given IOException as its ignored type. logException records only what
     * shouldIgnore lets through.
     */
    private class RecordingTracker : CrashTracker(arrayOf(IOException::class.java)) {
        val reported = mutableListOf<Throwable>()

        override fun logException(tag: String, message: String?, throwable: Throwable) {
            if (!shouldIgnore(throwable)) reported += throwable
        }
    }

    @Test
    fun errorsReachTheCrashTrackerUnlessTheirTypeOrCauseIsIgnored() {
        val tracker = RecordingTracker()
        val logger = LoggerBuilder("test").crashTracker(tracker).build()
        val reported = IllegalStateException("boom")

        logger.e("failed", reported)
        // Both this IOException and the one wrapped as a cause below are left out, so shouldIgnore
        // looks at causes as well as the thrown type.
        logger.e("offline", IOException("no network"))
        logger.e("wrapped", RuntimeException(IOException("no network")))
        // A debug line without a throwable reports nothing, which leaves exactly the first
        // exception.
        logger.d("not an error")

        assertEquals(listOf<Throwable>(reported), tracker.reported)
    }

    @Test
    fun stubLoggerWritesNothingWithArgumentsOrAThrowable() {
        val written = mutableListOf<ILoggingEvent>()
        val appender = object : AppenderBase<ILoggingEvent>() {
            override fun append(event: ILoggingEvent) {
                written += event
            }
        }
        // The recording appender is registered through LogConfig, so any event written to the
        // appenders would show up in the list.
        LogConfig.addAppenders(listOf(appender))

        StubLogger().d("dropped", IllegalStateException("boom"))
        StubLogger().i("dropped %s", "argument")
        appender.stop()

        assertTrue(written.isEmpty())
    }
}
