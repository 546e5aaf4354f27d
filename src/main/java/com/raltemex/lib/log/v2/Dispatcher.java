package com.raltemex.lib.log.v2;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Responsible for dispatching a list of events (dispatch request) to integrated event consumer,
 * known as event target.
 *
 * Requirements:
 *   - Implementation must support being called multiple times if called before the initial call is finished.
 */
interface Dispatcher {

    /**
     * @return id of this dispatcher that would uniquely identify the dispatcher in
     *         it's configured context (e.g. in application). Must match target id of the logger.
     */
    @NonNull String id();

    /**
     * Dispatch the list of events.
     * @return observable that resolves with dispatch results, once all dispatching is finished
     */
    Observable<Result> dispatch(@NonNull Request request);

    /**
     * Request carries one dispatcher's share of a dispatch: its id and only the events addressed
     * to it.
     */
    @AutoValue
    abstract class Request {

        /**
         * Events default to an empty list, so a request built without events() is still valid and
         * isEmpty() returns true.
         */
        public static Builder builder() {
            return new AutoValue_Dispatcher_Request.Builder() //
                    .events(Collections.<Event>emptyList());
        }

        @NonNull
        public abstract String dispatcherId();

        @NonNull
        public abstract List<Event> events();

        /**
         * Dispatchers checks this and never calls a dispatcher that has nothing to send.
         */
        public boolean isEmpty() {
            return events().isEmpty();
        }

        @AutoValue.Builder
        abstract static class Builder {
            public abstract Builder dispatcherId(String id);
            public abstract Builder events(List<Event> events);
            public abstract Request build();
        }
    }

    /**
     * Result reports which of one dispatcher's events failed; an empty failed list means success.
     */
    @AutoValue
    abstract class Result {

        public boolean success() {
            return failedEvents().isEmpty();
        }

        /**
         * Defaults to no failed events, so a builder given only the id yields a successful result.
         */
        public static Builder builder() {
            return new AutoValue_Dispatcher_Result.Builder() //
                    .failedEvents(Collections.<Event>emptyList());
        }

        @NonNull
        public abstract String dispatcherId();

        @NonNull
        public abstract List<Event> failedEvents();

        @AutoValue.Builder
        abstract static class Builder {
            public abstract Builder dispatcherId(String id);
            public abstract Builder failedEvents(List<Event> failedEvents);
            public abstract Result build();
        }
    }
}
