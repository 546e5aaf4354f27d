/*
 * Dagger factory for the CrashlyticsLogAppender from LoggingModule.createCrashlyticsAppender.
 * get() passes the module stored at construction to provideInstance, so each get() calls the
 * module again and nothing is cached here.
 */
package com.raltemex.app.injection.module;

import com.raltemex.app.feature.log.logger.CrashlyticsLogAppender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingModule_CreateCrashlyticsAppenderFactory implements Factory<CrashlyticsLogAppender> {
    public final LoggingModule module;

    public LoggingModule_CreateCrashlyticsAppenderFactory(LoggingModule loggingModule) {
        this.module = loggingModule;
    }

    public static LoggingModule_CreateCrashlyticsAppenderFactory create(LoggingModule loggingModule) {
        return new LoggingModule_CreateCrashlyticsAppenderFactory(loggingModule);
    }

    /**
     * Static access to the appender created by LoggingModule.createCrashlyticsAppender.
     */
    public static CrashlyticsLogAppender provideInstance(LoggingModule loggingModule) {
        // A null appender from the module throws NullPointerException here instead of being
        // returned to the caller.
        return Preconditions.checkNotNullFromProvides(loggingModule.createCrashlyticsAppender());
    }

    @Override
    public CrashlyticsLogAppender get() {
        return provideInstance(this.module);
    }
}
