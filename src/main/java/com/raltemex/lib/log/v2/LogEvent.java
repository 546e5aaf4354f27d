/*
 * Event subtype adding no members; its self-typed Builder keeps setters chaining on the concrete
 * builder.
 */
package com.raltemex.lib.log.v2;

public abstract class LogEvent extends Event {

    public abstract static class Builder<T extends Builder<T>> extends Event.Builder<T> {
    }
}
