/*
 * Logs Rx errors together with a stack trace captured when the consumer was created, so the log
 * shows where the consumer was set up as well as where the failure arose.
 */
package com.raltemex.app.util.stacktrace;

import com.raltemex.lib.log.AppLogger;

import io.reactivex.rxjava3.functions.Consumer;

public class LoggingErrorConsumer implements Consumer<Throwable> {
    public final AppLogger logger;
    public final String tag;
    public final Throwable creationStackTrace;

    public LoggingErrorConsumer(final AppLogger logger, final String tag) {
        this.logger = logger;
        // Created here rather than in accept, so its stack trace points at the code that
        // constructed this consumer.
        this.creationStackTrace = new Throwable();
        this.tag = tag;
    }

    @Override
    public void accept(final Throwable throwable) {
        final Throwable finalException =
                new ThrowableChain.Builder(throwable)
                        .addThrowable(creationStackTrace)
                        .build()
                        .getMappedThrowable();

        // A null tag falls back to a fixed tag, so the logger always receives a non-null tag.
        if (tag != null) {
            logger.errorWithThrowable(tag, finalException);
        } else {
            logger.errorWithThrowable("OnErrorStackTraceHolder", finalException);
        }
    }
}
