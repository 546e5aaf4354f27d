/*
 * Produces the list of Logback appenders that LoggingModule.createAppenders builds from a
 * CrashlyticsLogAppender and an AnalyticsLogAppender. get() resolves both appenders from their
 * providers, Crashlytics first by argument order, and passes them to the static provideInstance.
 * The list itself is only checked for null; its contents and order are left to the module.
 */
package com.raltemex.app.injection.module;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.AppenderBase;

import com.raltemex.app.feature.log.logger.AnalyticsLogAppender;
import com.raltemex.app.feature.log.logger.CrashlyticsLogAppender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

/**
 * The bound type is the whole List of AppenderBase<ILoggingEvent>, so consumers receive every
 * appender in one injection.
 */
public final class LoggerAppendersFactory implements Factory<List<AppenderBase<ILoggingEvent>>> {
    public final LoggingModule module;
    public final Provider<CrashlyticsLogAppender> crashlyticsLogAppenderProvider;
    public final Provider<AnalyticsLogAppender> analyticsLogAppenderProvider;

    public LoggerAppendersFactory(LoggingModule loggingModule, Provider<CrashlyticsLogAppender> crashlyticsLogAppenderProvider, Provider<AnalyticsLogAppender> analyticsLogAppenderProvider) {
        this.module = loggingModule;
        this.crashlyticsLogAppenderProvider = crashlyticsLogAppenderProvider;
        this.analyticsLogAppenderProvider = analyticsLogAppenderProvider;
    }

    public static LoggerAppendersFactory create(LoggingModule loggingModule, Provider<CrashlyticsLogAppender> crashlyticsLogAppenderProvider, Provider<AnalyticsLogAppender> analyticsLogAppenderProvider) {
        return new LoggerAppendersFactory(loggingModule, crashlyticsLogAppenderProvider, analyticsLogAppenderProvider);
    }


    public static List<AppenderBase<ILoggingEvent>> provideInstance(LoggingModule loggingModule, CrashlyticsLogAppender crashlyticsLogAppender, AnalyticsLogAppender analyticsLogAppender) {
        return Preconditions.checkNotNullFromProvides(loggingModule.createAppenders(crashlyticsLogAppender, analyticsLogAppender));
    }

    @Override
    public List<AppenderBase<ILoggingEvent>> get() {
        // Both appenders are resolved on every call, and no list is cached.
        return provideInstance(this.module, this.crashlyticsLogAppenderProvider.get(), this.analyticsLogAppenderProvider.get());
    }
}
