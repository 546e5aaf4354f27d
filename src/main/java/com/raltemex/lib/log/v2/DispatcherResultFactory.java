/*
 * Builds the fallback Dispatcher.Result for a dispatcher whose call errored: every event the
 * DispatchRequest returns for that dispatcher's id is listed as failed, so success() is false
 * whenever that list is non-empty.
 */
package com.raltemex.lib.log.v2;

import java.util.List;

class DispatcherResultFactory {

    Dispatcher.Result createFailed(DispatchRequest dispatchRequest, Dispatcher dispatcher) {
        String dispatcherId = dispatcher.id();
        List<Event> events = dispatchRequest.events(dispatcherId);
        return Dispatcher.Result.builder() //
                .dispatcherId(dispatcherId) //
                .failedEvents(events) //
                .build();
    }
}
