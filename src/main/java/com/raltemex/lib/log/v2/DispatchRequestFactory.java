/*
 * Groups event requests by dispatcher: each request's event is appended to the list of every
 * dispatcher ID it names, and the resulting map becomes the DispatchRequest; an empty input gives
 * an empty map.
 */
package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Factory creates {@link DispatchRequest} and ensures that every {@link Event} is assigned
 * to all dispatchers it has to go to.
 */
class DispatchRequestFactory {
  DispatchRequest create(@NonNull List<EventRequest> requests) {
    HashMap<String, List<Event>> dispatchRequests = new HashMap<>();

    for (EventRequest eventRequest : requests) {
      assignEventToDispatchers(eventRequest, dispatchRequests);
    }

    return DispatchRequest.builder()
        .dispatcherEvents(dispatchRequests)
        .build();
  }

  private void assignEventToDispatchers(EventRequest eventRequest,
      Map<String, List<Event>> dispatchersToEvents) {

    List<String> dispatcherIds = eventRequest.dispatcherIds();
    Event event = eventRequest.event();

    for (String dispatcherId : dispatcherIds) {
      // Lists are created on first sight of an ID; requests A for [x, y] and B for [y] give x →
      // [A's event], y → [A's event, B's event], in request order.
      if (!dispatchersToEvents.containsKey(dispatcherId)) {
        dispatchersToEvents.put(dispatcherId, new ArrayList<Event>());
      }

      dispatchersToEvents.get(dispatcherId).add(event);
    }
  }
}
