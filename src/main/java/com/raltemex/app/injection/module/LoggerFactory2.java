package com.raltemex.app.injection.module;

import com.raltemex.app.feature.log.logger.CrashlyticsLogAppender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerFactory2 implements Factory<CrashlyticsLogAppender> {
    public final LoggingModule module;

    public LoggerFactory2(LoggingModule loggingModule) {
        this.module = loggingModule;
    }

    public static LoggerFactory2 create(LoggingModule loggingModule) {
        return new LoggerFactory2(loggingModule);
    }

    /**
     * Static access to the appender created by LoggingModule.createCrashlyticsAppender.
     */
    public static CrashlyticsLogAppender provideInstance(LoggingModule loggingModule) {
        return Preconditions.checkNotNullFromProvides(loggingModule.createCrashlyticsAppender());
    }

    @Override
    public CrashlyticsLogAppender get() {
        return provideInstance(this.module);
    }
}
