package com.raltemex.lib.log.v2;

/**
 * Base of all loggable events. Events are keys of DispatchResult.failedEvents(), so subclasses'
 * equals and hashCode decide how failures are grouped.
 */
public abstract class Event { //TODO Do we need to move to AutoValue?

    /** Unique identifier */
    public abstract String id();

    /** Event timestamp */
    public abstract long createdAt();

    /** Event category id */
    public abstract String eventCategory();

    /** Event id */
    public abstract String event();

    /**
     * String representation of the event, mostly useful for logging.
     */
    public abstract String message();

    /**
     * Self-typed builder: each setter returns T, so chained calls keep the concrete builder type.
     */
    public abstract static class Builder<T extends Builder<T>> {

        public abstract T id(String id);
        public abstract T createdAt(long createdAt);
        public abstract T eventCategory(String category);
        public abstract T event(String event);
        public abstract T message(String message);
    }
}
