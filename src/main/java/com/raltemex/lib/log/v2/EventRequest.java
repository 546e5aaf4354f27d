/*
 * Value type pairing one Event with the ids of the dispatchers meant to receive it, plus its own
 * request id. builder() presets a random UUID and an empty mutable id list, so callers such as
 * Logger set only the event and add targets one at a time, while EventRequestFactory sets a whole
 * id list when re-queuing failures.
 */
package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@AutoValue
public abstract class EventRequest {

    /**
     * A new ArrayList per builder keeps ids added to one request out of every other request.
     */
    public static Builder builder() {
        return new AutoValue_EventRequest.Builder() //
                .id(UUID.randomUUID().toString()) //
                .dispatcherIds(new ArrayList<String>());
    }

    @NonNull
    public abstract String id();

    @NonNull
    public abstract List<String> dispatcherIds();

    @NonNull
    public abstract Event event();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * Appends to whatever list the builder holds at that moment, so a later
         * dispatcherIds(list) call discards ids added here, and adding after dispatcherIds(list)
         * writes into the caller's list.
         */
        public Builder addDispatcherId(String dispatcherId) {
            dispatcherIds().add(dispatcherId);
            return this;
        }

        public abstract Builder id(String id);
        public abstract Builder dispatcherIds(List<String> dispatcherIds);
        @NonNull abstract List<String> dispatcherIds();

        public abstract Builder event(Event event);

        public abstract EventRequest build();
    }
}
