/*
 * Turns a DispatchResult's failures back into EventRequests so they can be logged again. Each map
 * entry pairs a failed event with the id list stored for it and becomes one request aimed only at
 * those ids, with a fresh UUID from the builder.
 */
package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class EventRequestFactory {

    List<EventRequest> create(@NonNull DispatchResult dispatchResult) {
        Map<Event, List<String>> failedEvents = dispatchResult.failedEvents();

        List<EventRequest> eventRequest = new ArrayList<>();
        // For example, {e1: [log-cat]} yields one request for e1 targeting log-cat; an empty map
        // yields an empty list, and order follows the map's iteration.
        for (Map.Entry<Event, List<String>> failedEvent : failedEvents.entrySet()) {
            eventRequest.add(EventRequest.builder() //
                    .event(failedEvent.getKey()) //
                    .dispatcherIds(failedEvent.getValue()) //
                    .build());
        }
        return eventRequest;
    }
}
