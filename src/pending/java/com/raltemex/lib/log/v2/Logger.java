package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Public entry point: logs events to the logcat target, flushes, and starts and stops the
 * pipeline.
 */
public class Logger {

    /** Used for unsubscribing */
    private CompositeSubscription subscriptions;

    private final EventLogger logger;
    private final Flusher flusher;

    private Configuration configuration;

    Logger(EventLogger logger, Flusher flusher, Configuration configuration) {
        this.logger = logger;
        this.flusher = flusher;
        this.configuration = configuration;
    }

    /**
     * Set new configuration.
     */
    public void setConfiguration(@NonNull Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * Log event to the logcat event target
     */
    public void log(@NonNull Event event) {
        // Assume no configuration => log to logcat
        EventRequest eventRequest = EventRequest.builder().addDispatcherId(LogCatEventDispatcher.ID).event(event).build();
        logger.log(eventRequest);
    }

    /**
     * Log multiple events to the logcat event target
     */
    public void log(@NonNull List<Event> events) {
        // Each event becomes its own request with a new id, all aimed at the logcat dispatcher,
        // and the whole list is pushed in one call.
        List<EventRequest> eventRequests = new ArrayList<>(events.size());
        Iterator<Event> iterator = events.iterator();
        while (iterator.hasNext()) {
            Event event = iterator.next();
            eventRequests.add(EventRequest.builder() //
                    .addDispatcherId(LogCatEventDispatcher.ID) //
                    .event(event).build());
        }
        logger.log(eventRequests);
    }

    /**
     * Send buffered events to event targets.
     */
    public void flush() {
        flusher.flush();
    }

    /**
     * Start the Logger. Make sure to call stop() as well, otherwise,
     * Observables created in the Logger will keep sending data to this.logger and won't get
     * garbage collected.
     */
    public void start() {
        // Ends an earlier run's subscriptions first, so repeated start() calls do not stack them.
        if (subscriptions != null) {
            subscriptions.a();
        }

        // Both subscriptions are needed: this one dispatches flushed batches, the flusher one
        // triggers periodic flushes.
        Subscription bufferSubscription = logger.start() //
                .b(new BufferSubscriber());

        Subscription flusherSubscription = flusher.start() //
                .b(new FlusherSubscriber());

        subscriptions = new CompositeSubscription(bufferSubscription, flusherSubscription);
    }

    /**
     * start() may be called again after stop(); it replaces the held subscriptions.
     */
    public void stop() {
        if (subscriptions != null) {
            subscriptions.a(); //TODO Unsubscribes all? Then what's the point?
        }
    }

    /**
     * These subscribers only log what reaches them, under tags that tell the two streams apart.
     */
    private final class BufferSubscriber extends LogCatSubscriber<DispatchResult> {
        BufferSubscriber() {
            super("BufferSubscriber");
        }
    }

    private final class FlusherSubscriber extends LogCatSubscriber<Void> {
        FlusherSubscriber() {
            super("Flusher");
        }
    }
}
