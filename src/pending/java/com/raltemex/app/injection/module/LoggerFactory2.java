package com.raltemex.app.injection.module;

import com.raltemex.app.feature.log.logger.CrashlyticsLogAppender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerFactory2 implements Factory<CrashlyticsLogAppender> {
    /**
     * Static access to the appender created by LoggingModule.createCrashlyticsAppender.
     */
    public static CrashlyticsLogAppender provideInstance(LoggingModule loggingModule) {
        return Preconditions.e(loggingModule.createCrashlyticsAppender());
    }
}
