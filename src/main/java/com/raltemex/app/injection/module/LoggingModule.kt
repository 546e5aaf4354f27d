/*
 * Provides the logback appenders: a Crashlytics appender built from LogConfig.createEncoder() and
 * four exception classes, and a list that pairs it with an analytics appender Dagger constructs
 * itself.
 */
package com.raltemex.app.injection.module

import androidx.compose.runtime.internal.StabilityInferred
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.AppenderBase
import com.raltemex.app.data.model.error.LastEpisodeException
import com.raltemex.app.feature.log.logger.AnalyticsLogAppender
import com.raltemex.app.feature.log.logger.CrashlyticsLogAppender
import com.raltemex.lib.log.LogConfig
import com.raltemex.lib.repository.network.error.NoInternetException
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.singleplayer.exceptions.DeviceRootedException
import dagger.Module
import dagger.Provides

@Module
@StabilityInferred(parameters = 0)
class LoggingModule {

	/**
	 * Unscoped, so every request, including each request for the appender list, builds a fresh
	 * Crashlytics appender with a new encoder call.
	 */
	@Provides
	fun createCrashlyticsAppender(): CrashlyticsLogAppender {
		return CrashlyticsLogAppender(
				LogConfig.createEncoder(),
				arrayOf(
						NoInternetException::class.java,
						LastEpisodeException::class.java,
						DeviceRootedException::class.java,
						ServiceErrorException::class.java
				)
		)
	}

	/**
	 * The list order is the Crashlytics appender first, then the analytics appender.
	 */
	@Provides
	fun createAppenders(crashlyticsAppender: CrashlyticsLogAppender, analyticsAppender: AnalyticsLogAppender): List<AppenderBase<ILoggingEvent>> {
		return listOf(crashlyticsAppender, analyticsAppender)
	}
}
