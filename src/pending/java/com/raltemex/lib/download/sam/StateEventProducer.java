/*
 * Base producer that keeps an EventsFactory for subclasses and, unless produce is overridden,
 * answers any status with an empty event.
 */
package com.raltemex.lib.download.sam;

import android.support.annotation.NonNull;

import com.raltemex.lib.bus.j;

abstract class StateEventProducer<T> implements EventProducer<T> {

    protected final EventsFactory eventsFactory;

    protected StateEventProducer(EventsFactory eventsFactory) {
        this.eventsFactory = eventsFactory;
    }

    @Override
    public j produce(@NonNull T status) {
        return eventsFactory.buildEmptyEvent();
    }
}
