package com.raltemex.app.injection.module;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.AppenderBase;

import com.raltemex.app.feature.log.logger.AnalyticsLogAppender;
import com.raltemex.app.feature.log.logger.CrashlyticsLogAppender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class LoggerAppendersFactory implements Factory<List<AppenderBase<ILoggingEvent>>> {

    /**
     * Static access to the list of logback appenders that LoggingModule builds from the
     * Crashlytics and analytics appenders given.
     */
    public static List<AppenderBase<ILoggingEvent>> provideInstance(LoggingModule loggingModule, CrashlyticsLogAppender crashlyticsLogAppender, AnalyticsLogAppender analyticsLogAppender) {
        return Preconditions.e(loggingModule.provideLogAppenders(crashlyticsLogAppender, analyticsLogAppender));
    }
}
