/*
 * Wires the logging graph by hand: one logcat dispatcher, an in-memory buffer, a periodic ticker,
 * the EventLogger and Flusher over them, and a DEBUG configuration naming only the logcat
 * dispatcher.
 */
package com.raltemex.lib.log.v2;

import java.util.Collections;

public class LoggerModule {

    Logger providesLoggerModule() {
        LogCatEventDispatcher logcatDispatcher = new LogCatEventDispatcher();
        Dispatchers dispatchers = Dispatchers.create(Collections.<Dispatcher>singletonList(logcatDispatcher));
        EventBuffer buffer = new MemoryEventBuffer();
        // 5 * 1000 = 5000 ms, so while started the Flusher drains a non-empty buffer about every
        // five seconds.
        Ticker ticker = new PeriodicTicker(5 * 1000);
        EventLogger logger = EventLogger.create(dispatchers, buffer);
        Flusher flusher = new Flusher(ticker, logger);

        //TODO Load configuration somehow.
        Configuration configuration = Configuration.create(Level.DEBUG, Collections.singletonList(logcatDispatcher.id()));

        return new Logger(logger, flusher, configuration);
    }
}
