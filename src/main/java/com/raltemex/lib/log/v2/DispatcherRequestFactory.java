/*
 * Turns one logger-wide DispatchRequest into the Dispatcher.Request for a single dispatcher: the
 * dispatcher's id selects which events the DispatchRequest returns, and both go into the request
 * that Dispatchers checks for emptiness and then sends.
 */
package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import java.util.List;

class DispatcherRequestFactory {

    Dispatcher.Request create(@NonNull DispatchRequest dispatchRequest, @NonNull Dispatcher dispatcher) {
        String dispatcherId = dispatcher.id();
        List<Event> events = dispatchRequest.events(dispatcherId);
        return Dispatcher.Request.builder().dispatcherId(dispatcherId).events(events).build();
    }
}
