package com.raltemex.lib.log.v2;

/**
 * Event category with no fields of its own; its builder shares Event's setters.
 */
public abstract class UserEvent extends Event { //TODO 1. Come up with a reasonable / useful structure; 2. Nested sessions??

    public abstract static class Builder<T extends LogEvent.Builder<T>> extends Event.Builder<T> {
    }
}
