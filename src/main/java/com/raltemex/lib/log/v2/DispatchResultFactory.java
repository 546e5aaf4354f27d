/*
 * Inverts per-dispatcher failure reports into a map from each failed event to the IDs of the
 * dispatchers that failed it; an empty input yields an empty map.
 */
package com.raltemex.lib.log.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DispatchResultFactory {
  DispatchResult create(List<Dispatcher.Result> results) {
    Map<Event, List<String>> failedEvents = new HashMap<>();

    for (Dispatcher.Result result : results) {
      String dispatcherId = result.dispatcherId();
      for (Event event : result.failedEvents()) {
        // Equal events reported by several dispatchers share one list of IDs.
        if (!failedEvents.containsKey(event)) {
          failedEvents.put(event, new ArrayList<String>());
        }
        failedEvents.get(event).add(dispatcherId);
      }
    }

    return DispatchResult.builder()
        .failedEvents(failedEvents)
        .build();
  }
}
